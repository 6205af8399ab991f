/*
 * Serves a fixed list of fragments to a ViewPager. The page count comes from the fragment list,
 * while titles are read at the same index, so titles must have at least as many entries as there
 * are fragments.
 */
package com.raldetor.luping.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one fragment each, titled by the string of the same index.
 */
public class MainPageAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final ArrayList<Fragment> fragments;

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem is only
     * asked for positions that have not yet been added.
     */
    public MainPageAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
