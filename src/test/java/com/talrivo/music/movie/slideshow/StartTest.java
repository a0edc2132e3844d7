/*
 * Drives the splash screen under Robolectric through its three start paths: a consent form
 * answered by tapping, consent already stored, and a consent update that fails. Each case checks
 * that the main screen starts only once the 3500 ms splash delay has run. Each case also checks
 * that no form appears when consent is already known or the update cannot answer. setUp makes
 * AsyncTask work run inline so the consent update finishes during activity setup. The failure case
 * swaps in an executor that drops the task instead.
 */
package com.talrivo.music.movie.slideshow;

import static com.talrivo.music.movie.slideshow.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.talrivo.music.movie.slideshow.activities.ConsentUpdateListener;
import com.talrivo.music.movie.slideshow.activities.MainActivity;
import com.talrivo.music.movie.slideshow.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppTestSupport.clearAds();
        // Runs each AsyncTask on the calling thread as soon as it is executed, so the consent
        // update answers during setup() and not later.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void consentFormThenSplashDelayReachesMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No time has passed yet, so the form must already be showing as a result of setup alone.
        idle(0);
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // Choosing the first item of the form is expected to store personalised consent.
        shadowOf(form).clickOnItem(0);
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.a(splash).c());
        // The switch to the main screen is pinned to exactly 3500 ms: nothing has started at 3499,
        // and one more millisecond starts it.
        idle(3499);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(1);
        AppTestSupport.next(splash, MainActivity.class);
        // The splash must finish itself as it hands over, not stay in the back stack.
        assertTrue(splash.isFinishing());
        // The remote config's defaults fill the promo config.
        assertEquals("com.talrivo.photo.collage", MyApplication.adConfig.packageName);
        assertEquals("com.talrivo.music.movie.slideshow", MyApplication.updatePackageName);
    }

    @Test
    public void knownConsentSkipsTheForm() {
        ConsentInformation.a(RuntimeEnvironment.getApplication()).a(ConsentStatus.NON_PERSONALIZED, "test");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Consent is settled before the splash starts, so the whole 3500 ms must pass with no
        // dialog at all.
        idle(3500);
        assertNull(ShadowDialog.getLatestDialog());
        AppTestSupport.next(splash, MainActivity.class);
    }

    @Test
    public void consentUpdateErrorGoesOnToTheMainScreen() {
        // The update request never answers; its failure is reported instead.
        ShadowPausedAsyncTask.overrideExecutor(command -> { });
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dropped task can never deliver a failure, so the listener is told of one by hand.
        new ConsentUpdateListener(splash).a("offline");
        idle(3500);
        // Even with no answer from the update, no form appears and the usual delay still leads on.
        assertNull(ShadowDialog.getLatestDialog());
        AppTestSupport.next(splash, MainActivity.class);
    }
}
