/*
 * Shows the user's profile from the session and acts as the hub for editing it. refreshUserInfo
 * copies the session's user info into userInfo and the text views. It runs in onCreate and again
 * in onResume, so values saved by the sub-screens opened from here reappear on return. The avatar
 * view handles picking and cropping; its crop callback posts the file and stores the returned
 * image path in the session. Seniority is edited in place through a year-picker dialog whose
 * chosen index is sent as the number of years. logout clears the session before opening Login.
 */
package com.aldatra.newhome.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.LogUtil;
import com.zalvotia.view.UploadImageView;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.Login;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.item.bean.UserInfoBean;

import java.io.File;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPersonCenter extends MyActivity {

    @Bind(R.id.avatar)
    UploadImageView avatar;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.nianxian)
    TextView nianxian;
    @Bind(R.id.xuanyan)
    TextView xuanyan;
    @Bind(R.id.renzheng)
    TextView renzheng;
    @Bind(R.id.update_PhoneNum)
    TextView updatePhoneNum;
    @Bind(R.id.update_pass)
    TextView updatePass;
    /**
     * Snapshot taken by refreshUserInfo; the seniority dialog and updateSeniority read the
     * unchanged profile fields from it.
     */
    private UserInfoBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center);
        ButterKnife.bind(this);
        setTitleText("个人资料");

        refreshUserInfo();

        avatar.loadImage(R.drawable.ic_avatar_default, session.getUserId(), session.getAvatar(), ApiConfig.baseUrl, 0);
        avatar.setIsRoundRect(true);
        avatar.setRadius(DensityUtil.dp2px(EditPersonCenter.this, 24));
        // Cropping happens inside UploadImageView; this listener only receives the finished file
        // and uploads it.
        avatar.setOnCropListener(new UploadImageView.OnCropListener() {
            @Override
            public void onCrop(File file) {
                uploadAvatar(file);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the session again on every resume picks up changes that ChangeSex and
        // EditXuanYan store in the session before they close.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        userInfo = session.getUserInfo();

        name.setText(userInfo.UserName);
        sex.setText(userInfo.XingBie);
        // Seniority is shown as the stored count followed by 年, so a stored 5 appears as 5年.
        nianxian.setText(userInfo.ChongYeNianXian + "年");
        // An empty declaration is replaced by a prompt asking the user to fill one in.
        if (userInfo.FuWuXuanYan.equals("")) {
            xuanyan.setText("请填写服务宣言");
        } else {
            xuanyan.setText(userInfo.FuWuXuanYan);
        }

        updatePhoneNum.setText(userInfo.DianHua);
    }

    private void uploadAvatar(File file) {
        PostRequest request = new PostRequest(this, "TouXiangUpLoad");
        request.putParam("UserID", session.getUserId());
        request.putParam("TouXiang", file);
        request.execute("正在上传", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                showToast("上传成功");
                try {
                    JSONObject data = new JSONObject(response);
                    // The response is parsed as JSON, and its TouXiang value becomes the new
                    // avatar path. If parsing fails, the success toast has already been shown but
                    // the avatar is left unchanged.
                    session.setAvatar(data.getString("TouXiang"));
                    imageLoader.displayImage(session.getAvatar(), avatar);
                    LogUtil.infoExample("avatar is " + session.getAvatar());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    @OnClick(R.id.name_info)
    public void name() {
        openActivity(ChangeName.class);
    }

    @OnClick(R.id.sex_info)
    public void sex() {
        openActivity(ChangeSex.class);
    }

    @OnClick(R.id.nianxian_info)
    public void nianxian() {
        // Builds 30 labels counting back from the current year: for year Y, entry 0 is Y年, entry 1
        // is (Y-1)年, and so on down to entry 29.
        String[] list = new String[30];

        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < 30; i++) {
            // The expression evaluates left to right, so year - i is computed as a number before 年
            // is appended.
            list[i] = year - i + "年";
        }
        // the chosen index is saved as the number of years in the trade
        yearIndex = userInfo.getCongYeNianXian();
        // The dialog opens with the stored years as the checked index, so a stored 3 highlights
        // the entry three years back. yearIndex is reset to that value first, so pressing OK
        // without tapping an entry resends the current value.
        new AlertDialog.Builder(this)
                .setTitle("入行时间")
                .setSingleChoiceItems(list, userInfo.getCongYeNianXian(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        yearIndex = which;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the OK button sends the request; cancel discards whatever index was
                        // tapped.
                        updateSeniority(yearIndex);
                    }
                }).setNegativeButton("取消", null)
                .show();

    }

    /**
     * Shared between the two dialog listeners, holding the last tapped list index from the tap
     * until the OK press.
     */
    int yearIndex = 0;

    /**
     * Sends the full profile with only ChongYeNianXian replaced. On success the label and the
     * session are updated directly, without calling refreshUserInfo.
     */
    private void updateSeniority(final int seniority) {
        PostRequest request = new PostRequest(this, "UpdateUserInfo");
        request.putParam("UserID", session.getUserId());
        request.putParam("XingBie", userInfo.XingBie);
        request.putParam("UserName", userInfo.UserName);
        request.putParam("ChongYeNianXian", seniority);
        request.putParam("FuWuXuanYan", userInfo.FuWuXuanYan);
        request.execute("正在更新...", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                showToast("更新成功");
                nianxian.setText(seniority + "年");
                session.setSeniority(seniority);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                showToast("更新失败");
            }
        });
    }

    @OnClick(R.id.xuanyan_info)
    public void xuanyan() {
        openActivity(EditXuanYan.class);
    }

    @OnClick(R.id.renzheng_info)
    public void renzheng() {
        openActivity(RenZheng.class);
    }

    @OnClick(R.id.update_PhoneNum_info)
    public void changePhone() {
        openActivity(ChangePhone.class);
    }

    @OnClick(R.id.update_pass_info)
    public void updatePass() {
        openActivity(ChangePassword.class);
    }

    @OnClick(R.id.logout)
    public void logout() {
        new AlertDialog.Builder(this)
                .setTitle("是否退出登录")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The session is cleared before Login opens, and this screen finishes so
                        // that back does not return to the profile of a logged-out user.
                        session.logout();
                        openActivity(Login.class);
                        finish();
                    }
                }).setNegativeButton("取消", null)
                .show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The avatar view receives every activity result as well, since results for this activity
        // arrive only here.
        avatar.onActivityResult(requestCode, resultCode, data);
    }
}
