/*
 * Shows a paged list of client rows, each with the name followed by gender text and the phone
 * number. Each response's "KeHuList" field is used as the item data. newInstance sets the request,
 * first page 1, "Page" parameter and item class; clicks and loadData are no-ops.
 */
package com.aldatra.newhome.controller.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvotia.base.BaseListFragment;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.item.KehuItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientListAdapter extends BaseListFragment<KehuItem> {

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void loadData() {

    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
        View convertView = inflater.inflate(R.layout.mine_kehu, parent, false);
        KehuItem item = getItem(position);
        TextView name = findView(convertView ,R.id.name);
        TextView phone = findView(convertView ,R.id.phone);
        // The gender text is appended straight after the name with no separator.
        name.setText(item.UserName + item.XingBie);
        phone.setText(item.DianHua);
        return convertView;
    }

    public static ClientListAdapter newInstance(PostRequest directLoader) {
        ClientListAdapter f = new ClientListAdapter();
        f.dataLoader = directLoader;
        f.firstPage = 1 ;
        f.pageKey = "Page" ;
        f.itemClass = KehuItem.class ;
        return f ;
    }

    @Override
    public String parseResponse(String result) {
        try {
            JSONObject json = new JSONObject(result) ;
            // A malformed body or a missing "KeHuList" key raises JSONException, and the raw text
            // then goes to the base parsing.
            return json.getString("KeHuList") ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.parseResponse(result);
    }
}
