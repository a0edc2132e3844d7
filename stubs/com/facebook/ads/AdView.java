// Stand-in for the Facebook Audience Network banner: a load shows a labelled placeholder of the
// size's height and reports it loaded.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final AdSize adSize;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * onAdLoaded runs synchronously inside loadAd and onError never fires, unlike Audience
     * Network, which loads from the network asynchronously.
     */
    public void loadAd() {
        float density = getResources().getDisplayMetrics().density;
        removeAllViews();
        addView(NativeAdView.placeholder(getContext(), null, (int) (adSize.height * density)));
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }
}
