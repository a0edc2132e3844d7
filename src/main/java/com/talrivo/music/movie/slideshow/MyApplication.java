/*
 * Runs once per process, before any screen. It records in a static flag whether the package
 * manager names the Play Store as installer, which the screens' loadAds methods read, and then
 * passes the application to c.e.c.c_2.initializeApp.
 */
package com.talrivo.music.movie.slideshow;

import android.app.Application;

import ads.promo.PromoAdInfo;

/**
 * Tells whether the store installed the app, holds the promo config read at start and starts the
 * remote config.
 */
public class MyApplication extends Application {

    /**
     * True only when the installer is the Play Store; every ad load is gated on it.
     */
    public static boolean isPlayStoreInstall;
    public static PromoAdInfo adConfig;
    public static String updatePackageName;

    @Override
    public void onCreate() {
        super.onCreate();
        // Calling equals on the literal means a null installer, as for a sideloaded install,
        // yields false instead of throwing.
        isPlayStoreInstall = "com.android.vending".equals(
                getPackageManager().getInstallerPackageName(getPackageName()));
        c.e.c.c_2.initializeApp(this);
    }
}
