/*
 * Collects a name, phone number and delivery address, checks that each one is filled, and posts
 * them as a customer report for the activity whose id came in the launching intent. initViews
 * relabels the shared layout after binding, because the fields must exist before their hints and
 * labels can be changed. When the post succeeds, the screen closes and opens the ChallengeCup
 * list. When it fails, the server's message is shown and the form stays open.
 */
package com.aldatra.newhome.activity.server.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.InputUtils;
import com.zalvotia.view.VCodeGetButton;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.FormValidator;
import com.aldatra.newhome.controller.RequestFactory;

public class BaoBeiActivity extends MyActivity {

    /**
     * The layout is shared with another form, so the view ids do not match their roles here:
     * et_loginName holds the phone number and et_sms_code holds the delivery address.
     */
    @Bind(R.id.et_Name)         EditText etName;
    @Bind(R.id.et_loginName)    EditText etPhone;
    @Bind(R.id.tv_left_text3)   TextView tvAddressLabel;
    @Bind(R.id.et_sms_code)     EditText etAddress;
    @Bind(R.id.vcode_get)       VCodeGetButton vcodeGet;
    @Bind(R.id.btn_save)        Button btnSave;
    @Bind(R.id.tv_left_phone)   TextView tvLeftPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jingji_ren);
        ButterKnife.bind(this);
        setTitleText("报备客户");
        initViews();
    }

    /**
     * Hides the verification-code button because this form has no code step, and sets the address
     * field to plain text input.
     */
    private void initViews(){
        etName.setHint("请填写真实姓名");
        tvLeftPhone.setText("手机号码");
        etPhone.setHint("请填写手机号码");
        tvAddressLabel.setText("送货地址");
        etAddress.setHint("请填写送货地址");
        etAddress.setInputType(InputType.TYPE_CLASS_TEXT);
        btnSave.setText("确定提交");
        vcodeGet.setVisibility(View.GONE);
    }


    @OnClick(R.id.btn_save)
    public void onClick() {
        // All three checks run, and each failure overwrites focusView, so the last empty field
        // wins. With name and address both empty, focus goes to the address field. focusView is
        // never null when cancel is true.
        View focusView = null;
        boolean cancel = false;
        if (!FormValidator.validateRequired(this,etName)){
            cancel=true;
            focusView=etName;
        }
        if (!FormValidator.validateRequired(this,etPhone)){
            cancel=true;
            focusView=etPhone;
        }
        if (!FormValidator.validateRequired(this,etAddress)){
            cancel=true;
            focusView=etAddress;
        }

        if (cancel){
            focusView.requestFocus();
        }else {
            try {
                InputUtils.hideKeyboard(this, etAddress);
                // A missing huodongId extra is passed on as null, because getStringExtra returns
                // null for an absent key.
                RequestFactory.getInstance().reportActivityCustomer(this,getIntent().getStringExtra("huodongId"),
                        etName.getText().toString(), etPhone.getText().toString(), etAddress.getText().toString())
                        .execute("数据提交...", new HttpRequest.Callback() {
                            @Override
                            public void onSuccess(String result) {
                                // finish runs before startActivity so the form leaves the back
                                // stack. The name extra becomes the ChallengeCup title.
                                finish();
                                Intent intent = new Intent(BaoBeiActivity.this, ChallengeCup.class);
                                intent.putExtra("name","活动");
                                startActivity(intent);

                            }
                            @Override
                            public void onFail(int s, String m) {
                                AppContext.getInstance().showToast(m);
                            }
                        });
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }
}
