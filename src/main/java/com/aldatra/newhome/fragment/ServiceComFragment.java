/*
 * Services tab. onCreateView binds the views and hides the back button. onActivityCreated sets the
 * title "服务" and embeds a ServiceListFragment in content_frame. The user's tabs from the inherited
 * session reach that list as the "svc_enable_arr" argument. onDestroyView unbinds the views.
 */
package com.aldatra.newhome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.fm.ServiceListFragment;
import com.aldatra.newhome.base.LocationFragment;

import java.io.Serializable;

public class ServiceComFragment extends LocationFragment {


    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.ibtn_back)
    ImageButton ibtnBack;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fm_dynamic, container, false);
        ButterKnife.bind(this, view);
        // ibtnBack is hidden here, once the views have been bound.
        ibtnBack.setVisibility(View.GONE);
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbarTitle.setText("服务");
        loadServiceFragment();
    }

    public void loadServiceFragment() {
        // Every call creates a new ServiceListFragment, which replaces whatever content_frame
        // already holds.
        ServiceListFragment serviceListFragment = new ServiceListFragment();
        Bundle bundle = new Bundle();
        // When the user has no tabs, nothing is placed in content_frame and it stays empty. The
        // tabs object is cast to Serializable, so any other type throws ClassCastException.
        if (session.getUserBean().getTabs() != null) {
            bundle.putSerializable("svc_enable_arr", (Serializable) session.getUserBean().getTabs());
            serviceListFragment.setArguments(bundle);

            // A plain commit throws if it runs after the fragment's state has been saved.
            getChildFragmentManager().beginTransaction().replace(R.id.content_frame, serviceListFragment).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears toolbarTitle and ibtnBack after the view hierarchy is destroyed.
        ButterKnife.unbind(this);
    }


}
