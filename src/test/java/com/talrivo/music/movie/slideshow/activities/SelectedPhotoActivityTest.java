/*
 * Exercises the photo selection screen under Robolectric: picking through the Matisse picker,
 * previewing, removing and drag-reordering photos, and handing the list to the edit and movie
 * screens. Each test seeds the Pictures folder with tiny PNGs via start, which also opens the
 * screen and lets it queue a picker launch. pick then plays that pending launch through a real
 * MatisseActivity and feeds its result back. names flattens the list and the visible row count
 * into one string, and shown reads Glide's request on the preview to find the file it loads. Every
 * pick needs a fresh picker launch queued, so a later pick must follow a tap on an add control.
 */
package com.talrivo.music.movie.slideshow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.ThumbnailRequestCoordinator;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.photoeditor.activity.EditPhotoActivity;
import com.talrivo.music.movie.slideshow.R;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SelectedPhotoActivityTest {

    /** Writes p0.png .. p(n-1).png to Pictures, p0 newest (the picker's first row), then opens the screen. */
    static SelectedPhotoActivity start(int n) throws Exception {
        // The public Pictures folder is where the picker is expected to find the images.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            File f = new File(dir, "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // A 4x4 image is enough to make a decodable PNG.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Timestamps fall by one step per index: with n = 4, p0 gets 4,000,000 ms and p3 gets
            // 1,000,000 ms, so a lower index means a newer file.
            f.setLastModified(1000000L * (n - i));
        }
        // setup() runs create through resume, and in that time the screen queues the picker launch
        // that pick or a test consumes later.
        return Robolectric.buildActivity(SelectedPhotoActivity.class).setup().get();
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that falls due in that
        // time, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Takes the picker the screen started, ticks the given rows, applies, and hands the result back. */
    static void pick(SelectedPhotoActivity a, int... rows) {
        // Pops the queued launch; with none queued the result is null and .intent throws, so each
        // pick needs its own launch.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), i.getComponent().getClassName());
        // The picker is built from that same intent, so it gets the options the screen put in it.
        MatisseActivity m = Robolectric.buildActivity(MatisseActivity.class, i).setup().get();
        // Lets the picker's posted work run so its grid has rows before they are clicked.
        idle(0);
        for (int r : rows) {
            // Rows are ticked in the order given, and that order carries into the list: pick(a, 3,
            // 2) appends p3 before p2.
            m.grid.getChildAt(r).performClick();
        }
        m.apply.performClick();
        // The request intent itself is passed back so Robolectric can match it to the request code
        // the screen used.
        shadowOf(a).receiveResult(i, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        // Lets the screen lay out the new list and start the preview load before the assertions
        // read them.
        idle(0);
    }

    /** File names of the list in order, and the rows the list shows. */
    static String names(SelectedPhotoActivity a) {
        String s = "";
        for (int k = 0; k < a.photoItems.size(); k++) {
            s += new File(a.photoItems.get(k).path).getName() + " ";
        }
        // For p0 and p1 in two rows this gives "p0.png p1.png 2": each name keeps a trailing
        // space, and the count is of laid-out rows, not of list items.
        return s + a.photoRecycler.getChildCount();
    }

    /** The file name of the picture Glide was last asked to put in the view. */
    static String shown(ImageView v) throws Exception {
        // A fresh target on the same view reads the request Glide last stored for it, so the
        // activity's own target is not needed.
        Object r = new DrawableImageViewTarget(v).getRequest();
        // The preview's request must be a thumbnail coordinator; the full request inside it, not
        // the thumbnail, holds the path being loaded.
        Field f = ThumbnailRequestCoordinator.class.getDeclaredField("full");
        f.setAccessible(true);
        Field m = SingleRequest.class.getDeclaredField("model");
        m.setAccessible(true);
        // The model is the path string the preview was loaded from, and only its file name is
        // returned.
        return new File(String.valueOf(m.get(f.get(r)))).getName();
    }

    static View row(SelectedPhotoActivity a, int i) {
        // Indexes laid-out children, which match list positions only while the list is not
        // scrolled.
        return a.photoRecycler.getChildAt(i);
    }

    @Test
    public void pickShowsPreviewAndListThenPickingAgainAppends() throws Exception {
        SelectedPhotoActivity a = start(4);
        pick(a, 0, 1);
        // After a pick the empty-state layout gives way to the preview and both buttons.
        assertEquals(View.GONE, a.movieAddLayout.getVisibility());
        assertEquals(View.VISIBLE, a.previewFrame.getVisibility());
        assertEquals(View.VISIBLE, a.photoAddFab.getVisibility());
        assertEquals(View.VISIBLE, a.editPhotoFab.getVisibility());
        assertEquals("p0.png p1.png 2", names(a));
        assertEquals("p0.png", shown(a.previewImage));
        // Row 1 is tapped before adding more, to show that appending resets the preview and
        // position.
        row(a, 1).performClick();
        a.photoAddFab.performClick();
        // Rows 3 then 2 are ticked, so they land in that order after the existing two.
        pick(a, 3, 2);
        assertEquals("p0.png p1.png p3.png p2.png 4", names(a));
        // The preview goes back to the first photo, and so does the position that edit hands on.
        assertEquals("p0.png", shown(a.previewImage));
        assertEquals(0, a.position);
    }

    @Test
    public void uncaughtErrorIsLoggedThenHandedToTheHandlerBefore() throws Exception {
        // Kept so the JVM-wide default can be put back afterwards.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handed = new Throwable[1];
        // Installed before start(0), so it is the handler the screen must pass errors on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed[0] = e);
        try {
            // No files are written; the screen is opened only so that it installs its handler.
            start(0);
            RuntimeException error = new RuntimeException("crash");
            Thread thread = new Thread(() -> {
                throw error;
            });
            thread.start();
            // join returns only after the thread has died, and by then the uncaught-exception
            // handler has already run.
            thread.join();
            assertSame(error, handed[0]);
            // Only the first entry under the tag is checked, so exactly this error must be logged
            // first.
            assertSame(error, ShadowLog.getLogsForTag("EXCEPTION_IN_THREAD").get(0).throwable);
        } finally {
            // Restores the default handler so later tests in the same JVM do not see the capturing
            // one.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void cancelledPickerKeepsEmptyScreenAndAddOpensPickerAgain() throws Exception {
        SelectedPhotoActivity a = start(1);
        ShadowActivity s = shadowOf(a);
        // A cancelled picker returns no data, and the screen must take it without showing a
        // preview.
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, a.movieAddLayout.getVisibility());
        assertEquals(View.GONE, a.previewFrame.getVisibility());
        // Tapping the empty-state layout must queue a new picker launch, which pick then consumes.
        a.movieAddLayout.performClick();
        pick(a, 0);
        assertEquals("p0.png 1", names(a));
    }

    @Test
    public void tapThumbnailPreviewsItAndKeepsPosition() throws Exception {
        SelectedPhotoActivity a = start(3);
        pick(a, 0, 1, 2);
        // Tapping the third row moves both the preview and position to it.
        row(a, 2).performClick();
        assertEquals(2, a.position);
        assertEquals("p2.png", shown(a.previewImage));
    }

    @Test
    public void closeMarkRemovesPhoto() throws Exception {
        SelectedPhotoActivity a = start(3);
        pick(a, 0, 1, 2);
        // The close mark sits inside the row, so the tap goes to it and not to the row's own
        // click.
        row(a, 1).findViewById(R.id.item_photo_close_container).performClick();
        // The removal settles on the looper before the list and row count are read.
        idle(0);
        assertEquals("p0.png p2.png 2", names(a));
    }

    @Test
    public void longPressDragReordersWhatEditHandsOn() throws Exception {
        SelectedPhotoActivity a = start(3);
        pick(a, 0, 1, 2);
        // Frames only on the clock, so the drag's per-frame scrolling cannot loop forever.
        ShadowChoreographer.setPaused(true);
        View v = row(a, 0);
        // x is the first row's horizontal centre and is reused as y for every event.
        float x = v.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // All events share downTime t, so they form one gesture.
        a.photoRecycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, x, 0));
        // Holding still for a second passes the long-press timeout, so the drag starts before any
        // move.
        idle(1000);
        for (int k = 1; k <= 11; k++) {
            int action = k < 11 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            // Each move goes a fifth of a row width further: k = 5 is one row over, k = 10 two
            // rows, and the release at k = 11 lands 2.2 widths out, past the last row.
            float to = x + v.getWidth() * k / 5f;
            a.photoRecycler.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, to, x, 0));
            // 20 ms between events gives the drag frames in which to scroll and swap rows.
            idle(20);
        }
        // Lets the drop animation finish before the order is read.
        idle(1000);
        assertEquals("p1.png p2.png p0.png 3", names(a));
        a.editPhotoFab.performClick();
        // Edit must hand on the paths in the new order, matching the list item by item.
        assertEquals(Arrays.asList(a.photoItems.get(0).path, a.photoItems.get(1).path, a.photoItems.get(2).path),
                shadowOf(a).getNextStartedActivityForResult().intent.getStringArrayListExtra("PHOTO"));
    }

    @Test
    public void createMovieNeedsThreePhotos() throws Exception {
        SelectedPhotoActivity a = start(3);
        pick(a, 0, 1);
        // With only two photos the movie button warns with a toast and shows no progress dialog.
        a.movieAddFloat.performClick();
        assertFalse(a.progressDialog.isShowing());
        assertEquals(a.getString(R.string.more_than_3_photos), ShadowToast.getTextOfLatestToast());
        a.photoAddFab.performClick();
        // Adding a third photo to the two makes the movie screen start.
        pick(a, 2);
        a.movieAddFloat.performClick();
        // The movie screen is started without a request for a result, so getNextStartedActivity
        // reads it.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3, i.getStringArrayListExtra("PHOTO").size());
        // The third path equals the list's third item, so the order is carried over.
        assertEquals(a.photoItems.get(2).path, i.getStringArrayListExtra("PHOTO").get(2));
    }

    @Test
    public void editSendsPathsAndPositionAndResultReplacesList() throws Exception {
        SelectedPhotoActivity a = start(3);
        pick(a, 0, 1, 2);
        row(a, 1).performClick();
        a.editPhotoFab.performClick();
        ShadowActivity.IntentForResult e = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EditPhotoActivity.class.getName(), e.intent.getComponent().getClassName());
        // 113 is the request code edit is started with; the result below is delivered against the
        // same intent.
        assertEquals(113, e.requestCode);
        // The tapped row's index, 1, goes along as the position.
        assertEquals(1, e.intent.getIntExtra("POSITION", -1));
        ArrayList<String> paths = e.intent.getStringArrayListExtra("PHOTO");
        assertEquals(3, paths.size());
        assertEquals(a.photoItems.get(1).path, paths.get(1));
        // Dropping the first path makes the editor's answer differ from what was sent.
        paths.remove(0);
        // Result code 115 with an "AFTER" list replaces the screen's list outright: [p1, p2]
        // leaves two rows.
        shadowOf(a).receiveResult(e.intent, 115, new Intent().putStringArrayListExtra("AFTER", paths));
        idle(0);
        assertEquals("p1.png p2.png 2", names(a));
        // The preview moves to the new first photo.
        assertEquals("p1.png", shown(a.previewImage));
        a.editPhotoFab.performClick();
        // The position resets to 0 with the new list and does not stay at the tapped 1.
        assertEquals(0, shadowOf(a).getNextStartedActivityForResult().intent.getIntExtra("POSITION", -1));
    }
}
