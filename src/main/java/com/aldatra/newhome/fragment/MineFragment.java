/*
 * Fills the "me" screen from the inherited session: the user's name, zhiwu, service text and
 * avatar, the superior's name and phone, the company and the app version. onCreateView inflates
 * and binds the views. onActivityCreated then sets the title, the new-version marker and the rows
 * that depend on JueShe once. onResume refills the user data every time the fragment comes back.
 * Taps arrive in onClick, which opens other activities, edits the service text through a dialog
 * and a POST request, or offers an APK download when the stored update info names a higher version
 * code.
 */
package com.aldatra.newhome.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.base.BaseBean;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.ApkDownloader;
import com.zalvotia.util.BaseInfo;
import com.zalvotia.util.DeviceInfo;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.InputUtils;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.AppContext;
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
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.item.GroupItem;
import com.aldatra.newhome.controller.item.bean.SecondOptionBean;
import com.aldatra.newhome.controller.item.bean.ShangJiUserInfoBean;
import com.aldatra.newhome.controller.item.bean.UserInfoBean;
import com.aldatra.newhome.config.UserSession.UpdateInfo;
import com.aldatra.newhome.view.ExpandView;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends LocationFragment {

    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.zhiwu)
    TextView zhiwu;
    @Bind(R.id.higher_name)
    TextView higherName;
    @Bind(R.id.company)
    TextView company;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.version)
    TextView version;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.xuanyan)
    TextView xuanyan;
    @Bind(R.id.txt_tui_jjren)
    TextView txtTuiJjren;
    @Bind(R.id.iv_version_hongdian)
    ImageView ivVersionHongdian;
    @Bind(R.id.lout_alter_clerk)
    LinearLayout loutAlterClerk;
    @Bind(R.id.lout_order)
    LinearLayout loutOrder;
    @Bind(R.id.lout_recommend)
    LinearLayout loutRecommend;
    @Bind(R.id.lout_new_dyna)
    LinearLayout loutNewDyna;
    @Bind(R.id.expandView)
    ExpandView expandView;
    @Bind(R.id.txt_order)
    TextView txtOrder;

    /**
     * Read from the session in onActivityCreated. Null means no update info is stored, and both
     * the red marker and the check_version tap depend on it.
     */
    UpdateInfo versionInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fm_mine, container, false);
        // Binding happens here so the @Bind fields are set before onActivityCreated and onResume
        // use them. onDestroyView undoes it.
        ButterKnife.bind(this, content);
        return content;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbarTitle.setText("我");
        defaultImage = R.drawable.ic_avatar_default;
        versionInfo = session.getUpdateInfo();
        // The marker is hidden when there is no update info. It is shown only when the stored
        // version is numeric and above the installed version code: a stored "12" against an
        // installed 11 shows it. A non-numeric or lower stored version leaves the visibility as
        // the layout defines it.
        if (versionInfo == null) {
            ivVersionHongdian.setVisibility(View.GONE);
        } else if (StringUtils.isNumeric(versionInfo.getVersion())) {
            if (Integer.valueOf(versionInfo.getVersion()) > BaseInfo.getVersionCode(getActivity())) {
                ivVersionHongdian.setVisibility(View.VISIBLE);
            }
        }
        // JueShe 2 relabels the recommend row and shows the alter-clerk row. Any other value keeps
        // the layout's text and hides that row.
        if(session.getUserInfo().getJueShe() == 2){
            txtTuiJjren.setText("门店经纪人");
            txtTuiJjren.setVisibility(View.VISIBLE);
            loutAlterClerk.setVisibility(View.VISIBLE);
        }else{
            txtTuiJjren.setVisibility(View.VISIBLE);
            loutAlterClerk.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refilling here means profile changes saved to the session while another activity was on
        // top appear when the user returns.
        fillUserInfo();
    }

    private void fillUserInfo() {
        UserInfoBean myUserInfoBean = session.getUserInfo();
        ShangJiUserInfoBean shangJiUserInfoBean = session.getShangJiUserInfo();
        // Any XingBie other than this exact value gets the other drawable. A null XingBie throws
        // here, and a null superior info throws two lines below.
        if (myUserInfoBean.XingBie.equals("先生")) {
            image.setImageResource(R.drawable.nan);
        } else {
            image.setImageResource(R.drawable.nv);
        }
        name.setText(myUserInfoBean.UserName);
        zhiwu.setText(myUserInfoBean.ZhiWu);
        higherName.setText(shangJiUserInfoBean.UserName);
        company.setText(session.getCompany());
        phone.setText(shangJiUserInfoBean.DianHua);
        version.setText(BaseInfo.getVersionName(getActivity()));
        xuanyan.setText(myUserInfoBean.FuWuXuanYan);
        imageLoader.displayImage(myUserInfoBean.getAvatar(), avatar, imageOptions);

        List<GroupItem> expandDatas = new ArrayList<>();
        GroupItem groupItem = new GroupItem();
        groupItem.ID = 1;
        groupItem.Name = "订单中心";
        // The two sub-options carry IDs "1" and "2". The selected option's ID becomes the "type"
        // extra for OrderCenterActivity.
        List<SecondOptionBean> orderOptions=new ArrayList<>();
        orderOptions.add(new SecondOptionBean("1","楼盘订单",""));
        orderOptions.add(new SecondOptionBean("2","低价房订单",""));
        expandDatas.add(groupItem);
        expandView.setContentView(orderOptions);
        // The list starts collapsed on every resume, even if it was open before.
        expandView.setVisibility(View.GONE);
        expandView.setOnDataCallback(new Callback() {
            @Override
            public void onComplete(BaseBean data) {
                // The cast requires expandView to hand back the SecondOptionBean objects given
                // above. Collapsing before the activity starts leaves the list closed when the
                // user returns.
                SecondOptionBean bean=(SecondOptionBean)data;
                Intent intent=new Intent(getContext(), OrderCenterActivity.class);
                intent.putExtra("type",bean.getID());
                expandView.collapse();
                startActivity(intent);
            }
        });
        // This replaces the binder's listener, so taps on loutOrder toggle the list and never
        // reach the lout_order case in onClick.
        loutOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(expandView.isExpanded()){
                    expandView.collapse();
                }else {
                    expandView.expand();
                }
                // The scroll is posted so it runs after the expand or collapse has been handled.
                // The cast requires loutOrder's grandparent to be a ScrollView.
                AppContext.getInstance().getHandler(getContext()).post(new Runnable() {
                    @Override
                    public void run() {
                        ((ScrollView)(loutOrder.getParent().getParent())).fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the bound fields, so the fragment holds no views once its
        // view is destroyed.
        ButterKnife.unbind(this);
    }

    public void openCommission() {
        openActivity(MineCommission.class);
    }

    public void openPersonCenter() {
        openActivity(EditPersonCenter.class);
    }

    public void openAnyQuestion() {
        openActivity(AnyQuestion.class);
    }

    /**
     * The dialog is prefilled with the current service text and the cursor is placed at its end.
     * OK calls saveXuanyan with the same EditText, and cancel just closes the dialog.
     */
    public void showEditXuanyanDialog() {
        final EditText editText = new EditText(getActivity());
        editText.setText(session.getUserInfo().FuWuXuanYan);
        InputUtils.moveCursorToEnd(editText);
        editText.setHint("输入服务宣言");
        new AlertDialog.Builder(getActivity()).setTitle("服务宣言").setView(editText).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveXuanyan(editText);
            }
        }).setNegativeButton("取消", null).show();
    }

    private void saveXuanyan(final EditText input) {
        // When InputUtils.checkRequired returns true, this early return skips both the label
        // update and the request.
        if (InputUtils.checkRequired(input)) return;
        // The label is updated before the request. The session changes only in onSuccess, so after
        // a failure the next onResume refills the label from the unchanged session.
        xuanyan.setText(input.getText().toString());
        PostRequest request = new PostRequest(getActivity(), "UpdateUserInfo");
        UserInfoBean userInfoBean = session.getUserInfo();
        // The request resends the other profile fields from the session together with the edited
        // text.
        request.putParam("UserID", session.getUserId());
        request.putParam("XingBie", userInfoBean.XingBie);
        request.putParam("UserName", userInfoBean.UserName);
        request.putParam("ChongYeNianXian", userInfoBean.ChongYeNianXian);
        request.putParam("FuWuXuanYan", input);
        request.execute("正在修改中...", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String data) {
                showToast("修改成功");
                session.setXuanYan(input.getText().toString());
            }

            @Override
            public void onFail(int state, String data) {
                showToast("修改失败");
            }
        });
    }

    @OnClick({R.id.avatar, R.id.mine_commission, R.id.lout_alter_clerk, R.id.lout_order, R.id.lout_recommend,
            R.id.lout_new_dyna, R.id.edit_xuanyan, R.id.check_version, R.id.any_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar:
                openPersonCenter();
                break;
            case R.id.edit_xuanyan:
                showEditXuanyanDialog();
                break;
            case R.id.mine_commission:
                openCommission();
                break;
            case R.id.lout_alter_clerk:
                openActivity(AlterClerk.class);
                break;
            case R.id.lout_order:
                openActivity(OrderCenterActivity.class);
                break;
            case R.id.lout_recommend:
                // This uses the same JueShe 2 rule as onActivityCreated to choose between the two
                // agent screens.
                if(session.getUserInfo().getJueShe() == 2){
                    openActivity(StoreJJren.class);
                }else{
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
                // checkUpdate dereferences versionInfo, so when no update info is stored this tap
                // does nothing.
                if (versionInfo != null) {
                    checkUpdate();
                }
                break;
        }
    }

    /**
     * Requires a non-null versionInfo and applies the same numeric comparison as the marker. The
     * values are captured as finals so the dialog's listener can pass them to ApkDownloader, and
     * the download starts only when the user confirms.
     */
    public void checkUpdate() {
        final String version = versionInfo.getVersion();
        final String downloadUrl = versionInfo.getDownloadUrl();
        final String channel = DeviceInfo.getChannel(getContext());

        if (StringUtils.isNumeric(version) && Integer.valueOf(version) > BaseInfo.getVersionCode(getActivity())) {
            new AlertDialog.Builder(getActivity()).setTitle("检测到新版本,是否更新").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    new ApkDownloader(getActivity(), channel, downloadUrl, version).start();
                }
            }).setNegativeButton("取消", null).show();
        } else {
            // A non-numeric stored version also ends here, so it is reported the same way as a
            // version that is not newer.
            showToast("已经是最新版本了");
        }
    }


}
