package com.aldatra.newhome.base;

import android.os.Bundle;

import com.zalvotia.base.BaseFragment;
import com.aldatra.newhome.config.UserSession;

/**
 * Base of the app's fragments: the user's session.
 */
public class LocationFragment extends BaseFragment {
    protected UserSession session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = UserSession.getInstance(getActivity());
    }
}
