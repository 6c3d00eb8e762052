/*
 * Screen for changing the bound store: it only shows the update_store layout and its title.
 */
package com.aldatra.newhome;

import android.os.Bundle;

import com.aldatra.newhome.base.MyActivity;

public class UpdateStore extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_store);
        setTitleText("修改绑定门店");
    }

}
