/*
 * Backs an adapter view with a list of areas, one text row per area built from the
 * builder_search_text layout. getView colours a row with the app's default green only when its
 * position equals the index set by setSelectedPosition and its item is flagged isSelected; every
 * other row is dark gray.
 */
package com.aldatra.newhome.activity.fm;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.controller.item.AreaItem;

import java.util.ArrayList;
import java.util.List;

class AreaAdapter extends BaseAdapter {

    private List<AreaItem> areas;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Defaults to 0 until setSelectedPosition is called, so the first row can be highlighted if
     * its item is already flagged isSelected.
     */
    private int selectedPosition;
    private int selectedColor;

    public AreaAdapter(Context context, List<AreaItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        areas = new ArrayList<>();
        // Copies the items into a list the adapter owns, so later edits to the caller's list
        // change nothing here; a null or empty list gives zero rows.
        if (items != null && items.size() > 0) {
            areas.addAll(items);
        }
        selectedColor = context.getResources().getColor(R.color.default_green);
    }

    /**
     * Only stores the index and does not notify the adapter, so rows already on screen keep their
     * colour until they are bound again.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        return getAreaItem(position);
    }

    public AreaItem getAreaItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHelper helper;
        // Reuses the recycled row and the ViewHelper kept in its tag, so the view lookup runs once
        // per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.builder_search_text, null);
            helper = new ViewHelper(convertView);
            convertView.setTag(helper);
        } else {
            helper = (ViewHelper) convertView.getTag();
        }

        AreaItem item = areas.get(position);
        TextView tv = helper.selectView(R.id.text)
                .getTextView();
        // The colour is set on every bind because a recycled row keeps its last colour. With
        // selectedPosition 2, row 2 turns green only if its item's isSelected is true; otherwise
        // it is gray.
        tv.setText(item.Name);
        // 判断以及如何处理item被选中的颜色
        if (position == selectedPosition && item.isSelected)
            tv.setTextColor(selectedColor);
        else
            tv.setTextColor(Color.DKGRAY);

        return convertView;
    }
}
