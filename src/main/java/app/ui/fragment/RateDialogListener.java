package app.ui.fragment;

import com.talrivo.music.movie.slideshow.adapter.MusicAdapter;

/**
 * Keeps the MusicFragment it was made for and declares nothing else.
 */
public class RateDialogListener implements MusicAdapter.OnMusicSelectedListener {
    public final MusicFragment fragment;

    public RateDialogListener(MusicFragment fragment){
        this.fragment = fragment;
    }

}
