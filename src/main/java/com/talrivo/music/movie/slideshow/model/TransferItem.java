/*
 * A plain holder; MovieActivity.onTransferSelected reads only type and passes it on, so image and
 * name are not used there.
 */
package com.talrivo.music.movie.slideshow.model;

import c.g.a.b_2;

/**
 * A transition between photos: its icon, its label and the renderer's transfer type.
 */
public class TransferItem {
    public int image;
    public String name;
    public b_2 type;

    public TransferItem(int image, String name, b_2 type) {
        this.image = image;
        this.name = name;
        this.type = type;
    }
}
