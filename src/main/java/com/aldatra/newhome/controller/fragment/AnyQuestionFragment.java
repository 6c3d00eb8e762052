/*
 * Shows a fixed list of question items, each row showing its WenTi text, and opens
 * AnyQuestionDetail with the tapped item. The list is given up front through newInstance, and
 * loadData does nothing, so no request loader, page key or item class is set.
 */
package com.aldatra.newhome.controller.fragment;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvotia.base.BaseListFragment;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.mine.baiwenbaida.AnyQuestionDetail;
import com.aldatra.newhome.controller.item.AnyQuestionItem;

import java.util.List;

public class AnyQuestionFragment extends BaseListFragment<AnyQuestionItem> {
	@Override
	public void onItemClick(final int i) {
		// A tap is ignored while the list is empty.
		if(getItems().size()>0){
			AnyQuestionItem item = getItem(i);
			startActivityWithItem(AnyQuestionDetail.class, item);
		}
	}
	@Override
	public void loadData() {
		
	}
	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent,int position) {
		View view = inflater.inflate(R.layout.fenlei_any_question,parent,false);
		AnyQuestionItem item = getItem(position);
		TextView tv = (TextView) view.findViewById(R.id.wenti);
		tv.setText(item.WenTi);
		return view;
	}
	/**
	 * Stores the given list on the new fragment as its rows.
	 */
	public static Fragment newInstance(List<AnyQuestionItem> items) {
		AnyQuestionFragment aqf = new AnyQuestionFragment();
		aqf.setItems(items);
		return aqf;
	}
}
