// Stand-in for the StartApp interstitial: a load is ready at once; a show consumes the ad,
// reports it displayed and posts its hiding to the main looper.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    /** The one-shot interstitial: the placeholder shows nothing and has no one to tell. */
    public static void showAd(Context context) {
    }

    /**
     * No network request is made here, unlike the StartApp SDK, where the ad becomes ready only
     * after a fetch completes.
     */
    public void loadAd() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(final AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        listener.adDisplayed(this);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.adHidden(StartAppAd.this);
            }
        });
        return true;
    }
}
