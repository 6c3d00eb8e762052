/*
 * Full-screen filter dialog that lists districts and service types from the user session as
 * tappable rows, each with a hidden check mark. onCreateView picks the heading and request from
 * type. It then fills selectAreaList with one row per district, and selectTypeList with one row
 * per service type, each type row followed by a divider. District rows act as a single choice,
 * clearing every check before showing their own; service type rows only ever turn their own check
 * on. The back button closes the dialog.
 */
package com.aldatra.newhome.fragment.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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

import com.zalvotia.util.StringUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.item.AreaItem;

import java.util.ArrayList;
import java.util.List;

public class SelectItemDialog extends DialogFragment {

    UserSession session;
    List<AreaItem> areas = new ArrayList<>();
    List<AreaItem> pendingAreas = null;
    PostRequest request;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.select_area_list)
    LinearLayout selectAreaList;
    @Bind(R.id.select_type_list)
    LinearLayout selectTypeList;
    @Bind(R.id.tv_type)
    TextView tvType;
    /**
     * Read in onCreateView. An empty type gives the default heading and request, 家政筛选 switches to
     * the decoration worker request, and any other text keeps the default request but still
     * becomes the heading.
     */
    String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlog_dispel_debt_filter, container, false);
        ButterKnife.bind(this, view);
        if (StringUtils.isEmpty(type)) {
            toolbarTitle.setText("楼盘筛选");
            request = createRequest();
        } else {
            // Both cases end with the toolbar showing type itself, so the 楼盘筛选 text set in default
            // is replaced right after.
            switch (type) {
                case "家政筛选":
                    tvType.setText("选择服务");
                    request = RequestFactory.getInstance().getDecorationWorkerListByDistrict(getActivity());
                    break;
                default:
                    toolbarTitle.setText("楼盘筛选");
                    request = createRequest();
                    break;
            }
            toolbarTitle.setText(type);
        }

        // areas is replaced by the session's list, so the empty list created with the field is
        // dropped here.
        session = UserSession.getInstance(getActivity());
        areas = session.getDistrictList();
        for (int i = 0; i < areas.size(); i++) {
            final AreaItem item = areas.get(i);
            // The row is inflated without a parent; addView below gives it the vertical list's
            // layout params.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_any_question, null);
            ViewHelper helper = new ViewHelper(v);
            TextView tv = (TextView) helper.selectView(R.id.wenti).target;
            tv.setText(item.Name);
            final ImageView arrow = (ImageView) helper.selectView(R.id.iv_next).target;
            arrow.setImageResource(R.drawable.ic_selected);
            // Every check starts hidden, and only a tap shows it.
            arrow.setVisibility(View.GONE);
            // A tap clears the checks of all district rows and shows this row's check, so at
            // most one check shows at once.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < selectAreaList.getChildCount(); j++) {
                        View check = selectAreaList.getChildAt(j).findViewById(R.id.iv_next);
                        // Any child without an iv_next view is skipped.
                        if (check != null) {
                            check.setVisibility(View.GONE);
                        }
                    }
                    arrow.setVisibility(View.VISIBLE);
                }
            });
            selectAreaList.addView(v);
        }
        // Service types are read through the session on every pass.
        for (int i = 0; i < session.getHomeServiceTypes().size(); i++) {
            final AreaItem item = session.getHomeServiceTypes().get(i);
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_any_question, null);
            ViewHelper helper = new ViewHelper(v);
            TextView tv = (TextView) helper.selectView(R.id.wenti).target;
            tv.setText(item.Name);
            final ImageView arrow = (ImageView) helper.selectView(R.id.iv_next).target;
            arrow.setImageResource(R.drawable.ic_selected);
            arrow.setVisibility(View.GONE);
            // A tap only shows this row's check and never hides one, so several types can show a
            // check at once, and tapping the same row again changes nothing.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    arrow.setVisibility(View.VISIBLE);
                }
            });
            selectTypeList.addView(v);
            // Each type row is followed by a divider, so three types give six children; district
            // rows get no dividers.
            addDivider(selectTypeList);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private PostRequest createRequest() {
        return new PostRequest(getActivity(), "GetShaiXuanList");
    }


    @OnClick(R.id.back)
    public void back() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    void addDivider(LinearLayout parent){
        // 加入一个分割线 TextView
        TextView divider = new TextView(getContext());
        divider.setBackgroundColor(getResources().getColor(R.color.gray));
        divider.setOnClickListener(null);
        divider.setPadding(16, 6, 16, 6);
        // The 1 in setHeight and in the layout height keeps the line one pixel tall, stretched
        // across the parent's width minus 16 px margins on each side.
        divider.setHeight(1);
        divider.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        llp.setMargins(16, 0, 16, 0);
        parent.addView(divider, llp);
    }
}
