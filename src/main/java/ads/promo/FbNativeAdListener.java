/*
 * Renders a loaded Facebook native ad into the activity's fb_native_container and then tells
 * AdManager a native ad is on screen. The NativeAd to render is fixed at construction, and
 * onAdLoaded draws that object, not the Ad argument. Errors are only logged, so the container
 * keeps whatever it already held.
 */
package ads.promo;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.talrivo.music.movie.slideshow.R;

public final class FbNativeAdListener implements NativeAdListener {

    public final Activity activity;
    public final NativeAd nativeAd;

    public FbNativeAdListener(Activity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("ADSSSSS", "Native Error " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Styles the ad's button with the app's button_blue color and white text.
        NativeAdViewAttributes attributes = new NativeAdViewAttributes().setButtonColor(
                activity.getResources().getColor(R.color.button_blue)).setButtonTextColor(
                Color.WHITE);
        // Renders the NativeAd given to the constructor, so the listener must be attached to that
        // same ad.
        View adView = NativeAdView.render(activity, nativeAd, attributes);
        NativeAdLayout nativeAdLayout = activity.findViewById(R.id.fb_native_container);
        // Adds the view without clearing the layout, so a second load would place a second ad
        // beside the first; the layout must contain fb_native_container.
        nativeAdLayout.addView(adView);
        // Called only after the view is attached, so AdManager acts on an ad that is already
        // shown.
        AdManager.onNativeAdRendered(activity);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
