/*
 * Wraps the SelectedPhotoActivity instance as a PhotoHost, so the photo list's listeners hold a
 * typed way back to that screen.
 */
package com.talrivo.music.movie.slideshow.host;

import com.talrivo.music.movie.slideshow.activities.SelectedPhotoActivity;
import com.talrivo.music.movie.slideshow.callback.PhotoHost;

/**
 * Lets the photo list's listeners reach the selection screen.
 */
public class SelectedPhotoHost implements PhotoHost {
    public final SelectedPhotoActivity activity;

    public SelectedPhotoHost(SelectedPhotoActivity activity) {
        this.activity = activity;
    }
}
