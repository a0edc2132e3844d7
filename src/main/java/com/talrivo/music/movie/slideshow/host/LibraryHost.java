/*
 * Wraps the LibraryActivity instance so the video adapter, which takes an OnAlbumSelectedListener,
 * holds a typed way back to that screen.
 */
package com.talrivo.music.movie.slideshow.host;

import com.talrivo.music.movie.slideshow.activities.LibraryActivity;
import com.talrivo.music.movie.slideshow.adapter.VideoAlbumAdapter;

/**
 * Lets the video list's listeners reach the library screen.
 */
public class LibraryHost implements VideoAlbumAdapter.OnAlbumSelectedListener {
    public final LibraryActivity activity;

    public LibraryHost(LibraryActivity activity) {
        this.activity = activity;
    }
}
