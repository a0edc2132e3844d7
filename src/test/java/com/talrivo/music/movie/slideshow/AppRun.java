/*
 * Walks the app from its launcher intent to the main screen. A loop advances simulated time in 250
 * ms steps, each with a short real sleep, for at most 20 s of simulated time. Each new AlertDialog
 * gets its first list item chosen once. Each activity the current screen starts is built and
 * becomes the current screen. open and texts print every screen's visible text along the way, and
 * the run fails only if the main screen is not reached in time.
 */
package com.talrivo.music.movie.slideshow;

import static com.talrivo.music.movie.slideshow.AppTestSupport.idle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivo.music.movie.slideshow.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (`mvn -Prun test`), not a test: starts the app as the launcher does,
 * lets time pass as a user waits, takes the consent form's first option, and prints each screen
 * that shows until the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void startTheApp() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Activity screen = open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
        Dialog answered = null;
        for (int waited = 0; !(screen instanceof MainActivity) && waited < 20000; waited += 250) {
            // The real 20 ms sleep gives work on other threads time to finish. Only idle advances
            // the app's clock.
            Thread.sleep(20);
            idle(250);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Comparing against the last answered dialog stops a dialog that is still the latest
            // from being clicked again on later steps.
            if (dialog != answered && dialog instanceof AlertDialog && dialog.isShowing()) {
                answered = dialog;
                System.out.println("== dialog over " + screen.getClass().getSimpleName() + "\n   "
                        + texts(dialog.getWindow().getDecorView(), new ArrayList<String>()));
                System.out.println("   > chooses \"" + ((AlertDialog) dialog).getListView().getAdapter().getItem(0) + "\"");
                shadowOf((AlertDialog) dialog).clickOnItem(0);
            }
            // getNextStartedActivity consumes the recorded intent, so each start is opened only
            // once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
            }
        }
        assertTrue(screen instanceof MainActivity);
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // The class is resolved by name from the intent's component. An intent without a component
        // would throw a NullPointerException here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== " + type.getSimpleName() + "\n   " + texts(activity.getWindow().getDecorView(), new ArrayList<String>()));
        return activity;
    }

    static List<String> texts(View view, List<String> texts) {
        // A depth-first walk that appends, in layout order, the text of every shown, non-empty
        // TextView, buttons included, into the one list it returns.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
