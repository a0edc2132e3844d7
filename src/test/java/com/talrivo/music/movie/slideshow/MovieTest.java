/*
 * Builds a MovieActivity from three solid-colour PNGs, then drives its panels and save button. It
 * checks the preview, the fields of moviePlayer and the MP4 that gets written. open() keeps the
 * controller so tests can pause and resume the activity. idle steps the preview's timed changes in
 * simulated time. choose() sets ratio, filter and time through tabs 2, 3 and 1. export() waits in
 * real time for the progress dialog to close, because saving finishes asynchronously.
 */
package com.talrivo.music.movie.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.DiscardDialog;

import c.g.a.b_2;

import com.google.android.material.tabs.TabLayout;
import com.talrivo.music.movie.slideshow.activities.LibraryActivity;
import com.talrivo.music.movie.slideshow.activities.MovieActivity;
import com.talrivo.music.movie.slideshow.activities.PlayVideoActivity;

import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MovieTest {
    /**
     * Each photo is a single colour, so one preview pixel identifies which photo is showing.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};

    private ActivityController<MovieActivity> controller;

    private MovieActivity open() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int colour : COLOURS) {
            File file = File.createTempFile("photo", ".png");
            // The bitmaps are 64×48, independent of the 480×270 output size checked on save.
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class);
        controller = Robolectric.buildActivity(MovieActivity.class, intent.putStringArrayListExtra("PHOTO", paths)).setup();
        // 100 ms lets the first photo reach the preview before open returns.
        idle(100);
        return controller.get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tab(MovieActivity movie, int index) {
        ((TabLayout) movie.findViewById(R.id.tabLayout)).getTabAt(index).select();
        idle(100);
    }

    private static void clickRow(MovieActivity movie, int list, int row) {
        ((RecyclerView) movie.findViewById(list)).findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private static int shownColour(MovieActivity movie) {
        ImageView preview = movie.findViewById(R.id.imgPreview);
        // Pixel (5,5) lies inside every 64×48 photo, and with one colour per photo it names the
        // photo shown.
        return ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(5, 5);
    }

    /** Chooses 16:9, the grey filter and (last) 3 s through the panels. */
    private static void choose(MovieActivity movie) {
        tab(movie, 2);
        movie.findViewById(R.id.btn169).performClick();
        tab(movie, 3);
        clickRow(movie, R.id.recyclerFilter, 1);
        tab(movie, 1);
        // Tapping rd20 gives moviePlayer.duration 3000, as eachPanelHandsItsChoiceToThePlayer
        // asserts.
        movie.findViewById(R.id.rd20).performClick();
    }

    @Test
    public void previewShowsThePhotosInTurnForTheChosenTime() throws Exception {
        MovieActivity movie = open();
        assertEquals(Color.RED, shownColour(movie));
        choose(movie);
        // Worked timing at 3000 ms per photo: after 2.9 s index is still 0. The next 0.2 s crosses
        // 3 s, and the green photo shows.
        idle(2900);
        assertEquals(0, movie.moviePlayer.index);
        idle(200);
        assertEquals(Color.GREEN, shownColour(movie));
        ImageView preview = movie.findViewById(R.id.imgPreview);
        assertNotNull(preview.getColorFilter());
        // 16:9 sets height to width × 9 / 16 in integer arithmetic, so for example 480 wide gives
        // 270.
        assertEquals(preview.getLayoutParams().width * 9 / 16, preview.getLayoutParams().height);
    }

    @Test
    public void eachPanelHandsItsChoiceToThePlayer() throws Exception {
        String tone = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.tone_a;
        // Registers media info for the tone's resource URI, so the shadow player can prepare it as
        // a 1000 ms clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MovieActivity movie = open();
        TabLayout tabs = movie.findViewById(R.id.tabLayout);
        assertEquals("Music", tabs.getTabAt(4).getText());
        // Row 2 of the transfer list sets moviePlayer.transfer to b_2.WINDOW.
        clickRow(movie, R.id.recyclerTransfer, 2);
        assertEquals(b_2.WINDOW, movie.moviePlayer.transfer);
        choose(movie);
        assertEquals(3000, movie.moviePlayer.duration);
        // The 16:9 choice leaves 169 in ratio.
        assertEquals(169, movie.moviePlayer.ratio);
        assertNotNull(movie.moviePlayer.d);
        tab(movie, 4);
        clickRow(movie, R.id.recyclerMusic, 1);
        assertEquals(R.raw.tone_a, shadowOf(movie.moviePlayer.e).getSourceResId());
        assertTrue(movie.moviePlayer.e.isPlaying());
        // Pausing leaves e null, and resuming sets it up again and playing.
        controller.pause();
        assertNull(movie.moviePlayer.e);
        controller.resume();
        assertTrue(movie.moviePlayer.e.isPlaying());
    }

    @Test
    public void backAsksFirstKeepGoesOnDiscardReleasesThePlayer() throws Exception {
        MovieActivity movie = open();
        movie.onBackPressed();
        DiscardDialog dialog = (DiscardDialog) ShadowDialog.getLatestDialog();
        // Keep dismisses the dialog and the preview carries on: 2 s later index has reached 1.
        dialog.keepButton.performClick();
        assertFalse(dialog.isShowing());
        idle(2000);
        assertEquals(1, movie.moviePlayer.index);
        movie.onBackPressed();
        ((DiscardDialog) ShadowDialog.getLatestDialog()).discardButton.performClick();
        assertTrue(movie.isFinishing());
        // Discard finishes the activity and leaves moviePlayer.g null.
        assertNull(movie.moviePlayer.g);
    }

    private static Intent export(MovieActivity movie) throws Exception {
        movie.findViewById(R.id.btnSave).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Up to 600 rounds of a 50 ms real sleep, about 30 s in all, each running due main-thread
        // work, until the progress dialog closes.
        for (int i = 0; i < 600 && progress.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
        // This is null when saving started nothing, as in the failing case below.
        return shadowOf(movie).getNextStartedActivity();
    }

    @Test
    public void saveWritesTheMovieToTheMoviesFolderAndPlaysIt() throws Exception {
        MovieActivity movie = open();
        choose(movie);
        Intent play = export(movie);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        File file = new File(((Uri) play.getParcelableExtra("VIDEO")).getPath());
        assertEquals(LibraryActivity.moviesFolder(movie), file.getParentFile());
        DemuxerTrackMeta meta = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(file)).getVideoTracks().get(0).getMeta();
        // Three photos at 3 s each give 9 s, within 0.2 s. The 16:9 choice gives a 480×270 frame.
        assertEquals(9.0, meta.getTotalDuration(), 0.2);
        assertEquals(480, meta.getVideoCodecMeta().getSize().getWidth());
        assertEquals(270, meta.getVideoCodecMeta().getSize().getHeight());
    }

    @Test
    public void saveThatCannotWriteSaysSoAndOpensNothing() throws Exception {
        MovieActivity movie = open();
        File folder = LibraryActivity.moviesFolder(movie);
        // Replacing the folder with a plain file of the same name makes writing the movie fail.
        folder.delete();
        folder.createNewFile();
        // No player starts, so export returns null, and the latest toast carries the try_again
        // text.
        assertNull(export(movie));
        assertEquals(movie.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
    }
}
