package com.aldatra.newhome.controller.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.r;
import android.support.v4.app.t;

import java.util.List;

/**
 * Page fragments come from the caller's lists by reference. b reports titles.size(), so fragments
 * must have at least that many entries.
 */
public class TabPagerAdapter extends t {

	private List<Fragment> fragments;

	private List<String> titles;

	public TabPagerAdapter(r fm, List<Fragment> fragments,
                           List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment a(int position) {
		return fragments.get(position);
	}

	@Override
	public int b() {
		return titles.size();
	}

	@Override
	public CharSequence c(int position) {
		// The modulo wraps indices past the title list. For example, 3 titles and position 4 give
		// the second title.
		return titles.get(position % titles.size());
	}

}
