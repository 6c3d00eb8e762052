/*
 * Second-hand house listing screen. Its header has filter summary rows and two buttons, and a
 * child list fragment sits in content_frame below it. onActivityCreated builds the header with
 * "不限" values. It loads the list only when setTitle gave a non-empty title, and in that case it
 * also creates a default filter. btn_option opens MulitFilter with the current filter. A RESULT_OK
 * answer to request 11052 rebuilds filter from the chosen groups, rewrites the header through
 * updateHeaderText and replaces the list fragment with loadListFragment. The steps share filter,
 * optionLabels and the order of loutHeader's children.
 */
package com.aldatra.newhome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.StringUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.builder2.OldHouseMyRelease;
import com.aldatra.newhome.activity.other.MulitFilter;
import com.aldatra.newhome.base.LocationFragment;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.fragment.SelectedBuilderAdapter;
import com.aldatra.newhome.controller.item.HouseTypeItem;
import com.aldatra.newhome.controller.item.OldFangListShaiXuanModel;
import com.aldatra.newhome.controller.item.bean.SelectedGroupItem;

import java.util.ArrayList;
import java.util.List;

/*
  二手房
 */
public class OldBuilderFragment extends LocationFragment {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.lout_header)
    LinearLayout loutHeader;
    @Bind(R.id.ibtn_back)
    ImageButton ibtnBack;
    /**
     * Stays null until a title is set in onActivityCreated or a filter result arrives. It is sent
     * to MulitFilter as the "item" extra and serialized to JSON by loadListFragment when groups
     * are given.
     */
    private OldFangListShaiXuanModel filter;
    /**
     * Replaced by a new instance on every loadListFragment call.
     */
    public SelectedBuilderAdapter listFragment;
    /**
     * Each entry holds the left and right labels of one header row. updateHeaderText reads it by
     * child index, so its order must match the rows that buildHeader adds.
     */
    List<String[]> optionLabels;
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view_content = inflater.inflate(R.layout.fm_single, container, false);
        // The views must be bound here, because onActivityCreated then uses ibtnBack, toolbarTitle
        // and loutHeader.
        ButterKnife.bind(this, view_content);
        return view_content;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ibtnBack.setVisibility(View.VISIBLE);
        buildHeader(null);
        // Without a title the screen shows "楼盘" and the header only. No list fragment is loaded
        // and filter stays null.
        if (StringUtils.isEmpty(title)) {
            toolbarTitle.setText("楼盘");
        } else {
            toolbarTitle.setText(title);
            // Default filter: DiQuID is "不限" and every numeric option is 0. This is the object
            // that btn_option passes on as the "item" extra.
            filter = new OldFangListShaiXuanModel();
            filter.DiQuID = "不限";
            filter.ChaoXiangType = 0;
            filter.FangLing = 0;
            filter.FangWuType = 0;
            filter.MianJi = 0;
            filter.Price = 0;
            filter.ShiShu = 0;
            filter.ZhuangXiuType = 0;
            filter.ZhuZhaiType = 0;

            loadListFragment(null);
        }
    }

    /**
     * Adds one row per optionLabels entry, then a row with two buttons. The button row is always
     * the last child, and updateHeaderText relies on that. With null groups every value shows
     * "不限"; otherwise each value comes from the matching tag through find.
     */
    void buildHeader(List<SelectedGroupItem> groups) {
        // optionLabels is replaced, but rows are appended to loutHeader without removing any that
        // are already there.
        optionLabels = new ArrayList<String[]>();
        optionLabels.add(new String[]{"区域：", "总价："});
        optionLabels.add(new String[]{"面积：", "厅室："});

        for (String[] labels : optionLabels) {
            // With a null root, the layout_ attributes on item_text2's root are not applied when
            // it is inflated.
            View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_text2, null);
            ViewHelper helper = new ViewHelper(header);
            TextView left = (TextView) helper.selectView(R.id.tv_name).target;
            TextView right = (TextView) helper.selectView(R.id.tv_remark).target;
            helper.selectView(R.id.iv_next).target.setVisibility(View.GONE);


            // The cast requires tv_name to sit in a LinearLayout. The right view gets a copy of
            // these params, so both keep weight 1 and share the row equally. Only the margins
            // differ, and they are in raw pixels.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) left.getLayoutParams();
            params.weight = 1;
            params.leftMargin = 8;
            left.setLayoutParams(params);
            LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(params);
            rightParams.leftMargin = 2;
            rightParams.rightMargin = 8;
            right.setLayoutParams(rightParams);
            // setTextSize(float) takes sp units.
            left.setTextSize(16);
            right.setTextSize(16);


            if (groups == null) {
                left.setText(SpanUtils.buildTwoToneText(getContext(), labels[0], "不限"));
                right.setText(SpanUtils.buildTwoToneText(getContext(), labels[1], "不限"));
            } else {
                // The left label decides which tags fill the row: the "区域：" row reads Area and
                // Price, and the "面积：" row reads MianJi and ShiShu. Any other label leaves both
                // texts unset.
                switch (labels[0]) {
                    case "区域：":
                        left.setText(SpanUtils.buildTwoToneText(getContext(), labels[0], find(groups, "Area").Name));
                        right.setText(SpanUtils.buildTwoToneText(getContext(), labels[1], find(groups, "Price").Name));
                        break;
                    case "面积：":
                        left.setText(SpanUtils.buildTwoToneText(getContext(), labels[0], find(groups, "MianJi").Name));
                        right.setText(SpanUtils.buildTwoToneText(getContext(), labels[1], find(groups, "ShiShu").Name));
                        break;
                    default:
                        break;
                }
            }
            header.setBackgroundColor(getResources().getColor(R.color.white));
            loutHeader.addView(header);
        }


        // The margins and padding of the button row are raw pixel values.
        LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonRowParams.gravity = Gravity.CENTER;
        buttonRowParams.topMargin = 8;
        buttonRowParams.bottomMargin = 8;
        LinearLayout buttonRow = new LinearLayout(getContext());
        buttonRow.setPadding(16, 0, 16, 0);
        buttonRow.setLayoutParams(buttonRowParams);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = 0;
        buttonParams.bottomMargin = 0;
        buttonParams.leftMargin = 8;
        buttonParams.rightMargin = 8;
        buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Both buttons share buttonParams with weight 1, so they split the row width equally.
        buttonParams.weight = 1;
        Button myReleaseButton = new Button(getContext());
        myReleaseButton.setLayoutParams(buttonParams);
        myReleaseButton.setBackground(getResources().getDrawable(R.drawable.cir_backage));
        myReleaseButton.setText("我发布的房源");
        myReleaseButton.setTextColor(getResources().getColor(R.color.white));
        myReleaseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OldHouseMyRelease.class);

                // Both buttons open OldHouseMyRelease and differ only in the "type" extra (2 or 3)
                // and the title.
                intent.putExtra("type", 2);
                intent.putExtra("title", "我发布的房源");
                startActivity(intent);
            }
        });
        Button myReportButton = new Button(getContext());
        myReportButton.setLayoutParams(buttonParams);
        myReportButton.setBackground(getResources().getDrawable(R.drawable.cir_backage));
        myReportButton.setText("我报备的房源");
        myReportButton.setTextColor(getResources().getColor(R.color.white));
        myReportButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OldHouseMyRelease.class);

                intent.putExtra("type", 3);
                intent.putExtra("title", "我报备的房源");
                startActivity(intent);
            }
        });
        buttonRow.addView(myReleaseButton);
        buttonRow.addView(myReportButton);
        loutHeader.addView(buttonRow);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * With null groups a default model is serialized and the filter field is ignored; otherwise
     * the current filter is sent. Each call creates a new list fragment for content_frame.
     */
    public void loadListFragment(List<SelectedGroupItem> groups) {
        String param = null;
        if (groups == null) {
            param = new Gson().toJson(new OldFangListShaiXuanModel());
        } else {
            param = new Gson().toJson(filter);
        }
        // The request carries param as its JSON argument together with the fixed arguments "", 1
        // and "2". groups is also passed to the list fragment.
        listFragment = SelectedBuilderAdapter.newInstance(RequestFactory.getInstance().getOldHouseList(getActivity(), "", param, 1, "2"), groups);
        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // for example when this runs from onActivityResult. A transaction made then can be lost if
        // the state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.content_frame, listFragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ibtn_back, R.id.btn_option})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ibtn_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_option:
                intent = new Intent(getContext(),
                        MulitFilter.class);
                // The current filter, which can be null when no title was set, goes as "item".
                // Request code 11052 must match the check in onActivityResult.
                intent.putExtra("item", filter);
                intent.putExtra("type", 0x2B35);
                startActivityForResult(intent, 11052);
                break;

            default:
                break;
        }
    }

    /**
     * Returns the first item of the first group whose tag equals tagName, or null when no group
     * matches. A matching group must have a non-empty list of HouseTypeItem, or get(0) throws.
     */
    public static HouseTypeItem find(List<SelectedGroupItem> groups, final String tagName) {
        // Each group's tag must be non-null, because equals is called on it. For example, with
        // groups [Price: [A]] and [Area: [B, C]], find(groups, "Area") keeps only the Area group
        // and returns B.
        List<SelectedGroupItem> groupItems = net.collection.filter.CollectionFilter.filter(groups, new net.collection.filter.Predicate() {
            @Override
            public boolean apply(Object node) {
                return ((SelectedGroupItem) node).getTagName().equals(tagName);
            }
        });
        if (groupItems.size() > 0) {
            return groupItems.get(0).getList().get(0);
        }
        return null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 11052 with non-null data changes the filter. Every other
        // result is just logged and passed to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11052 && data != null) {
                // The data must hold a "dispel" bundle with a serialized list of SelectedGroupItem
                // under "model". The cast below is unchecked.
                Bundle bundle = data.getBundleExtra("dispel");
                List<SelectedGroupItem> groups =
                        (List<SelectedGroupItem>) bundle.getSerializable("model");
                filter = new OldFangListShaiXuanModel();

                // Area, MianJi, Price and ShiShu must all be present in groups, since each find
                // result is dereferenced. An Area ID of 0 becomes "", and any other ID becomes its
                // decimal string; for example 37 becomes "37".
                int id = find(groups, "Area").ID;
                filter.DiQuID = id == 0 ? "" : id + "";
                filter.MianJi = find(groups, "MianJi").ID;
                filter.Price = find(groups, "Price").ID;
                filter.ShiShu = find(groups, "ShiShu").ID;
                // Options with no group in the result are reset to 0 on every result.
                filter.FangWuType = 0;
                filter.FangLing = 0;
                filter.ChaoXiangType = 0;
                filter.ZhuangXiuType = 0;
                filter.ZhuZhaiType = 0;

                // The header and the new list fragment both use the same groups.
                updateHeaderText(groups);
                loadListFragment(groups);
            }

        }
        // Every result is logged, whether or not it was handled above.
        LogUtil.infoMessage(requestCode + "---1------" + resultCode
                + "----2-----" + data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void updateHeaderText(List<SelectedGroupItem> groups) {
        // The last child is skipped because buildHeader always adds the button row last.
        for (int i = 0; i < loutHeader.getChildCount() - 1; i++) {
            // Each header row's root must be a LinearLayout, or this cast throws.
            LinearLayout header = (LinearLayout) loutHeader.getChildAt(i);
            TextView left = (TextView) header.findViewById(R.id.tv_name);
            // The key is the text before the last "："; for example, "区域：不限" gives "区域". Text
            // without "：" makes lastIndexOf return -1 and substring throw.
            switch (left.getText().toString().substring(0, left.getText().toString().lastIndexOf("："))) {
                case "区域":
                    // The label is taken back from optionLabels at the same index and joined with
                    // the newly chosen name.
                    left.setText(SpanUtils.buildTwoToneText(getContext(), optionLabels.get(i)[0], find(groups, "Area").Name));
                    break;
                case "面积":
                    left.setText(SpanUtils.buildTwoToneText(getContext(), optionLabels.get(i)[0], find(groups, "MianJi").Name));
                    break;
                default:
                    break;
            }
            TextView right = (TextView) header.findViewById(R.id.tv_remark);
            switch (right.getText().toString().substring(0, right.getText().toString().lastIndexOf("："))) {
                case "总价":
                    right.setText(SpanUtils.buildTwoToneText(getContext(), optionLabels.get(i)[1], find(groups, "Price").Name));
                    break;
                case "厅室":
                    right.setText(SpanUtils.buildTwoToneText(getContext(), optionLabels.get(i)[1], find(groups, "ShiShu").Name));
                    break;
                default:
                    break;
            }
        }
    }
}
