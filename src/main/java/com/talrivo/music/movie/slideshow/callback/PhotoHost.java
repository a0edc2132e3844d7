package com.talrivo.music.movie.slideshow.callback;

/**
 * The screen that owns a photo list; PhotoAdapter's listeners reach it through this type.
 */
public interface PhotoHost {
}
