package app.ui.fragment;

import com.talrivo.music.movie.slideshow.adapter.FilterAdapter;

/**
 * Keeps the ExportFragment it was made for and declares nothing else.
 */
public class DurationListenerBridge implements FilterAdapter.OnFilterSelectedListener {
    public final ExportFragment fragment;

    public DurationListenerBridge(ExportFragment fragment){
        this.fragment = fragment;
    }

}
