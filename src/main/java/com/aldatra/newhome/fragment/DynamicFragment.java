/*
 * Shows a fixed 动态 title and embeds a DynamicFragment2 list built from the request returned by
 * getDynamicList. Views are bound in onCreateView and unbound in onDestroyView. The child list is
 * added once, in onActivityCreated, and the back button hands off to the activity's back handling.
 */
package com.aldatra.newhome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.LocationFragment;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.DynamicFragment2;

public class DynamicFragment extends LocationFragment {

    @Bind(R.id.toolbar_title) TextView toolbarTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fm_dynamic, container, false);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbarTitle.setText("动态");
        // Uses a plain commit, which throws an IllegalStateException if the state has already been
        // saved. That is safe here because this runs during activity creation.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, DynamicFragment2.newInstance(buildRequest()))
                .commit();
    }

    public PostRequest buildRequest() {
        return RequestFactory.getInstance().getDynamicList(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Makes the toolbar back button behave like the system back key.
     */
    @OnClick(R.id.ibtn_back) public void onClick() {
        getActivity().onBackPressed();
    }
}
