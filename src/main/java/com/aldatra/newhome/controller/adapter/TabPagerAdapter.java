package com.aldatra.newhome.controller.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Page fragments come from the caller's lists by reference. getCount reports titles.size(), so fragments
 * must have at least that many entries.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	private List<String> titles;

	public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments,
                           List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo wraps indices past the title list. For example, 3 titles and position 4 give
		// the second title.
		return titles.get(position % titles.size());
	}

}
