package com.aldatra.newhome.view;

import android.content.Context;
import android.util.AttributeSet;

import com.aldatra.newhome.activity.customer.CustomerDetail;
import com.aldatra.newhome.controller.ActionListener;

/**
 * Scroll view of CustomerDetail: a pull down at the top reloads the customer through
 * activity.refresh().
 */
public class UserDefineScrollView extends DefineScrollView {

    public CustomerDetail activity;

    public UserDefineScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnDataCallbackListener(new ActionListener() {
            @Override
            public void onPullDown() {
                if (activity != null) {
                    activity.refresh();
                }
            }

            @Override
            public void onReachBottom() {
            }
        });
    }
}
