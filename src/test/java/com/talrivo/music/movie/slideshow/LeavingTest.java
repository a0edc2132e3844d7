/*
 * Covers leaving the main screen: the rating dialog, its stars, its submit and later buttons, and
 * the goodbye screen. Each test builds a fresh MainActivity after clearing ad state. backForRating
 * presses back and returns the RateDialog that appears. The rated flag stored through
 * PreferenceHelper decides whether back shows that dialog or goes straight on.
 */
package com.talrivo.music.movie.slideshow;

import static com.talrivo.music.movie.slideshow.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.PreferenceHelper;
import app.ui.dialog.RateDialog;

import com.talrivo.music.movie.slideshow.activities.MainActivity;
import com.talrivo.music.movie.slideshow.activities.ThankYouActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LeavingTest {
    MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.clearAds();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    RateDialog backForRating() {
        main.onBackPressed();
        // The cast relies on back having shown a RateDialog as the latest dialog.
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void starsSetTheLabelAndSubmitFollowsTheRating() throws InterruptedException {
        RateDialog dialog = backForRating();
        // The animation loads in the background; its progress shows once it is there.
        while (dialog.lottieView.getComposition() == null) {
            idle(0);
            Thread.sleep(5);
        }
        dialog.findViewById(R.id.star_3).performClick();
        for (int i = 0; i < 5; i++) {
            // Worked case: after tapping star 3, indices 0 to 2 must show ic_star and indices 3
            // and 4 ic_star_blur.
            int expected = i < 3 ? R.drawable.ic_star : R.drawable.ic_star_blur;
            assertEquals(expected, shadowOf(((ImageView) dialog.findViewById(new int[]{R.id.star_1, R.id.star_2,
                    R.id.star_3, R.id.star_4, R.id.star_5}[i])).getDrawable()).getCreatedFromResId());
        }
        assertEquals(main.getString(R.string.rating_dialog_feedback_title), ((TextView) dialog.findViewById(R.id.tv_submit)).getText().toString());
        // Three of five stars put the animation at 0.6 progress, within 0.01.
        assertEquals(0.6f, dialog.lottieView.getProgress(), 0.01f);
        // With three stars, submit starts a chooser wrapping an ACTION_SEND intent rather than
        // opening the store page.
        dialog.findViewById(R.id.tv_submit).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Re-rating to five stars in the same dialog switches the label to the submit text. Submit
        // then opens the app's store page and stores the rated flag.
        dialog.findViewById(R.id.star_5).performClick();
        assertEquals(main.getString(R.string.rating_dialog_submit), ((TextView) dialog.findViewById(R.id.tv_submit)).getText().toString());
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(PreferenceHelper.getInstance(main).isRated());
    }

    @Test
    public void submitWithoutStarShakesTheStars() {
        RateDialog dialog = backForRating();
        // Submit with no star chosen starts an animation on the rating bar and starts no activity.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertNotNull(dialog.findViewById(R.id.scaleRatingBar).getAnimation());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void laterShowsTheGoodbyeScreenWhichClosesItself() {
        backForRating().findViewById(R.id.tv_later).performClick();
        // Later finishes the main screen and starts the goodbye screen. That screen is still open
        // at once and finishes itself after 2 s of simulated time.
        assertTrue(main.isFinishing());
        ThankYouActivity goodbye = AppTestSupport.next(main, ThankYouActivity.class);
        assertFalse(goodbye.isFinishing());
        idle(2000);
        assertTrue(goodbye.isFinishing());
    }

    @Test
    public void onceRatedBackLeavesWithoutAsking() {
        PreferenceHelper preference = PreferenceHelper.getInstance(main);
        preference.editor.putBoolean("rated", true).commit();
        main.onBackPressed();
        // No dialog was ever shown in this test, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
        AppTestSupport.next(main, ThankYouActivity.class);
    }
}
