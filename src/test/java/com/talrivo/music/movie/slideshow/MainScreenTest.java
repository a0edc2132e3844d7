/*
 * Checks the main screen's navigation buttons and its own promo area. The promo area reads the
 * static MyApplication.adConfig, which is set before the activity is built. clearAds in setUp
 * resets it, so the PromoAdInfo placed here does not reach other tests. Tapping the native or
 * banner promo opens the promoted app's store page, or shows a toast when no activity can open it.
 */
package com.talrivo.music.movie.slideshow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.promo.PromoAdInfo;

import com.talrivo.music.movie.slideshow.activities.LibraryActivity;
import com.talrivo.music.movie.slideshow.activities.MainActivity;
import com.talrivo.music.movie.slideshow.activities.SelectedPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        AppTestSupport.clearAds();
    }

    @Test
    public void buttonsOpenSelectionAndLibrary() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnCreateMovie).performClick();
        assertEquals(SelectedPhotoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btnMyVideos).performClick();
        assertEquals(LibraryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void promoAreaShowsTheConfigAndOpensItsStorePage() {
        // PromoAdInfo takes its fields by position. The test relies on the first being the package
        // for the store page, the second the title and the fifth the long description.
        MyApplication.adConfig = new PromoAdInfo("com.example.promo", "Promo", "Dev", "Short", "Long", "android.resource://x/1", "android.resource://x/2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Promo", ((TextView) main.findViewById(R.id.myad_title)).getText().toString());
        ViewGroup nativePromo = main.findViewById(R.id.myad_native_container);
        assertEquals("Long", ((TextView) nativePromo.findViewById(R.id.myad_des_long)).getText().toString());
        nativePromo.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.promo", store.getDataString());

        // With no app that can open the page, a toast says so.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.myad_banner_container).performClick();
        assertEquals("Couldn't find PlayStore on this device", ShadowToast.getTextOfLatestToast());
    }
}
