/*
 * Fills the profile tab from session data once the layout is inflated and bound, then keeps the
 * collapsing header in step with scrolling. The avatar loads asynchronously, and when it finishes
 * addHeaderView builds a small avatar-and-name row that an app-bar offset listener reveals only at
 * full collapse. Clicks on bound views reach onClick, which opens other screens, the order-type
 * wheel dialog or the update prompt. Bound fields are valid only between onCreateView and
 * onDestroyView, so callbacks that can run later test them for null first.
 */
package com.aldatra.newhome.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.base.BaseBean;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.ApkDownloader;
import com.zalvotia.util.DeviceInfo;
import com.zalvotia.util.BaseInfo;
import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.fm.SingleFragmentActivity;
import com.aldatra.newhome.activity.mine.AlterClerk;
import com.aldatra.newhome.activity.mine.EditPersonCenter;
import com.aldatra.newhome.activity.mine.MineCommission;
import com.aldatra.newhome.activity.mine.baiwenbaida.AnyQuestion;
import com.aldatra.newhome.activity.mine.jingjiren.TuijianJJren;
import com.aldatra.newhome.activity.mine.ordercenter.OrderCenterActivity;
import com.aldatra.newhome.activity.mine.store.StoreJJren;
import com.aldatra.newhome.base.LocationFragment;
import com.aldatra.newhome.config.UserSession.UpdateInfo;
import com.aldatra.newhome.controller.item.GroupItem;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.aldatra.newhome.controller.item.bean.SecondOptionBean;
import com.aldatra.newhome.controller.item.bean.ShangJiUserInfoBean;
import com.aldatra.newhome.controller.item.bean.UserInfoBean;
import com.aldatra.newhome.view.CircleImageView;
import com.aldatra.newhome.view.ExpandView;
import com.aldatra.newhome.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile tab fragment. It shows the user and superior details, an order-type picker, the version
 * check, and a compact avatar row once the app bar collapses. session, imageLoader,
 * defaultImage, openActivity and showToast are not declared here, so they come from
 * LocationFragment.
 */
public class MineFragment2 extends LocationFragment {

    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.tl_title)
    Toolbar tlTitle;
    @Bind(R.id.ctl_title)
    CollapsingToolbarLayout ctlTitle;
    @Bind(R.id.cdl_content)
    CoordinatorLayout cdlContent;
    @Bind(R.id.mine_commission)
    LinearLayout mineCommission;
    @Bind(R.id.higher_name)
    TextView higherName;
    @Bind(R.id.company)
    TextView company;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.lout_alter_clerk)
    LinearLayout loutAlterClerk;
    @Bind(R.id.txt_order)
    TextView txtOrder;
    @Bind(R.id.expandView)
    ExpandView expandView;
    @Bind(R.id.lout_order)
    LinearLayout loutOrder;
    @Bind(R.id.lout_recommend)
    LinearLayout loutRecommend;
    @Bind(R.id.tv_dynamic)
    TextView tvDynamic;
    @Bind(R.id.lout_new_dyna)
    LinearLayout loutNewDyna;
    @Bind(R.id.any_question)
    TextView anyQuestion;
    @Bind(R.id.iv_version_hongdian)
    ImageView ivVersionHongdian;
    @Bind(R.id.version)
    TextView version;
    @Bind(R.id.check_version)
    LinearLayout checkVersion;
    @Bind(R.id.ablout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.lout_header)
    LinearLayout loutHeader;
    @Bind(R.id.avatar)
    CircleImageView avatar;
    @Bind(R.id.txt_tui_jjren)
    TextView txtTuiJjren;
    @Bind(R.id.main_wv)
    WheelView mainWv;
    /**
     * Read once from the session in onActivityCreated; when it is null the red dot is hidden and
     * onClick ignores check_version.
     */
    UpdateInfo versionInfo;

    /**
     * Built in bindUserInfo with IDs "1" to "4"; the expandView callback passes the chosen
     * option's ID to OrderCenterActivity as the "type" extra.
     */
    List<SecondOptionBean> orderOptions = null;
    /**
     * The order type the wheel dialog will open; showOrderPicker resets it to "1", and each wheel
     * selection replaces it with the reported item's ID.
     */
    String selectedOrderType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fm_mine2, container, false);
        // Binding must happen before any @Bind field is used, and onActivityCreated relies on it
        // having happened here.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be an AppCompatActivity, otherwise a ClassCastException is
        // thrown; the toolbar becomes the action bar but starts hidden, and the offset listener
        // shows it partway through a collapse.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(tlTitle);
        tlTitle.setVisibility(View.GONE);
        defaultImage = R.drawable.ic_avatar_default;

        versionInfo = session.getUpdateInfo();
        if (versionInfo == null) {
            ivVersionHongdian.setVisibility(View.GONE);
        } else {
            // Versions are compared as integers against the installed version code, so a
            // non-numeric string makes Integer.valueOf throw NumberFormatException; an equal or
            // lower version leaves the dot's visibility unchanged.
            if (StringUtils.isNotEmpty(versionInfo.getVersion()) && Integer.valueOf(versionInfo.getVersion()) > BaseInfo.getVersionCode(getActivity())) {
                ivVersionHongdian.setVisibility(View.VISIBLE);
            }
        }
        // Role value 2 gets the fixed label and the alter-clerk row, while any other value keeps
        // the label's current text and hides that row; onClick repeats this test to choose between
        // StoreJJren and TuijianJJren.
        if (session.getUserInfo().getJueShe() == 2) {
            txtTuiJjren.setText("门店经纪人");
            txtTuiJjren.setVisibility(View.VISIBLE);
            loutAlterClerk.setVisibility(View.VISIBLE);
        } else {
            txtTuiJjren.setVisibility(View.VISIBLE);
            loutAlterClerk.setVisibility(View.GONE);
        }

        // Besides filling text, bindUserInfo registers the app-bar offset listener and the
        // expandView callback, so it runs once for each created view.
        bindUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field through the generated binder; the image-load callbacks check
        // avatar and loutHeader to detect this.
        ButterKnife.unbind(this);
    }

    /**
     * Needs getUserInfo and getShangJiUserInfo to be non-null, and XingBie to be non-null,
     * because equals is called on it.
     */
    private void bindUserInfo() {
        UserInfoBean userInfoBean = session.getUserInfo();
        ShangJiUserInfoBean shangJiUserInfoBean = session.getShangJiUserInfo();
        // Any value other than 先生 shows the nv image.
        if (userInfoBean.XingBie.equals("先生")) {
            image.setImageResource(R.drawable.nan);
        } else {
            image.setImageResource(R.drawable.nv);
        }
        name.setText(userInfoBean.UserName);
        higherName.setText(shangJiUserInfoBean.UserName);
        company.setText(session.getCompany());
        phone.setText(shangJiUserInfoBean.DianHua);
        version.setText(BaseInfo.getVersionName(getActivity()));

        ctlTitle.setTitle(userInfoBean.UserName);
        ctlTitle.setExpandedTitleMarginStart(8);

        // Clears any row left by an earlier bind, so the avatar that addHeaderView adds sits at
        // index 0, where the offset listener reads it with getChildAt(0).
        loutHeader.removeAllViews();
        this.imageLoader.displayImage(userInfoBean.getAvatar(), avatar, imageOptions, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                LogUtil.infoMessage(imageUri);
                // After onDestroyView the bound fields are null, so a load that ends late returns
                // here instead of touching a destroyed view.
                if (avatar == null || loutHeader == null) {
                    return;
                }
                Resources res = getResources();
                // On failure the row uses the default_image drawable; the cast requires that
                // resource to be a bitmap, since any other drawable type would throw
                // ClassCastException.
                Drawable drawable = res.getDrawable(R.drawable.default_image);
                Bitmap bitmap = ((BitmapDrawable) (drawable)).getBitmap();
                addHeaderView(bitmap);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (avatar == null || loutHeader == null) {
                    return;
                }
                // Takes the bitmap from the avatar view, where the loader has put it, rather than
                // from the bitmap argument.
                addHeaderView(((BitmapDrawable) avatar.getDrawable()).getBitmap());
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });

        // Shows the compact header once the app bar is fully collapsed
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative down to
                // minus getTotalScrollRange. With a range of 400, an offset of -100 gives alpha
                // 155 and keeps the toolbar hidden, -300 gives alpha -45 and shows the toolbar,
                // and -400 reaches the range and shows the compact row.
                if (verticalOffset == 0) {
                    loutHeader.setVisibility(View.GONE);
                    setHeaderAlpha(255);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // Child 0 is the avatar added by addHeaderView; until the image load has
                    // finished the row is empty, and full collapse then does nothing.
                    CircleImageView child = (CircleImageView) loutHeader.getChildAt(0);
                    if (child == null) {
                        return;
                    }
                    // The large avatar's current bitmap, border and click handler are applied
                    // again each time full collapse is reached.
                    child.setImageDrawable(new BitmapDrawable(avatar.getBitmap()));
                    child.setBorderWidth(2);
                    child.setBorderColor(Color.WHITE);
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openProfile();
                        }
                    });
                    loutHeader.setVisibility(View.VISIBLE);
                    setTitleAlpha(255);
                } else {
                    int alpha = 255 - Math.abs(verticalOffset);
                    if (alpha < 0) {
                        Log.e("alpha", alpha + "");
                        tlTitle.setVisibility(View.VISIBLE);
                        setTitleAlpha(Math.abs(verticalOffset));
                    } else {
                        tlTitle.setVisibility(View.GONE);
                        setHeaderAlpha(alpha);
                    }
                }
            }
        });
        List<GroupItem> data = new ArrayList<GroupItem>();
        GroupItem item = new GroupItem();
        item.ID = 1;
        item.Name = "订单中心";
        orderOptions = new ArrayList<>();
        orderOptions.add(new SecondOptionBean("1", "楼盘订单", ""));
        orderOptions.add(new SecondOptionBean("2", "低价房订单", ""));
        orderOptions.add(new SecondOptionBean("3", "装修订单", ""));
        orderOptions.add(new SecondOptionBean("4", "金融订单", ""));
        data.add(item);
        // expandView receives the four options but starts hidden; when it reports a choice, it
        // collapses and the option's ID is sent as "type" to OrderCenterActivity.
        expandView.setContentView(orderOptions);
        expandView.setVisibility(View.GONE);
        expandView.setOnDataCallback(new Callback() {
            @Override
            public void onComplete(BaseBean data) {
                SecondOptionBean option = (SecondOptionBean) data;
                Intent intent = new Intent(getContext(), OrderCenterActivity.class);
                intent.putExtra("type", option.getID());
                expandView.collapse();
                startActivity(intent);
            }
        });
    }

    void showOrderPicker() {
        // Pressing OK without moving the wheel therefore opens type "1".
        selectedOrderType = "1";
        ArrayList data = net.collection.filter.CollectionFilter.map(orderOptions, NameExtractor.getInstance());
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.wheel_view, null);
        WheelView wv = (WheelView) view.findViewById(R.id.wheel_view_wv);
        wv.setOffset(1);
        wv.setItems(data);
        // Each wheel selection overwrites selectedOrderType, and the dialog reads the value only
        // when OK is pressed.
        wv.setOnWheelViewListener(new Callback() {
            @Override
            public void onComplete(BaseBean data) {
                BaseNameBean bean = (BaseNameBean) data;
                selectedOrderType = bean.getID();
                LogUtil.debugMessage("[Dialog]selectedIndex: " + bean.getID() + ", item: " + bean.getName());
            }

        });

        // Only a positive button is set, so dismissing the dialog any other way opens nothing.
        new AlertDialog.Builder(getContext())
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openSelectedOrder(dialog, which);
                    }
                })
                .show();
    }

    /**
     * dialog and which are not read; the outcome depends only on selectedOrderType, and an empty
     * value opens nothing.
     */
    void openSelectedOrder(DialogInterface dialog, int which) {
        if (StringUtils.isEmpty(selectedOrderType)) {
            return;
        }
        Intent intent = new Intent(getContext(), OrderCenterActivity.class);
        LogUtil.debugMessage("selectedIndex: " + selectedOrderType);
        intent.putExtra("type", selectedOrderType);
        startActivity(intent);
    }

    /**
     * The offset listener passes values from 0 to 255; the body is empty, so a call changes
     * nothing.
     */
    public void setHeaderAlpha(int alpha) {

    }

    /**
     * Receives 255 at full collapse, or the absolute offset, which is above 255 in the partly
     * collapsed range; the body is empty.
     */
    public void setTitleAlpha(int alpha) {

    }

    public void openCommission() {
        openActivity(MineCommission.class);
    }

    void addHeaderView(Bitmap bitmap) {
        // The avatar is 56dp square, converted to pixels, while setMargins takes pixels as given,
        // so the 16 here and the 8 below are pixel values.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 56), DensityUtil.dip2px(getContext(), 56));
        lp.setMargins(16, 0, 0, 0);
        lp.gravity = Gravity.CENTER_VERTICAL;

        CircleImageView image = new CircleImageView(getContext());
        image.setImageDrawable(new BitmapDrawable(bitmap));
        image.setLayoutParams(lp);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile();
            }
        });
        loutHeader.addView(image);

        TextView txt = new TextView(getContext());
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(8, 0, 0, 0);
        lp2.gravity = Gravity.CENTER_VERTICAL;
        // Color and text are copied once from the large name view, so a later change to name does
        // not reach this row.
        txt.setTextColor(name.getTextColors().getDefaultColor());
        txt.setText(name.getText());
        txt.setTextSize(16);
        txt.setLayoutParams(lp2);
        loutHeader.addView(txt);

        // The row starts hidden; the offset listener shows it only at full collapse and sets it
        // GONE when fully expanded.
        loutHeader.setVisibility(View.INVISIBLE);
    }

    public void openProfile() {
        openActivity(EditPersonCenter.class);
    }

    public void openAnyQuestion() {
        openActivity(AnyQuestion.class);
    }

    /**
     * Needs versionInfo to be non-null, which onClick checks before calling. If the remote version
     * is higher than the installed version code, a dialog opens whose OK button starts
     * ApkDownloader with the channel, URL and version; otherwise a toast says the app is current.
     */
    public void checkUpdate() {
        final String versionCode = versionInfo.getVersion();//版本号
        final String downloadUrl = versionInfo.getDownloadUrl();
        final String channel = DeviceInfo.getChannel(getContext());
        if (StringUtils.isNotEmpty(versionCode) && Integer.valueOf(versionCode) > BaseInfo.getVersionCode(getActivity())) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("检测到新版本,是否更新")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            ApkDownloader down = new ApkDownloader(getActivity(), channel, downloadUrl, versionCode);
                            down.start();
                        }
                    }).setNegativeButton("取消", null).show();
        } else {
            showToast("已经是最新版本了");
        }
    }

    /**
     * These are the eight ids the generated binder connects to this method through debouncing
     * listeners.
     */
    @OnClick({R.id.avatar, R.id.mine_commission,
            R.id.lout_alter_clerk, R.id.lout_order,
            R.id.lout_recommend, R.id.lout_new_dyna,
            R.id.any_question, R.id.check_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar:
                openProfile();
                break;
            case R.id.mine_commission:
                openCommission();
                break;
            case R.id.lout_alter_clerk:
                openActivity(AlterClerk.class);
                break;
            case R.id.lout_order:
                showOrderPicker();
                break;
            case R.id.lout_recommend:
                // Role 2 opens StoreJJren and any other role opens TuijianJJren, matching the
                // label chosen in onActivityCreated.
                if (session.getUserInfo().getJueShe() == 2) {
                    openActivity(StoreJJren.class);
                } else {
                    openActivity(TuijianJJren.class);
                }
                break;
            case R.id.lout_new_dyna:
                Intent intent = new Intent(getActivity(), SingleFragmentActivity.class);
                intent.putExtra("name", "动态");
                startActivity(intent);
                break;
            case R.id.any_question:
                openAnyQuestion();
                break;
            case R.id.check_version:
                // Without update info there is no version to compare, so the click does nothing.
                if (versionInfo != null) {
                    checkUpdate();
                }
                break;
        }
    }
}
