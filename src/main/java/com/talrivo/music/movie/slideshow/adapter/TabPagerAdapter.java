/*
 * Serves a list of fragments and their tab titles to a ViewPager. Callers fill fragments and
 * titles in the same order, because getItem and getPageTitle read the same index from each list.
 */
package com.talrivo.music.movie.slideshow.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for tab pages.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * getCount uses this list's size, so titles must hold at least as many entries, or
     * getPageTitle fails for the extra pages.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }



    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Treat every page as changed so pages are rebuilt on refresh
        return POSITION_NONE;
    }

}
