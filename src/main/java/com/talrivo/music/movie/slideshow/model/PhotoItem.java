/*
 * A plain mutable holder; nothing here checks that id is unique or that path exists.
 */
package com.talrivo.music.movie.slideshow.model;

/**
 * A picked photo: the id the photo list uses as its stable row id, and the file path.
 */
public class PhotoItem {
    public int id;
    public String path;

    public PhotoItem(int id, String path) {
        this.id = id;
        this.path = path;
    }
}
