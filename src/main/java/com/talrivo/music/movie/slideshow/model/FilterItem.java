/*
 * A plain holder with mutable public fields; MovieActivity.onFilterChange reads only filter and
 * passes it on, null included.
 */
package com.talrivo.music.movie.slideshow.model;

import c.g.a.p.a_2;

/**
 * A colour filter for the movie: its preview image, its label and the filter it applies (null for
 * none).
 */
public class FilterItem {
    public int image;
    public String name;
    public a_2 filter;

    public FilterItem(int image, String name, a_2 filter) {
        this.image = image;
        this.name = name;
        this.filter = filter;
    }
}
