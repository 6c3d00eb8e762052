/*
 * Shows a list under a title taken from the intent's name extra and switches between two tabs.
 * Each tab press stores 1 or 2 in currentTab and then replaces the fragment with one built from a
 * fresh request. The value must be set before the fragment is shown.
 */
package com.aldatra.newhome.activity.server.huodong;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.ChallengeCupFragment;

public class ChallengeCup extends MyActivity {

    private String cupName;
    /**
     * Starts at 1, the value that btn_current sets, so the first list matches that button.
     */
    private int currentTab = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_cup);
        ButterKnife.bind(this);
        cupName = getIntent().getStringExtra("name");
        setTitleText(cupName);
        showCupFragment();
    }

    /**
     * Reads currentTab at call time, so a request built before the tab changes keeps the old
     * value.
     */
    public PostRequest getCupData(){
        return RequestFactory.getInstance().getActivityList(this, currentTab);
    }

    void showCupFragment(){
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, ChallengeCupFragment.newInstance(getCupData()))
                .commit();
    }

    @OnClick({R.id.btn_current, R.id.btn_past})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_current:
                currentTab = 1;
                showCupFragment();
                break;
            case R.id.btn_past:
                currentTab = 2;
                showCupFragment();
                break;
        }
    }
}
