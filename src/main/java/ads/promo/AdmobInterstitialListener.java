/*
 * Listener for the primary AdMob interstitial, the twin of the fallback listener but working on
 * AdManager.admobInterstitial. a() reloads that ad when allowed and then always tells the stored
 * close callback; a(int) is ignored.
 */
package ads.promo;

import android.content.Context;

import com.talrivo.music.movie.slideshow.MyApplication;
import com.talrivo.music.movie.slideshow.activities.MainActivity;

public final class AdmobInterstitialListener extends c.e.b.b.a.c_2 {

    /**
     * Supplies the package name and the request builder's context.
     */
    public final Context context;

    public AdmobInterstitialListener(Context context) {
        this.context = context;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a() {
        // Reloading happens only on store installs under this exact package name.
        if (MyApplication.isPlayStoreInstall) {
            // Preload the next interstitial
            if (this.context.getPackageName().equals("com.talrivo.music.movie.slideshow") && AdManager.admobInterstitial != null) {
                // Reloads the same object so it is ready for the next showAdmobInterstitial call.
                AdManager.admobInterstitial.a(AdManager.adRequestBuilder(this.context).a());
            }
        }
        // Runs even when no reload happened; AdManager.admobClosedCallback must be a
        // MainActivity.AdClosedHandler.
        if (AdManager.admobClosedCallback != null) {
            ((MainActivity.AdClosedHandler) AdManager.admobClosedCallback).onAdClosed();
        }
    }
}
