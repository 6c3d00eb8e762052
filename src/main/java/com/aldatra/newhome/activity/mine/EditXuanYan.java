/*
 * Edits the user's service declaration, capped at maxLength characters and shown with a live
 * counter. onCreate fills the field and the counter from the session and puts the cursor at the
 * end. A TextWatcher updates the counter after each change and trims input that goes over the
 * limit. submit resends the whole profile with the new text and, on success, stores the text in
 * the session and closes the screen.
 */
package com.aldatra.newhome.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.InputUtils;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.item.bean.UserInfoBean;

public class EditXuanYan extends MyActivity {

    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.et_content)
    EditText content;

    /**
     * Character cap used both in the counter text and in the trimming check in afterTextChanged.
     */
    int maxLength = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuanyan);
        ButterKnife.bind(this);
        setTitleText("服务宣言");

        // The counter starts from the stored text's length, so a 12-character declaration shows
        // 12/30.
        num.setText(session.getUserInfo().FuWuXuanYan.length() + "/" + maxLength);

        content.setText(session.getUserInfo().FuWuXuanYan);
        InputUtils.moveCursorToEnd(content);

        // The watcher is added after setText, so filling the field with the stored text does not
        // run it.
        content.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            private int selectionStart, selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs before afterTextChanged for each edit, so lastText is set by
                // the time the length check reads it.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // The counter is updated before any trimming. Typing a 31st character first shows
                // 31/30, and the delete below fires the watcher again, which sets it back to
                // 30/30.
                num.setText(length + "/" + maxLength);

                selectionStart = content.getSelectionStart();
                selectionEnd = content.getSelectionEnd();
                // over the limit: remove the character before the cursor
                if (lastText.length() > maxLength) {
                    // With the cursor at 31 after typing the 31st character, this deletes the
                    // range 30 to 31, bringing the length back to 30.
                    s.delete(selectionStart - 1, selectionEnd);
                    content.setSelection(selectionStart);
                }
            }
        });
    }

    @OnClick(R.id.submit)
    public void submit() {
        PostRequest request = new PostRequest(this, "UpdateUserInfo");
        UserInfoBean bean = session.getUserInfo();

        request.putParam("UserID", session.getUserId());
        request.putParam("XingBie", bean.XingBie);
        request.putParam("UserName", bean.UserName);
        request.putParam("ChongYeNianXian", bean.ChongYeNianXian);
        // Only FuWuXuanYan comes from the field; the other profile values are resent from the
        // session.
        request.putParam("FuWuXuanYan", content.getText().toString());
        request.execute("正在修改中...", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                showToast("修改成功");
                // The text is read from the field again when the request succeeds, so the session
                // stores whatever the field holds at that moment.
                session.setXuanYan(content.getText().toString());
                onBackPressed();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                showToast("修改失败");
            }
        });
    }
}
