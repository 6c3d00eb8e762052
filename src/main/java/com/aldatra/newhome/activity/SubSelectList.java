/*
 * Shows the customers passed in the intent as tappable rows with a check icon, lets the user mark
 * one, and returns the marked one as the result. populateList builds the rows and marks the
 * preselected item. A row tap calls updateSelection to clear every mark before setting the tapped
 * one. The operate button's submitSelection sends the marked item back and finishes.
 */
package com.aldatra.newhome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.LogUtil;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.item.KehuItem;
import com.aldatra.newhome.view.MarqueeTextView;

import java.util.List;

public class SubSelectList extends MyActivity {
    @Bind(R.id.tv_subTitle)
    TextView tvSubTitle;
    @Bind(R.id.select_area_list)
    LinearLayout selectAreaList;
    @Bind(R.id.toolbar_title)
    MarqueeTextView toolbarTitle;
    List<KehuItem> items;
    KehuItem selectedItem = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_select_list);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        String sub_title = getIntent().getStringExtra("sub_title");
        tvSubTitle.setText(sub_title);
        items = (List<KehuItem>) getIntent().getSerializableExtra("objs");
        selectedItem = (KehuItem) getIntent().getSerializableExtra("select_item");
        if(title == null)
            toolbarTitle.setText("XXX");
        else
            toolbarTitle.setText(title);

        populateList();
    }

    void populateList() {
        // Each item adds two children, its row then a divider, so item k's row sits at child index
        // 2k; updateSelection depends on this order.
        for (int i = 0; i < items.size(); i++) {
            final View v = LayoutInflater.from(this).inflate(
                    R.layout.item_any_question, null);
            final KehuItem item = items.get(i);
            ViewHelper vh = new ViewHelper(v);
            v.setId(item.ID);
            TextView text = (TextView) vh.selectView(R.id.wenti).target;
            text.setText(item.UserName);
            final ImageView icon = (ImageView) vh.selectView(R.id.iv_next).target;
            icon.setImageResource(R.drawable.ic_selected);
            // An item shows the check if it is already selected or its ID matches selectedItem's;
            // selectedItem is read whenever an item is not selected, so the select_item extra is
            // needed then.
            if (!item.isSelected() && item.ID != selectedItem.ID) {
                icon.setVisibility(View.GONE);
            } else {
                item.state = 1;
                icon.setVisibility(View.VISIBLE);
            }
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Two levels up from the tapped text is the view taken as the list container;
                    // strategy 1 clears every icon and state before this row's icon and state are
                    // set, so only one item stays marked.
                    updateSelection((ViewGroup) v.getParent().getParent(), 1);
                    icon.setVisibility(View.VISIBLE);
                    item.state = 1;
                }
            });
            selectAreaList.addView(v);

            TextView divider = new TextView(this);
            divider.setBackgroundColor(getResources().getColor(R.color.default_gray));
            divider.setOnClickListener(null);

            divider.setPadding(16, 6, 16, 6);
            divider.setHeight(2);

            divider.setGravity(Gravity.CENTER_VERTICAL);
            // The divider is 1 pixel high across the full width, inset 16 pixels on each side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            layoutParams.setMargins(16, 0, 16, 0);
            selectAreaList.addView(divider, layoutParams);
        }
    }


    void updateSelection(ViewGroup parent, int strategy) {
        // children alternate between item rows and divider views
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childAt = parent.getChildAt(i);
            // Dividers are plain TextViews and are skipped; each remaining row at child i maps to
            // item i / 2, so child 4 is item 2.
            if (childAt instanceof TextView)
                continue;
            LinearLayout l = (LinearLayout) childAt;
            l.findViewById(R.id.iv_next).setVisibility(View.GONE);
            // Strategy 1 clears every state and strategy 2 sets every state, while icons are
            // hidden either way.
            if (strategy == 1)
                items.get(i / 2).state = 0;
            else if (strategy == 2)
                items.get(i / 2).state = 1;
        }
    }

    void submitSelection() {
        for (int i = 0; i < items.size(); i++){
            KehuItem kehu = items.get(i);
            // setResult runs for each selected item and finish does not stop the loop, so with
            // several marked the last one's result stands; with none marked nothing happens and
            // the screen stays open.
            if (kehu.isSelected()) {
                LogUtil.infoMessage(kehu.ID +"-----------");
                Intent intent = new Intent(this, Register.class);
                intent.putExtra("item", kehu);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @OnClick({R.id.ibtn_back, R.id.tv_operate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;

            case R.id.tv_operate:
                submitSelection();
                break;
        }
    }
}
