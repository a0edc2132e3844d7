/*
 * Renders a loaded Facebook native banner into fb_native_container with a fixed-height template,
 * then notifies AdManager. It mirrors the full native listener, but it takes a NativeBannerAd and
 * uses NativeBannerAdView. Load errors are only logged and leave the container unchanged. Clicks,
 * impressions and media downloads are ignored.
 */
package ads.promo;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.talrivo.music.movie.slideshow.R;

public final class FbNativeBannerAdListener implements NativeAdListener {

    public final Activity activity;
    public final NativeBannerAd nativeBannerAd;

    public FbNativeBannerAdListener(Activity activity, NativeBannerAd nativeBannerAd) {
        this.activity = activity;
        this.nativeBannerAd = nativeBannerAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Nothing is rendered on error and AdManager.onNativeAdRendered is not called.
        Log.d("ADSSSSS", "Native Error " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Uses the same button styling as the full native ad, so both formats look alike.
        NativeAdViewAttributes attributes = new NativeAdViewAttributes().setButtonColor(
                activity.getResources().getColor(R.color.button_blue)).setButtonTextColor(
                Color.WHITE);
        // HEIGHT_100 selects the template's fixed-height layout; the NativeBannerAd from
        // construction is drawn, not the Ad argument.
        View adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, attributes);
        NativeAdLayout nativeAdLayout = activity.findViewById(R.id.fb_native_container);
        // Appends without removing earlier children, and the layout must contain
        // fb_native_container.
        nativeAdLayout.addView(adView);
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
