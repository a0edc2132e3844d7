/*
 * Receives the outcome of the consent-info request that SplashActivity starts and hands the
 * status, with the label "programmatic", to the shared ConsentInformation. It then either shows
 * the consent form or calls SplashActivity.initAds with a 3500 ms delay.
 */
package com.talrivo.music.movie.slideshow.activities;

import android.util.Log;

import ads.promo.ConsentHelper;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final SplashActivity activity;

    public ConsentUpdateListener(SplashActivity activity){
        this.activity=activity;
    }
    @Override
    public void a(ConsentStatus consentStatus) {
        Log.d("XXXXXX", "onConsentInfoUpdated "+consentStatus.toString());
        ConsentInformation consentInformation = ConsentInformation.a(activity);
        consentInformation.a(consentStatus, "programmatic");
        // Only an UNKNOWN status inside this branch leads to the form, whose callback wraps this
        // listener. Every other status, the else branch and the failure callback below go straight
        // to initAds.
        if(ConsentInformation.a(activity).d()) {
            if (consentStatus == ConsentStatus.UNKNOWN) {
                ConsentHelper.showConsentForm(activity, new ConsentFormCallback(this));
            } else {
                SplashActivity.initAds(activity,3500);
            }
        }else {
            SplashActivity.initAds(activity,3500);
        }
    }

    @Override
    public void a(String errorDescription) {
        Log.d("XXXXXX", "onFailedToUpdateConsentInfo "+errorDescription);
        SplashActivity.initAds(activity,3500);

    }
}
