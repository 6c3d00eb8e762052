/*
 * Lets a user recommend a new agent by entering the agent's login phone, requesting an SMS code
 * and filling in a name before saving. vcodeGet checks the phone and the button's readiness, then
 * hands a code request to VCodeGetButton. submitAdd checks all three fields and posts them. On
 * success the screen goes to TuijianJJren, or to StoreJJren when the launching intent named it in
 * the action extra, and then finishes itself.
 */
package com.aldatra.newhome.activity.mine.jingjiren;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.HttpRequest;
import com.zalvotia.view.VCodeGetButton;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.mine.store.StoreJJren;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.FormValidator;
import com.aldatra.newhome.controller.RequestFactory;

public class AddJingjiRen extends MyActivity {

    @Bind(R.id.et_loginName)
    EditText etLoginName;
    @Bind(R.id.et_sms_code)
    EditText etSmsCode;
    @Bind(R.id.et_Name)
    EditText etName;
    @Bind(R.id.vcode_get)
    VCodeGetButton vcodeGet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jingji_ren);
        ButterKnife.bind(this);
        // Read once here and used only in submitAdd's success callback; null means the caller gave
        // no action extra, which leads to TuijianJJren.
        nextClassName = getIntent().getStringExtra("action");
        setTitleText("添加经纪人");
    }

    String nextClassName;

    @OnClick(R.id.vcode_get)
    public void vcodeGet() {
        // Both checks must pass before any request is built; a phone that fails checkPhone, or a
        // button that is not ready, ends the tap with nothing sent.
        if (!vcodeGet.checkPhone(etLoginName))
            return;
        if (!vcodeGet.isReady())
            return;
        PostRequest request = new PostRequest(this, "GetTuiJianSMSCode");
        request.putParam("LoginName", etLoginName.getText().toString().trim());
        vcodeGet.sendRequest(request);
        vcodeGet.isReady();
    }

    @OnClick(R.id.btn_save)
    void submitAdd() {
        boolean cancel = false;
        View focusView = null;
        //姓名
        if (!FormValidator.validateRequired(this, etName)) {
            cancel = true;
            focusView = etName;
        }
        //经纪人账号
        if (!FormValidator.validateRequired(this, etLoginName)) {
            cancel = true;
            focusView = etLoginName;
        }
        //验证码
        if (!FormValidator.validateRequired(this, etSmsCode)) {
            cancel = true;
            focusView = etSmsCode;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            try {
                PostRequest request = RequestFactory.getInstance().getRecommendAgent(this);
                request.putParam("LoginName", etLoginName.getText().toString().trim());
                request.putParam("SMSCode", etSmsCode.getText().toString().trim());
                request.putParam("UserName", etName.getText().toString().trim());
                request.putParam("DaiLiDianHua", "");
                // On failure the server's text is shown as a toast and the form stays open, with
                // its input kept, for another attempt.
                request.execute(getString(R.string.send_data), new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String json) {
                        Intent intent = new Intent();
                        if (nextClassName == null) {
                            intent = new Intent(AddJingjiRen.this, TuijianJJren.class);
                        } else {
                            if (nextClassName.equals(StoreJJren.class.getName())) {
                                intent = new Intent(AddJingjiRen.this, StoreJJren.class);
                            }
                        }
                        // CLEAR_TOP removes any activities stacked above an existing instance of
                        // the target in the task, and the following finish drops this form as
                        // well.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String text) {
                        showToast(text);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
