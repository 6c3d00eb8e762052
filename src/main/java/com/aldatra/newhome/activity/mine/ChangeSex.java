/*
 * Lets the user pick male or female and save the choice to the server. onCreate seeds the choice
 * from the session's stored sex text. The two row handlers flip the private female flag and swap
 * which check icon is visible. submit posts that flag together with the other profile fields, read
 * back from the session so they are resent unchanged. On success the session's sex is updated and
 * the screen closes.
 */
package com.aldatra.newhome.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.HttpRequest;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.item.bean.UserInfoBean;

public class ChangeSex extends MyActivity {

    @Bind(R.id.icon_man)
    ImageView iconMan;
    @Bind(R.id.select_man)
    LinearLayout selectMan;
    @Bind(R.id.icon_woman)
    ImageView iconWoman;
    @Bind(R.id.select_woman)
    LinearLayout selectWoman;
    @Bind(R.id.submit)
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_sex);
        ButterKnife.bind(this);
        setTitleText("修改性别");

        // Any stored value containing 女 starts as female; anything else, for example 先生, starts as
        // male.
        selectSex(session.getUserInfo().XingBie.contains("女"));
    }

    /**
     * Holds the current selection and is read by submit; onCreate sets it through selectSex before
     * any button can be pressed.
     */
    private boolean female;

    private void selectSex(boolean female) {
        this.female = female;
        // Exactly one of the two icons is visible at a time, marking the chosen option.
        iconMan.setVisibility(female ? View.GONE : View.VISIBLE);
        iconWoman.setVisibility(female ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.select_man)
    public void selectMan() {
        selectSex(false);
    }

    @OnClick(R.id.select_woman)
    public void selectWoman() {
        selectSex(true);
    }

    @OnClick(R.id.submit)
    public void submit() {
        UserInfoBean infoBean = session.getUserInfo();
        PostRequest request = new PostRequest(this, "UpdateUserInfo");
        request.putParam("UserID", session.getUserId());
        // The flag becomes the label text sent to the server: 女士 for female, 先生 for male. The same
        // mapping is repeated when the session is updated on success.
        request.putParam("XingBie", female ? "女士" : "先生");
        // UpdateUserInfo is sent the full set of profile fields, so the ones this screen does not
        // edit are copied from the session.
        request.putParam("UserName", infoBean.UserName);
        request.putParam("ChongYeNianXian", infoBean.ChongYeNianXian);
        request.putParam("FuWuXuanYan", infoBean.FuWuXuanYan);
        request.execute("正在更新...", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                showToast("更新成功");
                session.setXingBie(female ? "女士" : "先生");
                onBackPressed();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                showToast("更新失败");
            }
        });
    }
}
