/*
 * Bridges the consent helper back into the splash flow: when consent finishes, it takes the
 * activity held by the stored listener and calls SplashActivity.initAds with it and 3500.
 */
package com.talrivo.music.movie.slideshow.activities;

import ads.promo.ConsentHelper;

/**
 * Keeps a reference to the update listener that asked for the consent form.
 */
public class ConsentFormCallback implements ConsentHelper.ConsentCallback {

    /**
     * Set once; a null listener fails only later, when onConsentFinished dereferences it.
     */
    public final ConsentUpdateListener listener;

    public ConsentFormCallback(ConsentUpdateListener listener){
        this.listener=listener;
    }

    /**
     * Like every other consent outcome, the form's answer goes on to start the ads.
     */
    @Override
    public void onConsentFinished() {
        SplashActivity.initAds(listener.activity, 3500);
    }
}
