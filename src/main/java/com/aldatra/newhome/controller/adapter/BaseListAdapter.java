/*
 * Generic base for list adapters that hold their own copy of BaseBean items. Subclasses supply
 * getView and read rows through the typed getItemAt, and the count comes straight from the copied
 * list.
 */
package com.aldatra.newhome.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.zalvotia.base.BaseBean;
import com.aldatra.newhome.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T extends  BaseBean>  extends BaseAdapter{
	
	protected List<T>  items ;
	protected LayoutInflater inflater;
	protected int highlightColor;
    protected int selectedPosition;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

	private Context context;

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public BaseListAdapter(Context context, List<T> items) {
		this.context	=	context;
		inflater 		= LayoutInflater.from(context);
		// Copying into a new ArrayList means later changes to the caller's list do not reach the
		// adapter. A null or empty argument leaves the adapter empty.
		this.items 		= new ArrayList<T>() ;
		if (items != null && items.size() > 0) {
			this.items.addAll(items);
		}
		highlightColor  = (context.getResources().getColor(R.color.default_green));
	}



	@Override
	public int getCount() {
		return items.size();
	}
	
	public T getItemAt(int position) {
		return items.get(position);
	}
	
	/**
	 * Ids are positions, so an item's id changes when the list around it changes.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

}
