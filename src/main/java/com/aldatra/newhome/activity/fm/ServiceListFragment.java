/*
 * Shows the enabled services as a grid of icons and opens the matching screen when one is tapped.
 * onCreate builds the fixed catalogue of id/name pairs, and onCreateView reads the enabled ids
 * from the "svc_enable_arr" argument and calls initGridView. initGridView adds the implied ids,
 * keeps each catalogue entry whose id is enabled and whose name is in the svc_arry string array,
 * and fills gridItems with an icon and a label for it. The click listener hands the tapped
 * position to openService, which reads the label back from gridItems and picks the screen by that
 * text, so labels here, in svc_arry and in openService's cases must match exactly.
 */
package com.aldatra.newhome.activity.fm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zalvotia.util.LogUtil;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.other.MapWebview;
import com.aldatra.newhome.activity.server.Housekeeping;
import com.aldatra.newhome.activity.server.financial.IndexActivity;
import com.aldatra.newhome.activity.server.huodong.ChallengeCup;
import com.aldatra.newhome.activity.server.tour.TourActivity;
import com.aldatra.newhome.activity.server.tour.TourBuilding;
import com.aldatra.newhome.activity.server.tour.TourTicketsActivity;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.adapter.ItemGridAdapter;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.aldatra.newhome.view.framework.DragGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ServiceListFragment extends Fragment {

    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Ids the host marks as enabled, read from the arguments; initGridView adds to it and compares
     * it with Integer values, so it must be a mutable list of Integer.
     */
    List<Integer> enabledServiceIds;
    /**
     * Catalogue of every known service in grid order; each id is a decimal string and is compared
     * with the enabled ids as text.
     */
    List<BaseNameBean> services;
    /**
     * Names allowed by the svc_arry resource; a catalogue entry whose name is absent here is not
     * shown even when its id is enabled.
     */
    String[] serviceNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        services = new ArrayList<>();
        // Grid order follows this list, not the order of the enabled ids; ids 12 and 13 sit right
        // after the services they follow in initGridView.
        services.add(new BaseNameBean("1", "新房"));
        services.add(new BaseNameBean("2", "二手房"));
        services.add(new BaseNameBean("3", "租房"));
        services.add(new BaseNameBean("4", "低价房"));
        services.add(new BaseNameBean("12", "低价商业"));
        services.add(new BaseNameBean("5", "装修"));
        services.add(new BaseNameBean("6", "活动"));
        services.add(new BaseNameBean("7", "金融"));
        services.add(new BaseNameBean("8", "家政"));
        services.add(new BaseNameBean("9", "旅游"));
        services.add(new BaseNameBean("13", "旅游地产"));
        services.add(new BaseNameBean("10", "房贷计算器"));
        services.add(new BaseNameBean("11", "门票"));
        services.add(new BaseNameBean("14", "敬请期待"));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.infoMessage("LeftFragment--->onCreateView");
        View rootView = inflater.inflate(R.layout.gridfragment, container,
                false);
        // getArguments must be non-null and hold this key; a null list here makes the contains
        // calls in initGridView throw a NullPointerException.
        enabledServiceIds = (List) getArguments().getSerializable("svc_enable_arr");
        initGridView(rootView);
        return rootView;
    }

    /**
     * Kept on the fragment across view recreation, which is why initGridView clears it first; its
     * positions are the adapter positions that openService reads back.
     */
    private List<HashMap<String, Object>> gridItems = new ArrayList<>();

    public void initGridView(View rootView) {
        DragGridView gridView = (DragGridView) rootView.findViewById(R.id.dragGridView);
        gridItems.clear();
        serviceNames = getResources().getStringArray(R.array.svc_arry);
//        生硬的给低价商业，旅游地产功能强行的加上_(:з」∠)
        if (!enabledServiceIds.contains(12) && enabledServiceIds.contains(4)) {
            // Example: enabled ids [4, 7] become [4, 7, 12], so low-price commercial appears
            // whenever low-price housing does; id 13 is added after id 1 in the same way.
            enabledServiceIds.add(12);
        }
        if (!enabledServiceIds.contains(13) && enabledServiceIds.contains(1)) {
            enabledServiceIds.add(13);
        }
        // services.size() is 14, the id of 敬请期待, so the placeholder id is always in the enabled
        // list; adding or removing a catalogue entry changes which id this picks.
        if (!enabledServiceIds.contains(services.size())) {
            enabledServiceIds.add(services.size());
        }
        for (int i = 0; i < services.size(); i++) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            final BaseNameBean service = services.get(i);
            // Every enabled id is scanned for each entry, so an id listed twice adds the same map
            // twice and shows two tiles for one service.
            for (int j = 0; j < enabledServiceIds.size(); j++) {
                if (service.getID().equals(String.valueOf(enabledServiceIds.get(j))) && Arrays.asList(serviceNames).contains(service.getName())) {
                    // Icons are picked by name; 新房 has no case and gets the launcher icon, and
                    // 敬请期待 stores 0, so it has no image resource.
                    switch (service.getName()) {
                        case "二手房":
                            hashMap.put("item_image", R.mipmap.ic_2house);
                            break;
                        case "低价房":
                            hashMap.put("item_image", R.mipmap.ic_djf);
                            break;
                        case "低价商业":
                            hashMap.put("item_image", R.mipmap.ic_dj_com);
                            break;
                        case "装修":
                            hashMap.put("item_image", R.mipmap.ic_zhuangxiu);
                            break;
                        case "活动":
                            hashMap.put("item_image", R.mipmap.ic_huodong);
                            break;
                        case "金融":
                            hashMap.put("item_image", R.mipmap.ic_jinrong);
                            break;
                        case "家政":
                            hashMap.put("item_image", R.mipmap.ic_jiazheng);
                            break;
                        case "旅游":
                            hashMap.put("item_image", R.mipmap.ic_tour);
                            break;
                        case "房贷计算器":
                            hashMap.put("item_image", R.mipmap.ic_jsq);
                            break;
                        case "门票":
                            hashMap.put("item_image", R.mipmap.ic_tickets);
                            break;
                        case "旅游地产":
                            hashMap.put("item_image", R.mipmap.ic_lvyou_building);
                            break;
                        case "敬请期待":
                            hashMap.put("item_image", 0);
                            break;
                        default:
                            hashMap.put("item_image", R.mipmap.ic_launcher);
                            break;
                    }
                    hashMap.put("item_text", service.getName());
                    gridItems.add(hashMap);
                }
            }

        }
        final ItemGridAdapter itemGridAdapter = new ItemGridAdapter(getContext(), gridItems);
        // The last grid item, 敬请期待, shows the placeholder.
        itemGridAdapter.setSelectedPosition(gridItems.size() - 1);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openService(parent, view, position, id);
            }
        });
        gridView.setAdapter(itemGridAdapter);
    }

    final void openService(AdapterView<?> parent, View view, int position, long id) {
        // The label is the only key back to the service, so the switch below matches the same
        // Chinese text the grid shows; a label with no case, such as 新房, does nothing when tapped.
        String name = gridItems.get(position).get("item_text").toString();

        switch (name) {
            case "二手房":
            case "低价房":
            case "装修":
            case "低价商业": {
                // Four listing types share one host screen, which learns which list to show from
                // the name extra.
                Intent intent = new Intent(getActivity(), SingleFragmentActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);
            }
            break;
            case "旅游": {
                Intent intent = new Intent(getActivity(), TourActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);
            }
            break;
            case "家政": {
                Intent intent = new Intent(getActivity(), Housekeeping.class);
                intent.putExtra("name", name);
                startActivity(intent);
            }
            break;
            case "旅游地产":
                Intent intent3 = new Intent(getActivity(), TourBuilding.class);
                intent3.putExtra("name", name);
                startActivity(intent3);
                break;

            case "金融": {
                Intent intent = new Intent(getActivity(), IndexActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);
            }
            break;
            case "门票": {
                Intent intent2 = new Intent(getActivity(), TourTicketsActivity.class);
                intent2.putExtra("name", name);
                startActivity(intent2);
            }
            break;
            case "房贷计算器":

                // The loan calculator is a web page, so it passes title and url extras instead of
                // name.
                Intent intent5 = new Intent(getActivity(), MapWebview.class);
                intent5.putExtra("title", name);
                intent5.putExtra("url", ApiConfig.LOAN_CALCULATOR_URL);
                startActivity(intent5);

                break;
            case "敬请期待":
                // The placeholder opens no screen; it only shows a toast.
                AppContext.getInstance().showToast(getString(R.string.other_service));
                break;
            case "活动": {
                Intent intent = new Intent(getActivity(), ChallengeCup.class);
                intent.putExtra("name", name);
                startActivity(intent);
            }
            break;
        }

    }


}
