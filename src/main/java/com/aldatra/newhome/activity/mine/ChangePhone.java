/*
 * Lets a signed-in user move their login phone number to a new one. onCreate binds the views and
 * shows the current number from the session. vcodeGet asks the server to text a code for the
 * old-to-new change, but only once the code button accepts the new number. submit checks that the
 * two typed numbers match, then sends the old number, the new number and the SMS code. On success
 * the session's stored number and login name are updated and the header text is redrawn from the
 * new value.
 */
package com.aldatra.newhome.activity.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.HttpRequest;
import com.zalvotia.view.VCodeGetButton;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;

public class ChangePhone extends MyActivity {

    @Bind(R.id.et_content)
    TextView content;
    @Bind(R.id.vcode)
    EditText vcode;
    @Bind(R.id.vcode_get)
    VCodeGetButton vcodeGet;
    @Bind(R.id.new_num)
    EditText newNum;
    @Bind(R.id.sure_num)
    EditText sureNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_phone);
        ButterKnife.bind(this);
        setTitleText("修改绑定手机");

        // The number shown here comes from the session's user info, so the session must already
        // hold a user before this screen opens.
        content.setText("修改后下次可使用新手机号码登陆\n当前手机号为" + session.getUserInfo().DianHua);
    }

    @OnClick(R.id.vcode_get)
    public void vcodeGet() {
        // A code is requested only when the button accepts the new number and also reports itself
        // ready; otherwise the tap does nothing.
        if (vcodeGet.checkPhone(newNum) && vcodeGet.isReady()) {
            PostRequest request = new PostRequest(this, "GetReLoginNameSMSCode");
            request.putParam("OldLoginName", session.getUserInfo().DianHua);
            request.putParam("NewLoginName", newNum.getText().toString());
            vcodeGet.sendRequest(request);
        }
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Only equality of the two fields is checked here, so an empty pair also matches and is
        // sent on to the server.
        if (!newNum.getText().toString().equals(sureNum.getText().toString())) {
            showToast("两次输入的号码不相同");
            return;
        }

        PostRequest request = new PostRequest(this, "ReLoginName");
        request.putParam("OldLoginName", session.getUserInfo().DianHua);
        request.putParam("NewLoginName", newNum.getText().toString());
        request.putParam("SMSCode", vcode.getText().toString());
        // The new number is captured before the asynchronous request starts, so the success
        // callback uses the value that was sent even if the field is edited meanwhile.
        final String newPhone = newNum.getText().toString();
        request.request(new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                session.getUserInfo().DianHua = newPhone;
                session.saveLoginName(newNum);
                content.setText("修改后下次可使用新手机号码登陆\n当前手机号为" + newPhone);
                showToast("修改成功");
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                showToast("修改失败");
            }
        });
    }
}
