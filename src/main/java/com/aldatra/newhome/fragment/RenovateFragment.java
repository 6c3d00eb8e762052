/*
 * Decoration screen. onCreateView binds the views and restyles the search button.
 * onActivityCreated places a RenovateFragment2 in content_frame, fed by the decoration worker list
 * request. The search button opens a SearchArea dialog backed by the by-district request, and the
 * chosen DiQuBean's ID and name are forwarded to that list fragment. areaListFragment is shared by
 * onActivityCreated and the dialog callback, so a search only works after the list fragment
 * exists.
 */
package com.aldatra.newhome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.base.BaseBean;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.DensityUtil;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.LocationFragment;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.RenovateFragment2;
import com.aldatra.newhome.controller.item.bean.DiQuBean;
import com.aldatra.newhome.fragment.dialog.SearchArea;

public class RenovateFragment extends LocationFragment {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    RenovateFragment2 areaListFragment;
    @Bind(R.id.ibtn_search)
    ImageButton ibtnRightSearch;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.activity_single, container, false);
        ButterKnife.bind(this, view);
        // The button gets the sx image and a 55 × 35 dp size through DensityUtil. Its right margin
        // of 8 is in raw pixels. It is aligned to the parent's right edge and centered vertically,
        // which needs a RelativeLayout parent.
        ibtnRightSearch.setImageResource(R.drawable.sx);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dp2px(getActivity(), 55), DensityUtil.dp2px(getActivity(), 35));
        params.alignWithParent = true;
        params.rightMargin = 8;
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        ibtnRightSearch.setLayoutParams(params);
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbarTitle.setText("装修");
        areaListFragment = RenovateFragment2.newInstance(createRequest());
        // A plain commit throws if it runs after the fragment's state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.content_frame, areaListFragment).commit();
    }

    public PostRequest createRequest() {
        return RequestFactory.getInstance().getDecorationWorkerList(getActivity());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ibtn_back, R.id.ibtn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                getActivity().onBackPressed();
                break;
            case R.id.ibtn_search:
                showAreaSearch();
                break;
        }
    }

    void showAreaSearch() {

        final SearchArea areaSelector = new SearchArea();
        areaSelector.setTitle("区域筛选");
        areaSelector.setRequest(RequestFactory.getInstance().getDecorationWorkerListByDistrict(getActivity()));
        areaSelector.setListener(new Callback() {
            @Override
            public void onComplete(BaseBean data) {
                DiQuBean bean = (DiQuBean) data;
                // getDiQuID() must parse as an int, or Integer.valueOf throws
                // NumberFormatException. The same ID goes to selectArea and then to setAreaName
                // with the name.
                areaListFragment.selectArea(Integer.valueOf(bean.getDiQuID()));
                areaListFragment.setAreaName(bean.getName(), Integer.valueOf(bean.getDiQuID()));
            }
        });
        // The dialog is added to the child fragment manager under the tag "search_area".
        areaSelector.show(getChildFragmentManager(), "search_area");
    }
}
