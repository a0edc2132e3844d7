/*
 * Handles events from a Facebook interstitial: on dismissal it queues the next load, then hands
 * control back to the screen through AdManager's shared static fields. The ad object and the
 * closed callback both live in AdManager, so whatever set them up must do so before an ad is
 * dismissed. Load and display errors and successful loads are only logged.
 */
package ads.promo;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.talrivo.music.movie.slideshow.MyApplication;
import com.talrivo.music.movie.slideshow.activities.MainActivity;

/**
 * Same flow as FbInterstitialListener, but it reloads AdManager.facebookFallbackInterstitial
 * instead of AdManager.facebookInterstitial.
 */
public final class FbInterstitialFallbackListener implements InterstitialAdListener {
    public final Context context;

    public FbInterstitialFallbackListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // All three conditions must hold to reload; the null check keeps a dismissal from failing
        // when AdManager never created the fallback ad.
        if (MyApplication.isPlayStoreInstall
                && context.getPackageName().equals("com.talrivo.music.movie.slideshow")
                && AdManager.facebookFallbackInterstitial != null) {
            Log.d("ADSSSSS", "loadFullAds");
            // The test device is registered again before every reload, not once at setup.
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
            // Loads the next ad only; showing it is left to code that reads
            // AdManager.facebookFallbackInterstitial.
            AdManager.facebookFallbackInterstitial.loadAd();
        }
        // Runs even without a reload; AdManager.facebookClosedCallback must be a
        // MainActivity.AdClosedHandler.
        if (AdManager.facebookClosedCallback != null) {
            ((MainActivity.AdClosedHandler) AdManager.facebookClosedCallback).onAdClosed();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Errors are only logged: there is no retry, and the closed callback is not called from
        // here.
        Log.d("ADSSSSS", "Error " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A successful load is only logged; no display is triggered.
        Log.d("ADSSSSS", "onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
