/*
 * Shows a filterable, searchable list requested through getLandListByDistrict, hosted in a child
 * DispelDebtFragment2. Once the activity is created it sets the toolbar title and picks saleType
 * from it. It then seeds default AREA and TYPE groups, wires the search view, loads the list, and
 * shows a remark fetched from the server in a dialog. Filter choices arrive through applySelection
 * and search text arrives through the query listener. Each change rebuilds a PostRequest from
 * areaId, typeId, saleType and keyword, then swaps in a new list fragment.
 */
package com.aldatra.newhome.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.conf.AppConfig;
import com.zalvotia.util.DialogHelper;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.InputUtils;
import com.zalvotia.util.JsonUtils;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.other.MulitFilter;
import com.aldatra.newhome.base.LocationFragment;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.fragment.DispelDebtFragment2;
import com.aldatra.newhome.controller.item.AreaItem;
import com.aldatra.newhome.controller.item.HouseTypeItem;
import com.aldatra.newhome.controller.item.bean.SelectedGroupItem;
import com.aldatra.newhome.view.DefineScrollView;

import net.collection.filter.CollectionFilter;
import net.collection.filter.Predicate;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DispelDebtFragment extends LocationFragment {

    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.search) ImageButton search;
    @Bind(R.id.tv_diqu) TextView tvDiqu;
    @Bind(R.id.tv_leixing) TextView tvLeixing;
    @Bind(R.id.baobeiBuilder) LinearLayout baobeiBuilder;
    @Bind(R.id.myscroll)
    DefineScrollView myscroll;
    @Bind(R.id.search_view)
    SearchView searchView;
    /**
     * Null until ensureDefaultGroups or applySelection fills it. Otherwise it holds tagged groups
     * that findGroupByTag searches by tag name.
     */
    List<SelectedGroupItem> selectedGroups;
    /**
     * Replaced with a new instance on every reloadList call.
     */
    DispelDebtFragment2 listFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fm_dispel_debt, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // title is read here and compared below, so setTitle must already have been called.
        toolbarTitle.setText(title);
        // Any other title keeps the default saleType "1". 低价商业 yields the comma-joined "3,4",
        // which is passed to the request as is.
        if (title.equals("低价房")){
            saleType="1";
        }else if (title.equals("低价商业")){
            saleType="3,4";
        }
        // Keeps each label's layout text and appends 全部 in green, the shown state before any
        // filter is chosen.
        tvDiqu.setText(SpanUtils.buildGrayHtml(tvDiqu.getText().toString(),"<font color='#44C60C'>全部</font>"));
        tvLeixing.setText(SpanUtils.buildGrayHtml(tvLeixing.getText().toString(), "<font color='#44C60C'>全部</font>"));
        // Ensures selectedGroups is non-null from the start, so the filter screen always receives
        // both tagged groups.
        ensureDefaultGroups();
        setupSearchView();
        reloadList();
        // Requests remark 4 and shows the data part of the reply in a dialog that cannot be
        // cancelled. A failed request is ignored.
        RequestFactory.getInstance().getProcessRemark(getActivity(), 4).post("", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.getInstance().showMessageNoCancel(getActivity(), JsonUtils.getData(result), null);
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    /**
     * 0 means no filter. areaId 0 is sent as an empty DiQuID, and either id at 0 is shown as 全部.
     */
    int areaId = 0;
    int typeId = 0;

    /**
     * Takes the ID of the first item in the AREA and TYPE groups; a missing group resets that id
     * to 0. Example: an AREA group whose first item has ID 12 and no TYPE group gives areaId 12
     * and typeId 0.
     */
    public void applySelection(List<SelectedGroupItem> result) {
        selectedGroups = result;
        areaId = findGroupByTag(result, "AREA") == null ? 0 : findGroupByTag(result, "AREA").getList().get(0).ID;
        typeId = findGroupByTag(result, "TYPE") == null ? 0 : findGroupByTag(result, "TYPE").getList().get(0).ID;
        String areaName;
        String typeName;
        // Finds the session entries whose ID matches the chosen ids. These lists are read only
        // when the matching id is non-zero.
        List<AreaItem> areaItems = CollectionFilter.filter(session.getAreaList(), new Predicate<AreaItem>() {
            @Override
            public boolean apply(AreaItem areaItem) {
                return areaItem.ID == areaId;
            }
        });
        List<AreaItem> types = CollectionFilter.filter(session.getUserBean().getZhuZhaiLeiBie(), new Predicate<AreaItem>() {
            @Override
            public boolean apply(AreaItem type) {
                return type.ID == typeId;
            }
        });
        // Example: areaId 12 shows the Name of the session area with ID 12, while areaId 0 shows
        // 全部 without reading the list.
        areaName = areaId == 0 ? "全部" : areaItems.get(0).Name;
        typeName = typeId == 0 ? "全部" : types.get(0).Name;
        // Unlike onActivityCreated, the labels here use fixed prefixes instead of the layout text.
        tvDiqu.setText(SpanUtils.buildGrayHtml("地区：","<font color='#44C60C'>"+areaName+"</font>"));
        tvLeixing.setText(SpanUtils.buildGrayHtml("类型：","<font color='#44C60C'>"+typeName+"</font>"));
        reloadList();
    }

    PostRequest buildRequest() {
        // saleType and typeId go into the factory call, while area, page size and keyword are
        // added as named params.
        PostRequest postRequest = RequestFactory.getInstance().getLandListByDistrict(getActivity(), saleType, typeId);
        postRequest.addParam("DiQuID",(areaId==0?"":areaId));
        // Reads the global page size, so reloadList must set it before calling this method.
        postRequest.addParam("Rows", AppConfig.getInstance().getPageSize());
        postRequest.addParam("ShouShuo",keyword);

        return postRequest;
    }

    public void reloadList() {
        // Must come before buildRequest, which copies this value into Rows. The setting is global
        // in AppConfig, not local to this fragment.
        AppConfig.getInstance().setPageSize(5);
        listFragment = DispelDebtFragment2.newInstance(buildRequest());
        // commitAllowingStateLoss lets a reload triggered from a search callback go through even
        // after state is saved. The cost is that the swap may be lost if that state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.content_frame, listFragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the views are destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.search)
    public void openFilter() {
        // Guarantees a non-null group list before it is passed as an extra.
        ensureDefaultGroups();
        Intent intent = new Intent(getContext(), MulitFilter.class);
        intent.putExtra("item", (Serializable) selectedGroups);
        // The same 1001 is sent as the type extra and used as the request code.
        intent.putExtra("type", 1001);
        startActivityForResult(intent, 1001);
    }

    /**
     * Returns a group only when exactly one item has the tag. No match or a duplicate tag gives
     * null, which applySelection treats as id 0.
     */
    public static SelectedGroupItem findGroupByTag(List<SelectedGroupItem> items, final String tagName) {

        List<SelectedGroupItem> g = CollectionFilter.filter(items, new Predicate<SelectedGroupItem>() {
            @Override
            public boolean apply(SelectedGroupItem selectedGroupItem) {
                return selectedGroupItem.getTagName().equals(tagName);
            }
        });
        if (g.size() == 1) {
            return g.get(0);
        }
        return null;
    }

    /**
     * Builds the groups only while the list is null, so an earlier selection survives. Each group
     * holds a single selected HouseTypeItem with ID 0, which maps back to areaId and typeId 0.
     */
    private void ensureDefaultGroups() {
        if (selectedGroups == null) {
            selectedGroups = new ArrayList<>();
            SelectedGroupItem areaGroup = new SelectedGroupItem();
            areaGroup.setTagName("AREA");
            areaGroup.setList(Arrays.asList(new HouseTypeItem(0, "不限", true)));
            selectedGroups.add(areaGroup);
            SelectedGroupItem typeGroup = new SelectedGroupItem();
            typeGroup.setTagName("TYPE");
            typeGroup.setList(Arrays.asList(new HouseTypeItem(0, "不限", true)));
            selectedGroups.add(typeGroup);
        }
    }

    /**
     * Reflection reads the private mSearchHintIcon field to make the hint icon visible, and
     * framework views are found by resource name. Any failure is printed and skipped, so the
     * listeners below are still attached.
     */
    private void setupSearchView() {

        try {
            Field field = searchView.getClass().getDeclaredField("mSearchHintIcon");
            field.setAccessible(true);
            View imageView  = (View)field.get(searchView);
            imageView.setVisibility(View.VISIBLE);
            // Passing the full "android:id/..." name with null type and package resolves the
            // framework id.
            int autoCompleteTextViewID = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            EditText searchTextView = (EditText)searchView.findViewById(autoCompleteTextViewID);
            searchTextView.setBackground(null);
            searchTextView.setTextColor(Color.BLACK);
            int search_button = searchView.getContext().getResources().getIdentifier("android:id/search_button", null, null);
            ImageView searchIcon = (ImageView)searchView.findViewById(search_button);

            int close = searchView.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null);
            ImageView closeIcon = (ImageView)searchView.findViewById(close);
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                InputUtils.hideKeyboard(getActivity(), searchView);
                // The submitted text becomes the ShouShuo param for the reloaded list. Returning
                // false keeps the SearchView's default submit handling.
                keyword=s;
                reloadList();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Typing alone never reloads; only a submit or a close does.
                return false;
            }
        });
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blanks the toolbar title while the search field is expanded.
                toolbarTitle.setText("");
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                toolbarTitle.setText(title);
                // Restores the title and clears the keyword to an empty string, then reloads so
                // the list is no longer narrowed by text.
                keyword="";
                reloadList();
                return false;
            }
        });
    }

    /**
     * Default used when the title matches neither known value.
     */
    String saleType = "1";


    private String title;
    /**
     * Null until the first submit or close, and sent as ShouShuo on every request.
     */
    private String keyword;

    /**
     * Must be called before onActivityCreated, which reads and compares the title.
     */
    public void setTitle(String title) {
        this.title = title;

    }
}
