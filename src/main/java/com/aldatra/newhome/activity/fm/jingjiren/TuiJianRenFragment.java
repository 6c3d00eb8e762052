/*
 * Shows the agents this user has recommended as a child fragment and opens the add-agent screen
 * from its button. showList creates a BrokerListAdapter fragment from the request that
 * buildRequest returns and places it in the revenge_list container, replacing any earlier one. It
 * runs once the activity is created and again on every activity result delivered here, whatever
 * its codes, so the list reloads each time.
 */
package com.aldatra.newhome.activity.fm.jingjiren;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.LogUtil;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.mine.jingjiren.AddJingjiRen;
import com.aldatra.newhome.base.LocationFragment;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.BrokerListAdapter;

public class TuiJianRenFragment extends LocationFragment {
    @Bind(R.id.btn_add_jjren)
    Button btnAddJjren;
    public BrokerListAdapter listFragment;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fm_my_tuijianren, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showList();
    }

    public void showList() {
        listFragment = BrokerListAdapter.newInstance(buildRequest());
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, as can happen when a result arrives; such a change can be lost if the
        // activity is later restored.
        getChildFragmentManager()
                .beginTransaction().replace(R.id.revenge_list, listFragment)
                .commitAllowingStateLoss();
    }

    public PostRequest buildRequest() {
        return RequestFactory.getInstance().getRecommendAgentList(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_add_jjren)
    void openAddJingjiRen() {
        openActivity(AddJingjiRen.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        showList();

        LogUtil.infoMessage(requestCode + "--2--" + resultCode + "---" + data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
