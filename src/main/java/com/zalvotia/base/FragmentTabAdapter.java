package com.zalvotia.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.r;
import android.support.v4.app.t;

import java.util.ArrayList;

/**
 * Pager adapter over a public list of fragments. Each change to the list is followed by c().
 */
public class FragmentTabAdapter extends t {

    r fragmentManager;
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    public FragmentTabAdapter(r fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        c();
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.view.PagerAdapter#getItemPosition(java.lang.Object)
     */
    @Override
    public int a(Object object) {
        // POSITION_NONE, so pages are recreated whenever the data changes
        return -2;
    }

    @Override
    public CharSequence c(int position) {
        // The page title is the "title" argument. Without one it falls back to super.c(position).
        CharSequence title = fragments.get(position).getArguments().getString("title");
        return title == null ? super.c(position) : title;
    }

    /**
     * Empties the list and calls c() so the pager drops every page.
     */
    public void clearFragments() {
        fragments.clear();
        c();
    }
}
