/*
 * Feeds a pager from two parallel lists, fragments and titles, which addFragment fills together so
 * that index i of each belongs to the same page. getItem, getCount and getPageTitle read both
 * lists by that position.
 */
package com.tortetec.peersremote.presentation.components;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fixed fragments with their tab titles, in the order they were added.
 */
public class SimplePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public SimplePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        // Tells the pager the count changed so the added page shows up; this class only appends,
        // so existing positions keep their fragments.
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

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
