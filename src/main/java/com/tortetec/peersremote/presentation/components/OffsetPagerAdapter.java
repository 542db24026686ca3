/*
 * Pager adapter over a symmetric range of pages around a centre. Each position is turned into a
 * signed offset from the middle before subclasses build the fragment and title. With maxOffset 3
 * there are 7 pages: position 0 is offset -3, position 3 is offset 0, and position 6 is offset 3.
 * getMiddlePos returns the position of offset 0.
 */
package com.tortetec.peersremote.presentation.components;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public abstract class OffsetPagerAdapter extends FragmentStatePagerAdapter {
    private final int middle;
    private final int count;

    /**
     * @param maxOffset - maximum offset in left and right directions
     */
    public OffsetPagerAdapter(FragmentManager fm, int maxOffset) {
        super(fm);
        count = maxOffset * 2 + 1;
        middle = maxOffset;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Fragment getItem(int position) {
        return getFragment(position - middle);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return getFragmentTitle(position - middle);
    }

    public final int getMiddlePos() {
        return middle;
    }

    public abstract Fragment getFragment(int offset);

    public abstract CharSequence getFragmentTitle(int offset);
}
