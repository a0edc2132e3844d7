/*
 * Built by LibraryActivity from a file; equals is not overridden, so list removal matches by
 * identity.
 */
package com.talrivo.music.movie.slideshow.model;

import java.util.Date;

/**
 * A saved movie: its file path, its title (the file name) and the file's date.
 */
public class VideoAlbumItem {
    public String path;
    public String title;
    public Date date;

    public VideoAlbumItem(String path, String title, Date date) {
        this.path = path;
        this.title = title;
        this.date = date;
    }
}
