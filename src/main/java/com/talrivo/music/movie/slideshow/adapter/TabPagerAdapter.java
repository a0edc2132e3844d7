package com.talrivo.music.movie.slideshow.adapter;

import androidx.fragment.app.Fragment;

import b.l.a.q;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for tab pages.
 */
public class TabPagerAdapter extends q {

    /**
     * Pages and titles are parallel lists: the title at index i belongs to the fragment at i, so
     * both must be added together.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(b.l.a.j_2 fm) {
        super(fm);
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public Fragment b(int position) {
        return fragments.get(position);
    }



    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }

    @Override
    public int a(Object object) {
        // Treat every page as changed so pages are rebuilt on refresh
        return -2;
    }

}
