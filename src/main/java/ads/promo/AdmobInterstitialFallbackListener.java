/*
 * Listener for the fallback AdMob interstitial. On a() it reloads admobFallbackInterstitial with a
 * fresh consent-aware request, then resumes the app's flow through AdManager.admobClosedCallback.
 * a(int) does nothing.
 */
package ads.promo;

import android.content.Context;

import com.talrivo.music.movie.slideshow.MyApplication;
import com.talrivo.music.movie.slideshow.activities.MainActivity;

public final class AdmobInterstitialFallbackListener extends c.e.b.b.a.c_2 {

    /**
     * Used for the package-name check and to build the reload request.
     */
    public final Context context;

    public AdmobInterstitialFallbackListener(Context context) {
        this.context = context;
    }

    /**
     * Nothing is done here: no reload and no callback.
     */
    @Override
    public void a(int i) {
    }

    @Override
    public void a() {
        // Uses AdManager.admobFallbackInterstitial rather than AdManager.admobInterstitial, and
        // reloads only on store installs under this exact package.
        if (MyApplication.isPlayStoreInstall) {
            // Preload the next interstitial
            if (this.context.getPackageName().equals("com.talrivo.music.movie.slideshow") && AdManager.admobFallbackInterstitial != null) {
                // The new request goes through adRequestBuilder, so it follows the consent status
                // stored at this moment.
                AdManager.admobFallbackInterstitial.a(AdManager.adRequestBuilder(this.context).a());
            }
        }
        // Runs regardless; AdManager.admobClosedCallback must be a MainActivity.AdClosedHandler.
        if (AdManager.admobClosedCallback != null) {
            ((MainActivity.AdClosedHandler) AdManager.admobClosedCallback).onAdClosed();
        }
    }
}
