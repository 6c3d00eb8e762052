/*
 * Presents a paged client list from which one client is picked, with listType deciding which
 * reported flag makes a row unpickable. createItemView shows a flagged row in the reported color
 * with a badge, and any other row with a check icon when it is selected. onItemClick keeps the
 * selection to a single row: it clears every selected row, flips the tapped one and passes it to
 * the Callback set through setListener. newInstance stores the type and filter, and parseResponse
 * takes the "KeHuList" field.
 */
package com.aldatra.newhome.controller.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvotia.base.BaseListFragment;
import com.zalvotia.callback.Callback;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.item.KehuInfoItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientPickAdapter extends BaseListFragment<KehuInfoItem> {
    // set per instance by newInstance
    int listType = 0;
    private String filterValue ;
    /**
     * Optional; when it is null, a pick still updates the selection but nothing is notified.
     */
    Callback listener ;

    @Override
    public void onItemClick(int position) {
        // Ignores clicks while the list holds no items.
        if (getItems().size() > 0) {
            // clients already reported for this list type cannot be picked
            switch (listType){
                // Types other than 0, 12, 20 and 22 skip this check, so every row is pickable.
                case 0:
                    if(getItem(position).LouPanBaoBei){
                        return;
                    }
                    break ;
                case 12 :
                    if(getItem(position).ZhuangXiuGongShiBaoBei){
                        return;
                    }
                    break;
                case 20 :
                    if(getItem(position).JinRongTypeBaoBei){
                        return;
                    }
                    break ;
                case 22 :
                    if(getItem(position).DiZhangFangBaoBei){
                        return;
                    }
                    break ;
            }
                // Clears every selected row, the tapped one included, so at most one row is
                // selected afterwards.
                for (int i = 0; i < getAdapter().getCount(); i++) {
                    if (getItem(i).isSelected()) {
                        getItem(i).state = KehuInfoItem.STATE_UNSELECTED;
                    }
                }
                // When isSelected() is true exactly for STATE_SELECTED, the loop has already reset
                // this row, so the flip lands on STATE_SELECTED.
                getItem(position).state = getItem(position).state == KehuInfoItem.STATE_SELECTED ? KehuInfoItem.STATE_UNSELECTED : KehuInfoItem.STATE_SELECTED;
                getAdapter().notifyDataSetChanged();
                // The callback receives the tapped item object after the redraw has been
                // requested.
                if (listener != null) {
                    listener.onComplete(getItem(position));
                }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
        View convertView = inflater.inflate(R.layout.item_kehu, parent, false);
        KehuInfoItem item = getItem(position);
        TextView name = findView(convertView,R.id.name);
        TextView phone = findView(convertView,R.id.phone);
        TextView is_baobei = findView(convertView,R.id.is_baobei);
        ImageView is_selected = findView(convertView,R.id.is_selected);
        name.setText(item.UserName);
        phone.setText(item.DianHua);

        // Types 0, 12, 20 and 22 each check their own reported flag. Types 18 and 23 always use
        // the selectable style. Any other type leaves the row with only its name and phone.
        switch (listType){
            case 0 :
                if(item.LouPanBaoBei){
                    // A reported row hides the check icon and shows the badge; onItemClick ignores
                    // taps on such rows for this type.
                    name.setTextColor(getResources().getColor(R.color.is_baobei));
                    phone.setTextColor(getResources().getColor(R.color.is_baobei));
                    is_baobei.setVisibility(View.VISIBLE);
                    is_selected.setVisibility(View.GONE);
                }else{
                    // setSelected drives the text views' selected-state styling from the item's
                    // selection.
                    name.setSelected(item.isSelected());
                    phone.setSelected(item.isSelected());
                    is_selected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
                }
                break;
            case 12 :
                if(item.ZhuangXiuGongShiBaoBei){
                    name.setTextColor(getResources().getColor(R.color.is_baobei));
                    phone.setTextColor(getResources().getColor(R.color.is_baobei));
                    is_baobei.setVisibility(View.VISIBLE);
                    is_selected.setVisibility(View.GONE);
                }else{
                    name.setSelected(item.isSelected());
                    phone.setSelected(item.isSelected());
                    is_selected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
                }

                break ;
            case 23 :
                name.setSelected(item.isSelected());
                phone.setSelected(item.isSelected());
                is_selected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
                break ;
            case 18 :
                name.setSelected(item.isSelected());
                phone.setSelected(item.isSelected());
                is_selected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
                break ;
            case 20 :
                if(item.JinRongTypeBaoBei){
                    name.setTextColor(getResources().getColor(R.color.is_baobei));
                    phone.setTextColor(getResources().getColor(R.color.is_baobei));
                    is_baobei.setVisibility(View.VISIBLE);
                    is_selected.setVisibility(View.GONE);
                }else{
                    name.setSelected(item.isSelected());
                    phone.setSelected(item.isSelected());
                    is_selected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
                }
                break ;
            case 22 :
                if(item.DiZhangFangBaoBei){
                    name.setTextColor(getResources().getColor(R.color.is_baobei));
                    phone.setTextColor(getResources().getColor(R.color.is_baobei));
                    is_baobei.setVisibility(View.VISIBLE);
                    is_selected.setVisibility(View.GONE);
                }else{
                    name.setSelected(item.isSelected());
                    phone.setSelected(item.isSelected());
                    is_selected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
                }
                break ;
        }
        return convertView;
    }

    @Override
    protected void updateViewState() {
        super.updateViewState();
        // Rebuilds the visible rows so the selection and reported styling match the current items.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * type picks the reported flag that both the click switch and the render switch use.
     */
    public static ClientPickAdapter newInstance(PostRequest directLoader ,String filterValue,int type) {
        ClientPickAdapter f = new ClientPickAdapter();
        f.listType = type;
        f.dataLoader = directLoader;
        f.firstPage = 1 ;
        f.pageKey = "Page" ;
        f.itemClass = KehuInfoItem.class ;
        f.filterValue = filterValue ;
        return f ;
    }

    @Override
    public String parseResponse(String result) {
        try {
            JSONObject json = new JSONObject(result) ;
            // A malformed body or a missing key falls back to the base parsing of the raw text.
            return json.getString("KeHuList") ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.parseResponse(result);
    }

    /**
     * A second call replaces the earlier listener; passing null stops notifications.
     */
    public void setListener(Callback listener) {
        this.listener = listener;
    }
}
