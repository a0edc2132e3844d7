/*
 * Adapter selection listener that holds the MusicFragment it was built for.
 */
package app.ui.fragment;

import com.talrivo.music.movie.slideshow.adapter.MusicAdapter;

/**
 * Keeps the MusicFragment it was made for and declares nothing else.
 */
public class MusicSelectBridge implements MusicAdapter.OnMusicSelectedListener {
    /**
     * Set once in the constructor.
     */
    public final MusicFragment fragment;

    public MusicSelectBridge(MusicFragment fragment){
        this.fragment = fragment;
    }

}
