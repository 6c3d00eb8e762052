/*
 * Base class for a drop-down list popup. Subclasses supply the content view, the adapter and the
 * ListView inside that view, and this class wires them to a shared item list and a focusable
 * PopupWindow. addItem and setItems change the list and notify the adapter, and show anchors the
 * popup below a view. Tapping a row reports it to the optional listener and then closes the popup;
 * the menu key also closes it while it is showing.
 */
package com.aldatra.newhome.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.aldatra.newhome.controller.item.SelectedItem;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemPopup
{

    private Context context;

    private PopupWindow popupWindow;

    private ListView listView;

    private ArrayAdapter<SelectedItem> adapter;

    private OnItemSelectListener listener;

    /**
     * This list is passed to createAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<SelectedItem> items;

    /**
     * The abstract hooks run from this constructor in the order createView, createAdapter,
     * findListView, before any subclass constructor body, so overrides must not rely on subclass
     * fields.
     */
    public ItemPopup(Context context)
    {
        this.context = context;
        items = new ArrayList<SelectedItem>();
        View view = createView(context);
        view.setFocusableInTouchMode(true);
        adapter = createAdapter(context, items);
        listView = findListView(view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // popupWindow is assigned further down, but rows can only be tapped after show,
                // and by then it exists.
                SelectedItem item = adapter.getItem(position);
                if (listener != null)
                {
                    listener.onItemSelected(view, item, position);
                }
                // The popup closes after the listener runs, and it also closes when no listener is
                // set.
                popupWindow.dismiss();
            }
        });
        view.setOnKeyListener(new View.OnKeyListener()
        {
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                boolean ret = false;
                // The menu key is consumed only while the popup is showing; other keys return
                // false and pass on.
                if ((keyCode == KeyEvent.KEYCODE_MENU) && popupWindow.isShowing())
                {
                    popupWindow.dismiss();
                    ret = true;
                }
                return ret;
            }
        });
        // The window is focusable so the content view receives key events such as the menu key
        // handled above.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected abstract View createView(Context context);

    protected abstract ArrayAdapter<SelectedItem> createAdapter(Context context, ArrayList<SelectedItem> items);

    protected abstract ListView findListView(View view);

    public void addItem(String name, int id, boolean selected)
    {
        // The int id is stored as its decimal string, so 7 becomes "7".
        items.add(new SelectedItem(String.valueOf(id), name, selected));
        adapter.notifyDataSetChanged();
    }

    public void setItems(List<SelectedItem> items)
    {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void show(View anchor)
    {
        popupWindow.showAsDropDown(anchor);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener)
    {
        this.listener = listener;
    }

    public interface OnItemSelectListener
    {
        void onItemSelected(View view, SelectedItem item, int position);
    }
}
