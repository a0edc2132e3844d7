/*
 * Reacts to a Facebook interstitial: after each dismissal it reloads the shared
 * AdManager.facebookInterstitial so another ad is ready, then returns control through
 * AdManager.facebookClosedCallback. Both the ad and the callback are static state in AdManager, so
 * they must be set before a dismissal arrives. All other events are logged or ignored.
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

public final class FbInterstitialListener implements InterstitialAdListener {
    /**
     * Used only for the package-name check that gates reloading.
     */
    public final Context context;

    public FbInterstitialListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloads AdManager.facebookInterstitial only on store installs under this exact package
        // name; a test device is registered just before each reload.
        if (MyApplication.isPlayStoreInstall
                && context.getPackageName().equals("com.talrivo.music.movie.slideshow")
                && AdManager.facebookInterstitial != null) {
            Log.d("ADSSSSS", "loadFullAds");
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
            // The null check above ensures loadAd runs only when AdManager has created the
            // interstitial.
            AdManager.facebookInterstitial.loadAd();
        }
        // Runs even without a reload; AdManager.facebookClosedCallback must be a
        // MainActivity.AdClosedHandler.
        if (AdManager.facebookClosedCallback != null) {
            ((MainActivity.AdClosedHandler) AdManager.facebookClosedCallback).onAdClosed();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Failures are logged and nothing else happens; the closed callback runs only from
        // onInterstitialDismissed.
        Log.d("ADSSSSS", "Error " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A successful load is only logged; showing the ad is left to the holder of
        // AdManager.facebookInterstitial.
        Log.d("ADSSSSS", "onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
