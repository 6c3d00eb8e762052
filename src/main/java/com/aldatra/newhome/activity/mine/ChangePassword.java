/*
 * Password change screen. vcodeGet asks for an SMS code for the session's login name. submit
 * checks that the two password entries match, then posts "RePass" with the phone number from the
 * session's user info, the new password and the code. On success it stores the password in the
 * session and goes back.
 */
package com.aldatra.newhome.activity.mine;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.HttpRequest;
import com.zalvotia.view.VCodeGetButton;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;

public class ChangePassword extends MyActivity {

    @Bind(R.id.new_num)
    EditText newNum;
    @Bind(R.id.sure_num)
    EditText sureNum;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.vcode)
    EditText vcode;
    @Bind(R.id.vcode_get)
    VCodeGetButton vcodeGet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_pass);
        ButterKnife.bind(this);
        setTitleText("修改密码");
    }

    @OnClick(R.id.vcode_get)
    public void vcodeGet() {
        // isReady guards against a second code request while the button is not ready.
        if (vcodeGet.isReady()) {
            vcodeGet.sendRequest(RequestFactory.getInstance().getResetSmsCode(this, session.getLoginName()));
        }
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Exact string comparison with no trimming: "abc" and "abc " count as different, and two
        // empty fields pass.
        if (!newNum.getText().toString().equals(sureNum.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        PostRequest request = new PostRequest(this, "RePass");
        // LoginName is taken from the user info's DianHua field.
        request.put("LoginName", session.getUserInfo().DianHua);
        request.put("LoginPass", sureNum.getText().toString());
        request.put("SMSCode", vcode.getText().toString());
        request.post("正在修改中...", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String result) {
                showToast("修改成功");
                // savePassword receives the EditText itself, not its text.
                session.savePassword(sureNum);
                onBackPressed();
            }

            @Override
            public void onFail(int errorNo, String strMsg) {
                // Any failure shows the same message; strMsg from the server is not shown.
                showToast("修改失败");
            }
        });
    }
}
