/*
 * Two buttons lead to photo selection or to the library. onCreate binds the promo views and calls
 * loadAds. loadAds builds a banner, a native ad and a native ad view wired to its asset views,
 * and, once per process, two fallback interstitials kept in static AdManager fields; every request
 * is sent only under the install and package check. Back goes through the rating check to
 * showAdThenFinish, which tries the interstitials in turn and always ends in onAdClosed, either
 * through adClosedHandler or directly.
 */
package com.talrivo.music.movie.slideshow.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import c.e.b.b.a.d_2;
import c.e.b.b.a.e_2;
import c.e.b.b.a.h_2;
import c.e.b.b.a.l;
import ads.promo.AdFlowCallback;
import ads.promo.AdManager;
import ads.promo.AdmobInterstitialFallbackListener;
import ads.promo.FbInterstitialFallbackListener;
import ads.promo.FbNativeAdListener;
import ads.promo.PromoAdBinder;
import ads.promo.StartAppAdListener;
import ads.promo.UnifiedNativeAdBinder;
import app.base.BaseActivity;
import app.data.PreferenceHelper;
import app.ui.dialog.RateDialog;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.talrivo.music.movie.slideshow.MyApplication;
import com.talrivo.music.movie.slideshow.R;

/**
 * The main screen: create a movie or open the saved ones. Leaving asks for a rating, then shows an
 * interstitial before the goodbye screen.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Told when an interstitial shown on leaving closes. The ad listeners cast their callback to
     * this type.
     */
    public interface AdClosedHandler extends AdFlowCallback {
        void onAdClosed();
    }

    /**
     * A single handler is given to every interstitial path, so whichever ad shows, its close lands
     * in onAdClosed.
     */
    public final AdClosedHandler adClosedHandler = new AdClosedHandler() {
        @Override
        public void onAdClosed() {
            MainActivity.this.onAdClosed();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnCreateMovie).setOnClickListener(this);
        findViewById(R.id.btnMyVideos).setOnClickListener(this);
        PromoAdBinder.bindPromoBanner(this);
        PromoAdBinder.bindNativePromo(this);
        loadAds();
    }

    /**
     * Sets up this screen's banner and native ads and the fallback interstitials; they load only
     * for Play Store installs under this exact package name.
     */
    public final void loadAds() {
        h_2 banner = addBanner();

        // Built only while the static field is null, and with the application context, so the
        // object outlives this activity and later visits reuse it.
        if (AdManager.admobFallbackInterstitial == null) {
            AdManager.admobFallbackInterstitial = new l(getApplicationContext());
            AdManager.admobFallbackInterstitial.a("YOUR_ADMOB_INTERSTITIAL_UNIT_ID_2");
            AdManager.admobFallbackInterstitial.a(new AdmobInterstitialFallbackListener(getApplicationContext()));
        }
        if (AdManager.facebookFallbackInterstitial == null) {
            AdManager.facebookFallbackInterstitial = new InterstitialAd(getApplicationContext(), "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_2");
            AdManager.facebookFallbackInterstitial.setAdListener(new FbInterstitialFallbackListener(getApplicationContext()));
        }

        NativeAd nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new FbNativeAdListener(this, nativeAd));

        // Inflated with no parent, because it is added to the container by hand below; its asset
        // views are registered before any ad arrives.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ViewGroup adContainer = findViewById(R.id.admob_native_container);
        adContainer.addView(adView);
        d_2 nativeLoader = new d_2(this, "YOUR_ADMOB_NATIVE_UNIT_ID",
                new UnifiedNativeAdBinder(adView, adContainer, findViewById(R.id.myad_native_container)));

        if (MyApplication.isPlayStoreInstall && getPackageName().equals("com.talrivo.music.movie.slideshow")) {
            // One request is built and shared by the banner, the interstitial and the native
            // loader.
            e_2 request = AdManager.adRequestBuilder(this).a();
            banner.a(request);
            // a(request) is called only while b() returns false.
            if (!AdManager.admobFallbackInterstitial.b()) {
                AdManager.admobFallbackInterstitial.a(request);
            }
            // A Facebook interstitial that is already loaded is kept instead of being loaded
            // again.
            if (!AdManager.facebookFallbackInterstitial.isAdLoaded()) {
                AdManager.facebookFallbackInterstitial.loadAd();
            }
            nativeAd.loadAd();
            nativeLoader.a(request);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCreateMovie:
                startActivity(new Intent(this, SelectedPhotoActivity.class));
                break;
            case R.id.btnMyVideos:
                startActivity(new Intent(this, LibraryActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Asks for a rating first, unless the user already rated.
     */
    @Override
    public void onBackPressed() {
        // A user who has already rated goes straight to the ad; otherwise the rating dialog is
        // shown, and this method does nothing more.
        if (PreferenceHelper.getInstance(this).isRated()) {
            showAdThenFinish();
        } else {
            new RateDialog(this, true).show();
        }
    }

    /**
     * Shows an AdMob, else a Facebook, else a ready StartApp interstitial; the goodbye screen
     * follows when it closes, or at once when none was shown.
     */
    public void showAdThenFinish() {
        // || short-circuits, so the Facebook interstitial is tried only when the AdMob call
        // returns false, and at most one ad is shown.
        if (AdManager.showAdmobInterstitial(adClosedHandler) || AdManager.showFacebookInterstitial(adClosedHandler)) {
            return;
        }
        // Null and isReady are checked before showAd; a false result from showAd falls through as
        // well.
        if (AdManager.startAppAd != null && AdManager.startAppAd.isReady() && AdManager.startAppAd.showAd(new StartAppAdListener(adClosedHandler))) {
            return;
        }
        // No ad was shown, so this continues at once along the path a closed ad would take.
        onAdClosed();
    }

    public void onAdClosed() {
        // finish() follows the start, so going back from the goodbye screen does not return here.
        startActivity(new Intent(this, ThankYouActivity.class));
        finish();
    }
}
