/*
 * Runs the launch sequence: onCreate sets consent debug options, starts the consent-info request
 * and reads two Remote Config keys in a completion callback. ConsentUpdateListener calls initAds,
 * which sets up the ad SDKs and shared AdManager interstitials and posts SplashDelayRunnable after
 * the given delay. Ads are loaded only when MyApplication.isPlayStoreInstall holds and the package
 * name matches. onDestroy cancels the pending post, and startMainActivity opens MainActivity and
 * finishes the splash.
 */
package com.talrivo.music.movie.slideshow.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import c.e.b.b.a.l;
import c.e.b.b.e.a.hn2;
import c.e.c.q.f_2;
import c.e.c.q.g_2;
import c.e.c.q.o;
import ads.promo.AdManager;
import ads.promo.AdmobInterstitialListener;
import ads.promo.FbInterstitialListener;
import ads.promo.PromoAdInfo;
import app.base.BaseActivity;
import app.base.SplashDelayRunnable;
import app.config.ConfigHelper;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.talrivo.music.movie.slideshow.MyApplication;
import com.talrivo.music.movie.slideshow.R;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    /** Runs the delayed start of the main screen; onDestroy removes it when the user leaves. */
    public final Handler handler = new Handler();

    /**
     * Reached from the consent listener on every outcome. AdManager.admobInterstitial is built only
     * when it is null, so a repeat call keeps the first instance and its listener.
     */
    public static void initAds(SplashActivity ctx, int delay) {

        // StartApp is initialised with its own splash turned off. A shared StartAppAd on the
        // application context starts loading now, so it is ready later.
        StartAppSDK.init(ctx, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        AdManager.startAppAd = new StartAppAd(ctx.getApplicationContext());
        AdManager.startAppAd.loadAd();
        hn2.c().a(ctx, null, null);
        AudienceNetworkAds.initialize(ctx);
        if (AdManager.admobInterstitial == null) {
            // The application context keeps the shared interstitial and its listener from holding
            // this short-lived activity.
            AdManager.admobInterstitial = new l(ctx.getApplicationContext());
            AdManager.admobInterstitial.a("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            AdManager.admobInterstitial.a(new AdmobInterstitialListener(ctx.getApplicationContext()));
        }
        // Without a matching install flag and package name, the interstitial exists but no request
        // is sent.
        if (MyApplication.isPlayStoreInstall && ctx.getPackageName().equals("com.talrivo.music.movie.slideshow")) {
            if (AdManager.admobInterstitial != null) {
                AdManager.admobInterstitial.a(AdManager.adRequestBuilder(ctx).a());
            }
        }
        // ctx.new binds the task to this splash instance, and execute runs doInBackground off the
        // main thread.
        ctx.new PreloadAdsTask().execute();
        // The splash's own handler runs on the main thread, and leaving the splash cancels it.
        ctx.handler.postDelayed(new SplashDelayRunnable(ctx),delay);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The device id is added to testDevices and the debug geography is set to the EEA, so on
        // that device the consent flow acts as if inside the EEA.
        ConsentInformation.a(SplashActivity.this).testDevices.add("YOUR_TEST_DEVICE_ID");
        ConsentInformation.a(this).debugGeography = DebugGeography.DEBUG_GEOGRAPHY_EEA;

        String[] publisherIds = {"YOUR_ADMOB_PUBLISHER_ID"};

        ConsentUpdateListener googleConsentListener = new ConsentUpdateListener(SplashActivity.this);
        ConsentInformation consentInformation = ConsentInformation.a(this);
        if (consentInformation.f()) {
            Log.i("ConsentInformation", "This request is sent from a test device.");
        } else {
            String id = consentInformation.b();
            Log.i("ConsentInformation", "Use ConsentInformation.getInstance(context).addTestDevice(\"" + id + "\") to get test ads on this device.");
        }
        // The request runs as a background task, and its outcome reaches ConsentUpdateListener.
        // The Remote Config work below goes on in parallel.
        new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors", consentInformation, Arrays.asList(publisherIds), googleConsentListener).execute();
        try {
            c.e.c.c_2 firebaseApp = c.e.c.c_2.e();
            firebaseApp.a();
            g_2 firebaseRemoteConfig = firebaseApp.d.a(o.class).a("firebase");
            // ConfigHelper.instance is created lazily, only if no earlier run has set it.
            if (ConfigHelper.instance == null) {
                ConfigHelper.instance = new ConfigHelper();
            }
            c.e.c.q.l.b_2 builder = new c.e.c.q.l.b_2();
            builder.c_4 = 300L;
            c.e.c.q.l settings = new c.e.c.q.l(builder, null);
            firebaseRemoteConfig.a(R.xml.remote_config_defaults);

            Tasks.call(firebaseRemoteConfig.c_4,
                    new f_2(firebaseRemoteConfig, settings));

            // Passing this activity scopes the listener to it, so the Tasks API drops the callback
            // when the activity stops. A task that ends after the splash is gone updates nothing.
            firebaseRemoteConfig.a().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> task) {
                            // Only a successful task updates the backup package name and the promo
                            // record; on failure both keep their earlier values.
                            if (task.isSuccessful()) {
                                task.getResult().booleanValue();

                                MyApplication.updatePackageName = firebaseRemoteConfig.a("back_up_app");

                                String configJSON = firebaseRemoteConfig.a("more_app_json");
                                Log.d("@@","Firebase: "+configJSON);
                                try {
                                    // All seven keys (pkg, name, dev, short_des, long_des, icon
                                    // and banner) must be present. getString throws on any missing
                                    // one, so a record without "banner" leaves
                                    // MyApplication.adConfig unchanged.
                                    JSONObject jsonObject = new JSONObject(configJSON);
                                    String pkgName = jsonObject.getString("pkg");
                                    String pkgTitle = jsonObject.getString("name");

                                    String devName = jsonObject.getString("dev");
                                    String shortDes = jsonObject.getString("short_des");
                                    String longDes = jsonObject.getString("long_des");
                                    String appIcon = jsonObject.getString("icon");
                                    String appBanner = jsonObject.getString("banner");

                                    MyApplication.adConfig = new PromoAdInfo(pkgName,pkgTitle,devName,shortDes,longDes,appIcon,appBanner);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });

        } catch (IllegalStateException e) {
            // An IllegalStateException from this setup is only printed. The consent request above
            // has already started, so the splash still goes on.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all callbacks cancels the pending SplashDelayRunnable, so it does not run for a
        // splash that is already gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds and loads the Facebook interstitial off the main thread.
     * AdManager.facebookInterstitial is created only when it is null.
     */
    public class PreloadAdsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            Context ctx = SplashActivity.this.getApplicationContext();
            if (AdManager.facebookInterstitial == null) {
                AdManager.facebookInterstitial = new InterstitialAd(ctx, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                AdManager.facebookInterstitial.setAdListener(new FbInterstitialListener(ctx));
            }

            // Same install and package check as in initAds; the test device hash is registered
            // just before loadAd.
            if (MyApplication.isPlayStoreInstall && ctx.getPackageName().equals("com.talrivo.music.movie.slideshow")) {
                if (AdManager.facebookInterstitial != null) {
                    Log.d("ADSSSSS", "loadFullAds");
                    AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_HASH");
                    AdManager.facebookInterstitial.loadAd();

                }
            }
            return null;
        }
    }

    /**
     * finish removes the splash from the back stack, so going back from MainActivity does not
     * return here.
     */
    public static void startMainActivity(SplashActivity ctx){

        Intent i = new Intent(ctx, MainActivity.class);
        ctx.startActivity(i);
        ctx.finish();

    }

}
