/*
 * Keeps the app's ad objects in static fields that the screens and ad listeners share, and decides
 * which interstitial to show. Each show method picks the primary ad when it is loaded, otherwise
 * the fallback, and stores the caller's callback before showing it. The AdMob close listeners
 * later read that stored callback, so a show call must come before the close event it expects.
 * Requests built by adRequestBuilder carry the consent choice, and the Facebook banner loads only
 * on a store install under this exact package name.
 */
package ads.promo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import c.e.b.b.a.e_2;
import c.e.b.b.a.l;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.talrivo.music.movie.slideshow.MyApplication;
import com.talrivo.music.movie.slideshow.R;

/**
 * The app's ad state and ad flow: the preloaded interstitials, the StartApp ad, and the callbacks
 * to tell when a shown interstitial closes.
 */
public class AdManager {
    /**
     * AdMob interstitials: admobInterstitial is shown first, admobFallbackInterstitial when it is
     * not loaded.
     */
    public static l admobFallbackInterstitial, admobInterstitial;
    /**
     * Facebook interstitials: facebookInterstitial is shown first, facebookFallbackInterstitial
     * when it is not loaded.
     */
    public static InterstitialAd facebookFallbackInterstitial, facebookInterstitial;
    public static StartAppAd startAppAd;
    /**
     * Told when the AdMob or Facebook interstitial shown last closes.
     */
    public static AdFlowCallback admobClosedCallback, facebookClosedCallback;

    /**
     * The ad request builder, asking for non-personalised ads when the stored consent says so.
     */
    public static e_2.a_2 adRequestBuilder(Context context) {
        e_2.a_2 builder = new e_2.a_2();
        // Only a stored NON_PERSONALIZED status adds the extra; any other consent status leaves
        // the builder without extras.
        if (ConsentInformation.a(context).c() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.a(extras);
        }
        return builder;
    }

    /**
     * Shows a loaded AdMob interstitial and answers whether one was shown.
     */
    public static boolean showAdmobInterstitial(AdFlowCallback callback) {
        // Takes admobInterstitial when it is non-null and its b() answers true, else
        // admobFallbackInterstitial under the same test, else null.
        l ad = admobInterstitial != null && admobInterstitial.b() ? admobInterstitial
                : admobFallbackInterstitial != null && admobFallbackInterstitial.b() ? admobFallbackInterstitial : null;
        if (ad == null) {
            return false;
        }
        // The callback is replaced only when an ad is about to show, so a false return keeps the
        // previous callback and leaves the caller to continue its own flow.
        admobClosedCallback = callback;
        ad.c();
        return true;
    }

    /**
     * Shows a loaded Facebook interstitial and answers whether one was shown.
     */
    public static boolean showFacebookInterstitial(AdFlowCallback callback) {
        InterstitialAd ad = facebookInterstitial != null && facebookInterstitial.isAdLoaded() ? facebookInterstitial
                : facebookFallbackInterstitial != null && facebookFallbackInterstitial.isAdLoaded() ? facebookFallbackInterstitial : null;
        if (ad == null) {
            return false;
        }
        // The callback is stored before show(), so it is replaced even when show() then returns
        // false.
        facebookClosedCallback = callback;
        return ad.show();
    }

    /**
     * Loads the Facebook banner into the screen's banner area, in its own container.
     */
    public static void loadFacebookBanner(Activity activity, AdSize adSize) {
        // The view is built for this activity with the given size and added to fb_banner_container
        // before any load.
        AdView adView = new AdView(activity, "YOUR_FB_BANNER_PLACEMENT_ID", adSize);
        ((ViewGroup) activity.findViewById(R.id.fb_banner_container)).addView(adView);
        adView.setAdListener(new FbBannerListener(activity));
        // On any other install or package the banner stays in its container but never loads.
        if (MyApplication.isPlayStoreInstall && activity.getPackageName().equals("com.talrivo.music.movie.slideshow")) {
            adView.loadAd();
        }
    }

    /**
     * Runs once a native ad is rendered: the promo placeholder gives way to it.
     */
    public static void onNativeAdRendered(Activity activity) {
        // Null when the current layout has no myad_native_container, so screens without the
        // placeholder are left alone.
        View placeholder = activity.findViewById(R.id.myad_native_container);
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
    }
}
