package com.talrivo.music.movie.slideshow.activities;

import ads.promo.ConsentHelper;

/**
 * Keeps a reference to the update listener that asked for the consent form.
 */
public class ConsentFormListener2 implements ConsentHelper.ConsentCallback {

    public final ConsentUpdateListener listener;

    public ConsentFormListener2(ConsentUpdateListener listener){
        this.listener=listener;
    }
}
