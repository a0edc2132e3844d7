/*
 * Checks the library screen over real files in the folder returned by
 * LibraryActivity.moviesFolder. It covers the listing and its order, playback from a row, each
 * row's share and delete menu, and the player screen on its own. open() creates two empty .mp4
 * files with set modification times plus a .txt file, so both filtering and order can be asserted.
 * Rows are reached through RecyclerView view holders, and the popup menu through the application's
 * shadow. The main looper is idled after setup and after each menu tap, so the list is current.
 */
package com.talrivo.music.movie.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.RateDialog;

import com.talrivo.music.movie.slideshow.activities.LibraryActivity;
import com.talrivo.music.movie.slideshow.activities.MainActivity;
import com.talrivo.music.movie.slideshow.activities.PlayVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private File older, newer;

    /** Two saved movies (the newer written first) and a file that is no movie, then the library. */
    private LibraryActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = LibraryActivity.moviesFolder(app);
        newer = new File(folder, "b.mp4");
        older = new File(folder, "a.mp4");
        // Name order would put a.mp4 first, so finding b.mp4 first shows the list is sorted by
        // date, newest first. note.txt checks that non-movie files are left out.
        for (File file : new File[]{newer, older, new File(folder, "note.txt")}) {
            file.createNewFile();
        }
        // Milliseconds since the epoch, where only the order matters: b.mp4 is the newer file.
        newer.setLastModified(2000000);
        older.setLastModified(1000000);
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        // Runs any posted work, so the rows exist when row() looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return library;
    }

    private static RecyclerView.ViewHolder row(LibraryActivity library, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. The
        // callers would then fail with a NullPointerException.
        return ((RecyclerView) library.findViewById(R.id.recyclerVideos)).findViewHolderForAdapterPosition(position);
    }

    private static Intent played(LibraryActivity library, int position) {
        row(library, position).itemView.findViewById(R.id.list_item_video_thumb).performClick();
        return shadowOf(library).getNextStartedActivity();
    }

    /** Opens the row's menu and taps its entry. */
    private static void menu(LibraryActivity library, int position, int entry) {
        row(library, position).itemView.findViewById(R.id.imageMenu).performClick();
        PopupWindow popup = shadowOf(library.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        // entry is the position in the popup list. These tests use 0 to share and 1 to delete.
        list.performItemClick(null, entry, entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myVideosListsTheSavedMoviesNewestFirst() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnMyVideos).performClick();
        assertEquals(LibraryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        LibraryActivity library = open();
        // Two entries, not three, because note.txt is not listed.
        assertEquals(2, library.videos.size());
        assertEquals(newer.getPath(), library.videos.get(0).path);
        assertEquals(older.lastModified(), library.videos.get(1).date.getTime());
        TextView title = row(library, 1).itemView.findViewById(R.id.list_item_video_title);
        assertEquals("a.mp4", title.getText().toString());
    }

    @Test
    public void tapOnAMoviePlaysIt() throws Exception {
        Intent play = played(open(), 1);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // Row 1 is a.mp4, the older file, since the newest comes first.
        assertEquals(Uri.fromFile(older), play.getParcelableExtra("VIDEO"));
    }

    @Test
    public void menuSharesThroughAReadableContentUri() throws Exception {
        LibraryActivity library = open();
        menu(library, 0, 0);
        Intent chooser = shadowOf(library).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        // The shared URI is a content URI built from the file provider's authority, the movies
        // path name and the file name. FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read
        // it.
        assertEquals("content://com.talrivo.music.movie.slideshow.fileprovider/movies/b.mp4",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void menuDeleteRemovesFileAndRowAndTheRowsBelowMoveUp() throws Exception {
        LibraryActivity library = open();
        menu(library, 0, 1);
        assertFalse(newer.exists());
        assertEquals(1, library.videos.size());
        // After row 0 is deleted, a.mp4 moves up to row 0 and plays from there.
        assertEquals(Uri.fromFile(older), played(library, 0).getParcelableExtra("VIDEO"));
    }

    @Test
    public void playerStartsWhenPreparedRateLaterKeepsItAndBackLeaves() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .putExtra("VIDEO", Uri.parse("file:///movie.mp4"));
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals("file:///movie.mp4", video.getVideoURIString());
        // The prepared callback is called by hand with null, and playback starts from within it.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        player.findViewById(R.id.btnRate).performClick();
        RateDialog rate = (RateDialog) ShadowDialog.getLatestDialog();
        // Later dismisses the rating dialog but keeps the player open. Only the final back button
        // finishes it.
        rate.laterButton.performClick();
        assertFalse(rate.isShowing());
        assertFalse(player.isFinishing());
        player.findViewById(R.id.btnBackFinal).performClick();
        assertTrue(player.isFinishing());
    }
}
