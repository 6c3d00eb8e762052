/*
 * Sets the add_kehu layout and the 添加客户 title; it binds no views and reads no input.
 */
package com.aldatra.newhome.activity.customer;

import android.os.Bundle;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;

/**
 * 没用了
 */
@Deprecated
public class AddKehu extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_kehu);
        setTitleText("添加客户");
    }
}
