/*
 * Adapter selection listener that holds the FilterFragment it was built for.
 */
package app.ui.fragment;

import com.talrivo.music.movie.slideshow.adapter.FilterAdapter;

/**
 * Keeps the FilterFragment it was made for and declares nothing else.
 */
public class FilterSelectBridge implements FilterAdapter.OnFilterSelectedListener {
    /**
     * Set once in the constructor.
     */
    public final FilterFragment fragment;

    public FilterSelectBridge(FilterFragment fragment){
        this.fragment = fragment;
    }

}
