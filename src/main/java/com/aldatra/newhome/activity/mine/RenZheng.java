/*
 * Shows and edits the user's bank account details. onCreate binds the views and calls
 * loadBankInfo, which asks the "GetKaiHuInfo" action for the stored data. showBankInfo then fills
 * the three fields, and when KaiHuState is 1 it locks them and hides the submit button. Pressing
 * submit posts to "SetKaiHuInfo" and reports the outcome in a toast without reloading.
 */
package com.aldatra.newhome.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.HttpRequest;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RenZheng extends MyActivity {
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.bank)
    EditText bank;
    @Bind(R.id.account)
    EditText account;
    @Bind(R.id.submit)
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ren_zheng);
        ButterKnife.bind(this);
        setTitleText("银行开户信息");
        loadBankInfo();
    }

    private void loadBankInfo() {
        PostRequest request = new PostRequest(RenZheng.this, "GetKaiHuInfo");
        request.put("UserID",session.getUserId());
        request.post("正在获取银行开户信息", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String s) {
                showBankInfo(s);
            }

            @Override
            public void onFail(int code, String error) {
                showToast("获取银行开户信息失败");
            }
        });
    }

    /**
     * A missing name, bank or account key leaves that field empty without skipping the lock below.
     */
    private void showBankInfo(String s) {
        try {
            JSONObject json = new JSONObject(s);
            // The account data sits under "data" and is read as a string, then parsed again into
            // its own JSONObject.
            s = json.getString("data");
            json = new JSONObject(s);
            name.setText(json.optString("KaiHuMing"));
            bank.setText(json.optString("KaiHuYinHang"));
            account.setText(json.optString("KaiHuZhangHao"));
            // an account already verified can no longer be edited
            if (json.getInt("KaiHuState")==1){
                name.setEnabled(false);
                bank.setEnabled(false);
                account.setEnabled(false);
                // Black text on a transparent background, applied after disabling, makes the
                // fields look like plain labels rather than inputs.
                name.setTextColor(Color.BLACK);
                bank.setTextColor(Color.BLACK);
                account.setTextColor(Color.BLACK);
                name.setBackgroundResource(R.color.transparent);
                bank.setBackgroundResource(R.color.transparent);
                account.setBackgroundResource(R.color.transparent);
                // Hiding the button removes this screen's only way to call submit.
                submit.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showToast("获取银行开户信息失败");
        }
    }

    /**
     * Runs from the debounced click listener on the submit button; each press sends one
     * "SetKaiHuInfo" request with the user id.
     */
    @OnClick(R.id.submit)
    public void submit() {
        PostRequest request = new PostRequest(RenZheng.this, "SetKaiHuInfo");
        request.put("UserID",session.getUserId());
        request.put("KaiHuMing",name);
        request.put("KaiHuYinHang",bank);
        request.put("KaiHuZhangHao",account);
        request.post("正在上传银行信息", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String s) {
                showToast("上传成功");
            }

            @Override
            public void onFail(int code, String error) {
                showToast("上传失败");
            }
        });
    }
}
