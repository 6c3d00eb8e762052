/*
 * Shows a details screen with a fixed title and a replaced icon on the search button.
 * ButterKnife.bind fills the fields, and it must run after setContentView so the views exist.
 */
package com.aldatra.newhome.activity.server.huodong;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.item.bean.ChallangeCupItem;

public class ChallengeCupDetail extends MyActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.ibtn_back)
    ImageButton ibtnBack;
    @Bind(R.id.ibtn_search)
    ImageButton ibtnSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single);
        ButterKnife.bind(this);
        toolbarTitle.setText("活动详情");
        ibtnSearch.setImageResource(R.drawable.sx);
        // The cast throws ClassCastException if the item extra holds another type. An absent extra
        // gives null.
        ChallangeCupItem item = (ChallangeCupItem) getIntent().getSerializableExtra("item");


    }
}
