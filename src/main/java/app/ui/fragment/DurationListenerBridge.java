package app.ui.fragment;

import com.talrivo.music.movie.slideshow.adapter.FilterAdapter;

/**
 * Keeps the FilterFragment it was made for and declares nothing else.
 */
public class DurationListenerBridge implements FilterAdapter.OnFilterSelectedListener {
    public final FilterFragment fragment;

    public DurationListenerBridge(FilterFragment fragment){
        this.fragment = fragment;
    }

}
