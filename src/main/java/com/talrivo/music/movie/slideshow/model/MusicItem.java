/*
 * A plain holder; MovieActivity finds the track by the list position the music panel reports, so
 * list order matters.
 */
package com.talrivo.music.movie.slideshow.model;

/**
 * A music track for the movie: its label, its image and its raw resource (0 for no music).
 */
public class MusicItem {
    public String name;
    public int image;
    public int track;

    public MusicItem(String name, int image, int track) {
        this.name = name;
        this.image = image;
        this.track = track;
    }
}
