/*
 * Fragment that shows a titled screen hosting a child list fragment built from a dynamic-list
 * request, with a back button that hands off to the activity. onCreateView inflates and binds the
 * view; once the activity exists, onActivityCreated sets the title and places the child list into
 * the content frame; onDestroyView releases the bindings.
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

public class AutoScrollImageBlock extends LocationFragment {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_dynamic, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbarTitle.setText("动态");

        // Runs after onCreateView, so content_frame already exists; replace swaps out any earlier
        // child in that frame instead of stacking a second one.
        getChildFragmentManager().beginTransaction().replace(R.id.content_frame,
                DynamicFragment2.newInstance(createDynamicRequest())).commit();

    }

    /**
     * Public, so other code can build the same request the child list receives.
     */
    public PostRequest createDynamicRequest() {
        return RequestFactory.getInstance()
                .getDynamicList(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.ibtn_back)
    public void onClick() {
        getActivity().onBackPressed();
    }
}
