/*
 * Builds two single-choice filter lists, districts and home-service categories, from the session
 * and returns the chosen ids to the caller. loadFilters runs once from onCreate: it makes sure
 * each list starts with a 全部 entry with id 0, then inflates one row per item plus a thin divider
 * after it. Tapping a row's text clears every check mark and flag in that list through
 * clearSelection and then marks the tapped item. The isSelected flags on the AreaItem objects are
 * therefore the state that submit reads, packing the chosen ids into a Bundle and finishing with
 * RESULT_OK.
 */
package com.aldatra.newhome.activity.dispel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.LogUtil;
import com.zalvotia.util.StringUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.MainActivity;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.item.AreaItem;

import java.util.ArrayList;
import java.util.List;

import net.collection.filter.Predicate;

public class FilterSelectActivity extends MyActivity
{
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;//标题

    @Bind(R.id.select_area_list)
    LinearLayout selectAreaList;//片区列表
    @Bind(R.id.select_type_list)
    LinearLayout selectTypeList;//类别列表


    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.textView9)
    TextView textView9;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * areas starts empty and types null until loadFilters assigns the session lists.
     */
    List<AreaItem> areas = new ArrayList<>();
    List<AreaItem> types = null;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlog_dispel_debt_filter);
        ButterKnife.bind(this);
        // A missing or empty title extra falls back to the default 楼盘筛选 heading.
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isEmpty(title))
        {
            toolbarTitle.setText("楼盘筛选");
        }
        else
        {
            toolbarTitle.setText(title);
        }
        loadFilters();
    }

    @OnClick(R.id.back)
    void back()
    {
        onBackPressed();
    }

    @OnClick(R.id.btn_sure)
    void submit()
    {
        int area = 0;
        int type = 0;
        // Scans every item and keeps the id of the last one flagged, so with a single selection
        // that id wins; if nothing is flagged the value stays 0, the same id as the 全部 entry.
        for (int i = 0; i < areas.size(); i++)
        {
            AreaItem item = areas.get(i);
            if (item.isSelected)
            {
                LogUtil.infoMessage(item.ID + "-----------");
                area = item.ID;
            }
        }
        for (int i = 0; i < types.size(); i++)
        {
            AreaItem item = types.get(i);
            if (item.isSelected)
            {
                LogUtil.infoMessage(item.ID + "-----------");
                type = item.ID;
            }
        }
        //跳转 回去
        Intent intent = new Intent(FilterSelectActivity.this, MainActivity.class);
        intent.putExtra("name", "家政");

        Bundle bundle = new Bundle();
        bundle.putInt("area", area);
        bundle.putInt("type", type);
        // The ids travel inside a Bundle under the dispel extra, not as top-level extras; example:
        // picking the area with ID 5 and 全部 for type sends area 5 and type 0.
        setResult(Activity.RESULT_OK, intent.putExtra("dispel", bundle));
        finish();
    }

    /**
     * 加载筛选项目
     */
    void loadFilters()
    {
        areas = session.getAreaList();
        // Filters for an item with ID 0; only when none exists is a 全部 entry inserted at index 0,
        // already marked selected.
        if (net.collection.filter.CollectionFilter.filter(areas, new Predicate<AreaItem>()
        {
            @Override
            public boolean apply(AreaItem i)
            {
                return i.ID == 0;
            }
        }).size() == 0)
        {
            // The ID is overwritten with 0 after construction, matching the value the filter above
            // looks for and the value submit sends for all areas.
            AreaItem all = new AreaItem(-1, "全部", true);
            all.ID = 0;
            areas.add(0, all);
        }

        for (int j = 0; j < areas.size(); j++)
        {
            final View view = LayoutInflater.from(this).inflate(R.layout.item_any_question, null);
            final AreaItem areaItem = areas.get(j);
            ViewHelper helper = new ViewHelper(view);
            // Area rows take the item's ID as their view id; the type rows below keep the inflated
            // id.
            view.setId(areaItem.ID);
            final TextView wenti = (TextView) helper.selectView(R.id.wenti).target;
            wenti.setText(areaItem.Name);
            final ImageView arrowView = (ImageView) helper.selectView(R.id.iv_next).target;
            arrowView.setImageResource(R.drawable.ic_selected);
            if (areaItem.isSelected)
            {
                arrowView.setVisibility(View.VISIBLE);
            }
            else arrowView.setVisibility(View.GONE);
            wenti.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Climbs two levels from the tapped text to the container that clearSelection
                    // walks; clearing comes before marking so that exactly one item stays checked.
                    ViewGroup viewGroup = (ViewGroup) v.getParent().getParent();
                    clearSelection(viewGroup, 1);
                    arrowView.setVisibility(View.VISIBLE);
                    areaItem.isSelected = true;
                }
            });

            selectAreaList.addView(view);
            //添加下划线
            addDivider(selectAreaList);
        }

        types = session.getHomeServiceTypes();
        if(net.collection.filter.CollectionFilter.filter(types, new Predicate<AreaItem>()
        {
            @Override
            public boolean apply(AreaItem i)
            {
                return i.ID == 0;
            }
        }).size() == 0){
            types.add(0,new AreaItem(0,"全部",true));
        }
        for (int i = 0; i < types.size(); i++)
        {
            final LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_any_question, null);
            final AreaItem areaItem = types.get(i);
            ViewHelper vHelper = new ViewHelper(view);
            final TextView tvItem = (TextView) vHelper.selectView(R.id.wenti).target;
            tvItem.setText(types.get(i).Name);
            final ImageView arrowView = (ImageView) vHelper.selectView(R.id.iv_next).target;
            arrowView.setImageResource(R.drawable.ic_selected);
            if (areaItem.isSelected)
            {
                arrowView.setVisibility(View.VISIBLE);
            }
            else arrowView.setVisibility(View.GONE);

            tvItem.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ViewGroup viewGroup = (ViewGroup) v.getParent().getParent();
                    clearSelection(viewGroup, 2);
                    arrowView.setVisibility(View.VISIBLE);
                    areaItem.isSelected = true;
                }
            });
            selectTypeList.addView(view);
            //添加下划线
            addDivider(selectTypeList);
        }
    }

    /**
     * 给LinearLayout添加分割线(下划线)
     */
    void addDivider(LinearLayout ll)
    {
        // The divider is a 1-pixel-high gray TextView with full-width layout params and 16-pixel
        // side margins; being a TextView is what lets clearSelection skip it.
        TextView dividerLine = new TextView(this);
        dividerLine.setBackgroundColor(getResources().getColor(R.color.gray));
        dividerLine.setOnClickListener(null);
        dividerLine.setPadding(16, 6, 16, 6);
        dividerLine.setHeight(1);
        dividerLine.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams linePs = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        linePs.setMargins(16, 0, 16, 0);
        ll.addView(dividerLine, linePs);
    }

    /**
     * 清除所有选择
     */
    void clearSelection(ViewGroup viewGroup, int filterType)
    {
        for (int i = 0; i < viewGroup.getChildCount(); i++)
        {
            View view = viewGroup.getChildAt(i);
            // Rows and dividers alternate, because loadFilters adds a divider after every row, so
            // row child i maps to list item i / 2; example: child 4 is the third row, items[2].
            if (view instanceof TextView) continue;
            LinearLayout ll = (LinearLayout) view;
            View arrowView = ll.findViewById(R.id.iv_next);
            arrowView.setVisibility(View.GONE);
            // filterType 1 clears district flags and 2 clears category flags; any other value only
            // hides the check marks.
            if (filterType == 1)
            {
                //片区
                areas.get(i / 2).isSelected = false;
            }
            else if (filterType == 2)
            {
                //类别
                types.get(i / 2).isSelected = false;
            }
        }
    }
}
