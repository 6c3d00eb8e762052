/*
 * Shows a toolbar with a fixed title and a search button above a child list fragment that loads
 * decoration workers. onCreateView binds the views and places the search button. onActivityCreated
 * then puts in the list fragment, built with the request from getController. The search button
 * opens an area dialog whose callback sends the chosen area's ID and name to that list fragment.
 */
package com.aldatra.newhome.activity.fm;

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
import com.aldatra.newhome.controller.fragment.RenovateFragment2;
import com.aldatra.newhome.controller.item.bean.DiQuBean;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.fragment.dialog.SearchArea;

public class AreaSelectedFragment extends LocationFragment {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.ibtn_search)
    ImageButton ibtnRightSearch;
    /**
     * Set only in onActivityCreated; the search dialog's callback uses it, so it must exist before
     * an area is picked.
     */
    RenovateFragment2 listFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_single, container, false);
        ButterKnife.bind(this, view);
        ibtnRightSearch.setImageResource(R.drawable.sx);
        // The 55 by 35 dp size is converted to pixels for the screen, but the 8 right margin below
        // is raw pixels. The button sits at the parent's right edge, centred vertically.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(getActivity(),
                55.0F), DensityUtil.dpToPx(getActivity(), 35.0F));
        lp.alignWithParent = true;
        lp.rightMargin = 8;
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        ibtnRightSearch.setLayoutParams(lp);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toolbarTitle.setText("装修");

        listFragment = RenovateFragment2.newInstance(getController());
        // Replacing the container instead of adding to it keeps at most one list fragment in
        // content_frame.
        getChildFragmentManager().beginTransaction().replace(R.id.content_frame, listFragment).commit();
    }

    /**
     * The list fragment is built from this request, so the list shows whatever this factory call
     * fetches.
     */
    public PostRequest getController() {
        return RequestFactory.getInstance().getDecorationWorkerList(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.ibtn_back)
    void onBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.ibtn_search)
    void onSearchArea() {
        SearchArea dialog = new SearchArea();

        dialog.setTitle("区域筛选");
        // The dialog loads its area choices through a separate district request, not the list's
        // request.
        dialog.setRequest(RequestFactory.getInstance().getDecorationWorkerListByDistrict(getActivity()));
        dialog.setListener(new Callback() {
            @Override
            public void onComplete(BaseBean item) {
                // Casts without checking, so the dialog must deliver a DiQuBean. The area ID goes
                // to selectArea first, then to setAreaName together with the name.
                DiQuBean diQuBean = (DiQuBean) item;
                listFragment.selectArea(Integer.valueOf(diQuBean.getDiQuID()));
                listFragment.setAreaName(diQuBean.getName(),Integer.valueOf(diQuBean.getDiQuID()));
            }
        });
        dialog.show(getChildFragmentManager(), "search_area");
    }
}
