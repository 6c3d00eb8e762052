/*
 * Edits the signed-in user's name. onCreate fills the field from the session's user info. submit
 * sends UpdateUserInfo with the edited name while copying the other profile fields unchanged from
 * the session, and on success stores the new name locally and returns.
 */
package com.aldatra.newhome.activity.mine;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.HttpRequest;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.item.bean.UserInfoBean;

public class ChangeName extends MyActivity {

    @Bind(R.id.eidt_name)
    EditText eidtName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_name);
        ButterKnife.bind(this);
        setTitleText("修改姓名");
        eidtName.setText(session.getUserInfo().UserName);
    }

    @OnClick(R.id.submit)
    public void submit() {
        PostRequest request = new PostRequest(this, "UpdateUserInfo");
        // The other fields are resent as they are, so this request changes only the name.
        UserInfoBean info = session.getUserInfo();
        request.put("UserID", session.getUserId());
        request.put("XingBie", info.XingBie);
        // The name is sent as typed, without trimming.
        request.put("UserName", eidtName.getText().toString());
        request.put("ChongYeNianXian", info.ChongYeNianXian);
        request.put("FuWuXuanYan", info.FuWuXuanYan);
        request.post("正在修改中...", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String result) {
                showToast("修改成功");
                // The local copy changes only after the server accepts, so a failed request leaves
                // the session name as it was.
                session.saveUserName(eidtName.getText().toString());
                onBackPressed();
            }

            @Override
            public void onFail(int errorNo, String strMsg) {
                showToast("修改失败");
            }
        });
    }


}
