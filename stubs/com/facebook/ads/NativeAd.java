// Stand-in for the Facebook Audience Network native ad: a load fills at once.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * onMediaDownloaded is never called in this stub, though Audience Network calls it once the
     * ad's media is downloaded.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }
}
