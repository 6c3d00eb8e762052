package com.zalvotia.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a public list of fragments. Each change to the list is followed by
 * notifyDataSetChanged().
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    FragmentManager fragmentManager;
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.view.PagerAdapter#getItemPosition(java.lang.Object)
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE, so pages are recreated whenever the data changes
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page title is the "title" argument. Without one it falls back to super.getPageTitle.
        android.os.Bundle args = fragments.get(position).getArguments();
        CharSequence title = args == null ? null : args.getString("title");
        return title == null ? super.getPageTitle(position) : title;
    }

    /**
     * Empties the list and calls notifyDataSetChanged() so the pager drops every page.
     */
    public void clearFragments() {
        fragments.clear();
        notifyDataSetChanged();
    }
}
