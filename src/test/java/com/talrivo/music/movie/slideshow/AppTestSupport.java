/*
 * Helpers shared by the tests. They act on the Robolectric main looper, on the shadow of the
 * activity that started a screen, and on the static fields of AdManager and MyApplication.
 */
package com.talrivo.music.movie.slideshow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import ads.promo.AdManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Shared steps of the tests: time passing on the main thread, the next screen, a store install.
 */
public final class AppTestSupport {

    public static void idle(long millis) {
        // Runs the main-looper tasks that fall due within the next millis of simulated time. With
        // 0, only tasks already due are run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that "from" started last, as the system would, after checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // This consumes the recorded start. A second call on the same activity with no new start
        // gets null and fails on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Makes the host report the Play Store as the installer, then lets the app check it again. */
    public static void reportStoreInstall() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Sets the installer on Robolectric's package manager. onCreate is then called directly on
        // the existing application object, not through a new process.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        app.onCreate();
    }

    /** The ad state is process-wide; each test starts without ads. */
    public static void clearAds() {
        // Every static the ad code keeps is nulled, including both closed callbacks and the promo
        // config, so no test sees another test's ads or handlers.
        AdManager.admobFallbackInterstitial = null;
        AdManager.admobInterstitial = null;
        AdManager.facebookFallbackInterstitial = null;
        AdManager.facebookInterstitial = null;
        AdManager.startAppAd = null;
        AdManager.admobClosedCallback = null;
        AdManager.facebookClosedCallback = null;
        MyApplication.adConfig = null;
    }
}
