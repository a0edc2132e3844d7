/*
 * Drives the app's ad handling through Robolectric activities and checks the process-wide fields
 * of AdManager after each step. Every test starts from cleared ad state. Tests that need ads call
 * reportStoreInstall first, so the application's onCreate runs again with the store as the
 * installer. start() walks through the splash screen, the consent dialog and the timed delays to
 * MainActivity. It then marks the app as rated, so back goes to the ad and goodbye path instead of
 * the rating dialog. AsyncTasks run inline, so any loading they start is done before the next
 * assertion.
 */
package com.talrivo.music.movie.slideshow;

import static com.talrivo.music.movie.slideshow.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.promo.AdManager;
import app.data.PreferenceHelper;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.talrivo.music.movie.slideshow.activities.LibraryActivity;
import com.talrivo.music.movie.slideshow.activities.MainActivity;
import com.talrivo.music.movie.slideshow.activities.SelectedPhotoActivity;
import com.talrivo.music.movie.slideshow.activities.SplashActivity;
import com.talrivo.music.movie.slideshow.activities.ThankYouActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        // The ad fields are static and survive between tests in one process, so they are reset
        // before every test. Without this, an ad left over from one test could satisfy another
        // test's assertions.
        AppTestSupport.clearAds();
        // Runs every paused AsyncTask on the calling thread, so work started during activity setup
        // has finished by the time setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Starts the app as a user would, answering the consent form, up to the main screen. */
    MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the tasks that are already due, so the consent dialog is showing before it is read.
        idle(0);
        // Takes the first option of the consent list. The cast requires the latest dialog to be an
        // AlertDialog, or the test fails here.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // 3.5 s of simulated main-thread time lets any delayed step posted by the splash screen
        // run and start the next screen.
        idle(3500);
        MainActivity main = AppTestSupport.next(splash, MainActivity.class);
        // With "rated" stored, back skips the rating dialog, so these tests reach the interstitial
        // and goodbye path directly.
        PreferenceHelper.getInstance(main).editor.putBoolean("rated", true).commit();
        return main;
    }

    @Test
    public void storeInstallPreloadsInterstitialsAndLeavingShowsOneBeforeGoodbye() {
        AppTestSupport.reportStoreInstall();
        MainActivity main = start();
        // Right after start, before anything is shown, b() must be true on both AdMob objects and
        // isAdLoaded() on both Facebook objects.
        assertTrue(AdManager.admobInterstitial.b() && AdManager.admobFallbackInterstitial.b() && AdManager.facebookInterstitial.isAdLoaded() && AdManager.facebookFallbackInterstitial.isAdLoaded());
        // Back on the main screen sets b() on the first AdMob object to false and registers the
        // activity's adClosedHandler as AdManager.admobClosedCallback. No next screen is started
        // until the close is delivered.
        main.onBackPressed();
        assertFalse(AdManager.admobInterstitial.b());
        assertSame(main.adClosedHandler, AdManager.admobClosedCallback);
        assertNull(shadowOf(main).peekNextStartedActivity());
        idle(0);
        // Closed: the listener reloads the ad and the goodbye screen follows.
        assertTrue(AdManager.admobInterstitial.b());
        AppTestSupport.next(main, ThankYouActivity.class);
    }

    @Test
    public void eachPairShowsItsSecondAdWhenTheFirstIsUsed() {
        AppTestSupport.reportStoreInstall();
        start();
        // Worked case with a null argument: the first call returns true, the second also returns
        // true, the third returns false. After two calls b() is false on both objects, so each
        // call uses up one of the pair.
        assertTrue(AdManager.showAdmobInterstitial(null));
        assertTrue(AdManager.showAdmobInterstitial(null));
        assertFalse(AdManager.admobInterstitial.b() || AdManager.admobFallbackInterstitial.b());
        assertFalse(AdManager.showAdmobInterstitial(null));
        // The Facebook pair behaves the same way: true, true, then false.
        assertTrue(AdManager.showFacebookInterstitial(null));
        assertTrue(AdManager.showFacebookInterstitial(null));
        assertFalse(AdManager.showFacebookInterstitial(null));
        // One idle pass is enough for all four objects to report true again after being used.
        idle(0);
        assertTrue(AdManager.admobInterstitial.b() && AdManager.admobFallbackInterstitial.b() && AdManager.facebookInterstitial.isAdLoaded() && AdManager.facebookFallbackInterstitial.isAdLoaded());
    }

    @Test
    public void withoutStoreInstallNothingLoadsAndLeavingStillEnds() {
        // There is no reportStoreInstall here, so the installer is unset when the app checks it.
        MainActivity main = start();
        assertFalse(AdManager.admobInterstitial.b() || AdManager.admobFallbackInterstitial.b() || AdManager.facebookInterstitial.isAdLoaded() || AdManager.facebookFallbackInterstitial.isAdLoaded());
        // The Facebook native container stays empty as well when the app is not installed from the
        // store.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.fb_native_container)).getChildCount());
        main.onBackPressed();
        // Only the StartApp ad, loaded in initAds whatever the installer, is there to show.
        idle(0);
        // Back still ends on the goodbye screen with none of the four interstitials available.
        AppTestSupport.next(main, ThankYouActivity.class);
    }

    @Test
    public void facebookBannerReplacesTheOtherBannersOnTheSelectionScreen() {
        AppTestSupport.reportStoreInstall();
        SelectedPhotoActivity selection = Robolectric.buildActivity(SelectedPhotoActivity.class).setup().get();
        // With a store install, the selection screen hides the StartApp banner and the parent of
        // the AdMob banner, and puts one view into the Facebook banner container.
        assertEquals(View.GONE, selection.findViewById(R.id.startAppBanner).getVisibility());
        assertEquals(View.GONE, ((View) selection.findViewById(R.id.admob_banner).getParent()).getVisibility());
        assertEquals(1, ((ViewGroup) selection.findViewById(R.id.fb_banner_container)).getChildCount());
    }

    @Test
    public void nativeAdsTakeThePromoPlaceOnTheMainScreen() {
        AppTestSupport.reportStoreInstall();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.fb_native_container)).getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.myad_native_container).getVisibility());
        View adMobNative = main.findViewById(R.id.admob_native_container);
        // Visibility is checked on the grandparent of the AdMob native container, and its headline
        // must hold non-empty text.
        assertEquals(View.VISIBLE, ((View) adMobNative.getParent().getParent()).getVisibility());
        assertFalse(((TextView) adMobNative.findViewById(R.id.ad_headline)).getText().toString().isEmpty());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.admob_banner)).getChildCount());
    }

    @Test
    public void nativeBannerTakesThePromoPlaceInTheLibrary() {
        AppTestSupport.reportStoreInstall();
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) library.findViewById(R.id.fb_native_container)).getChildCount());
        assertEquals(View.GONE, library.findViewById(R.id.myad_native_container).getVisibility());
        assertEquals(1, ((ViewGroup) library.findViewById(R.id.admob_banner)).getChildCount());
    }

    @Test
    public void adRequestIsNonPersonalisedOnlyWhenConsentSaysSo() {
        // consent.a(...) is called with each status in turn. The request built afterwards carries
        // "npa" = "1" after NON_PERSONALIZED and has no "npa" after PERSONALIZED.
        ConsentInformation consent = ConsentInformation.a(RuntimeEnvironment.getApplication());
        consent.a(ConsentStatus.NON_PERSONALIZED, "test");
        assertEquals("1", AdManager.adRequestBuilder(RuntimeEnvironment.getApplication()).a().extras.getString("npa"));
        consent.a(ConsentStatus.PERSONALIZED, "test");
        assertNull(AdManager.adRequestBuilder(RuntimeEnvironment.getApplication()).a().extras.getString("npa"));
    }

    @Test
    public void goodbyeScreenReleasesTheFacebookInterstitials() {
        AppTestSupport.reportStoreInstall();
        start();
        // Building ThankYouActivity and then destroying it leaves neither Facebook interstitial
        // reporting isAdLoaded().
        Robolectric.buildActivity(ThankYouActivity.class).setup().destroy();
        assertFalse(AdManager.facebookInterstitial.isAdLoaded() || AdManager.facebookFallbackInterstitial.isAdLoaded());
    }
}
