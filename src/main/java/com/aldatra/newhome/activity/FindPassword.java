/*
 * Drives password recovery: the user requests an SMS code for a phone number, can toggle password
 * visibility, then submits phone, code and new password to the RePass endpoint. On success the new
 * credentials are stored in the session and used at once for a Login request. The result of that
 * request is saved as user info before MainActivity opens. The passwordVisible flag is the only
 * state kept between clicks, and it decides which way the visibility toggle goes.
 */
package com.aldatra.newhome.activity;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.InputUtils;
import com.zalvotia.view.VCodeGetButton;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;

public class FindPassword extends MyActivity {
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.vcode)
    EditText vcode;
    @Bind(R.id.vcode_get)
    VCodeGetButton vcodeGet;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.display_password)
    ImageButton displayPassword;
    @Bind(R.id.find_password)
    Button findPassword;
    /**
     * Starts false to match the normal eye icon set in onCreate; every displayPassword click flips
     * it.
     */
    private boolean passwordVisible = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_password);
        setTitleText("找回密码");
        ButterKnife.bind(this);
        displayPassword.setImageResource(R.drawable.display_normal);
    }

    @OnClick(R.id.vcode_get)
    public void vcodeGet() {
        // The SMS code request is sent only when both checks on the VCodeGetButton pass for the
        // current phone field.
        if (vcodeGet.checkPhone(phone) && vcodeGet.isReady()) {
            vcodeGet.sendRequest(RequestFactory.getInstance().getResetSmsCode(this, phone.getText().toString()));
        }
    }

    @OnClick(R.id.display_password)
    public void displayPassword() {
        if (!passwordVisible) {
            passwordVisible = true;
            displayPassword.setImageResource(R.drawable.display_selected);
            // The plain text class without the password variation shows the characters; the else
            // branch adds TYPE_TEXT_VARIATION_PASSWORD to mask them again.
            password.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            passwordVisible = false;
            displayPassword.setImageResource(R.drawable.display_normal);
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor back at the end of the text after the input type change.
        InputUtils.moveCursorToEnd(password);
        displayPassword.setSelected(passwordVisible);
    }

    @OnClick(R.id.find_password)
    public void findPassword() {
        // Submission goes ahead only when checkRequired returns false and the phone field passes
        // checkPhone; otherwise nothing is sent from here.
        if (!InputUtils.checkRequired(phone, vcode, password)) {
            if (InputUtils.checkPhone(phone)) {
                PostRequest request = new PostRequest(this, "RePass");
                request.putParam("LoginName", phone);
                request.putParam("LoginPass", password);
                request.putParam("SMSCode", vcode);
                request.execute("正在提交信息...", new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        showMessage("修改成功");
                        // Login name and password are saved before autoLogin, because autoLogin
                        // reads them back from the session rather than from the fields.
                        session.saveLoginName(phone);
                        session.savePassword(password);
                        autoLogin();
                    }

                    @Override
                    public void onFail(int result, String msg) {
                        showMessage("修改失败" + msg);
                    }
                });
            }
        }
    }

    /**
     * Logs in with the credentials just stored in the session; on failure nothing happens and the
     * user stays on this screen.
     */
    private void autoLogin() {
        PostRequest request = new PostRequest(this, "Login");
        request.putParam("LoginName", session.getLoginName());
        request.putParam("LoginPass", session.getLoginPassword());
        request.execute("正在登录", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String result) {
                session.saveUserInfo(result);
                openActivity(MainActivity.class);
            }

            @Override
            public void onFail(int result, String msg) {

            }
        });
    }

}
