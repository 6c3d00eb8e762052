/*
 * Fills the ItemPopup hooks with the prop layout, its menu_listview and a PropAdapter over the
 * popup's item list. PropAdapter draws each SelectedItem as a name row, colors it orange when the
 * item is marked selected, and tags the row with the item's ID.
 */
package com.aldatra.newhome.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.controller.item.SelectedItem;

import java.util.ArrayList;
import java.util.List;

public class PropPopup extends ItemPopup {

    public PropPopup(Context context) {
        super(context);
    }

    @Override
    protected ListView findListView(View view) {
        return (ListView) view.findViewById(R.id.menu_listview);
    }

    @Override
    protected View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.prop, null);
    }

    @Override
    protected ArrayAdapter<SelectedItem> createAdapter(Context context, ArrayList<SelectedItem> items) {
        return new PropAdapter(context, R.layout.item_prop, items);
    }

    public class PropAdapter extends ArrayAdapter<SelectedItem> {
        private LayoutInflater inflater;
        private int layoutRes;

        public PropAdapter(Context context, int layoutResource,
                           List<SelectedItem> objects) {
            super(context, layoutResource, objects);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layoutRes = layoutResource;
            // A copy of objects is taken before replaceItems clears the adapter, so the clear
            // cannot empty the list that is then added from.
            replaceItems(new ArrayList<SelectedItem>(objects));
        }

        public void replaceItems(List<SelectedItem> items) {
            clear();
            // A null list only clears the adapter.
            if (items != null) {
                addAll(items);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // item_prop is inflated afresh for every row and convertView is ignored, so no styling
            // carries over from an earlier row.
            View view = inflater.inflate(R.layout.item_prop, parent, false);
            SelectedItem item = getItem(position);

            TextView name = (TextView) ViewHelper.findCachedView(view, R.id.name);
            // Only selected items get default_orange; the others keep the layout's color.
            if (item.isSelected()) {
                name.setTextColor(getContext().getResources().getColor(R.color.default_orange));
            }
            name.setText(item.getName());
            // The item's ID is stored as the name view's tag, so it can be read back from the row.
            name.setTag(item.getID());
            return view;
        }
    }
}
