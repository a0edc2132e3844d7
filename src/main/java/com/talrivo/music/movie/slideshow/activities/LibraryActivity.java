/*
 * The movies folder is read once, in onCreate. Its files are sorted by modification time, newest
 * first, and the .mp4 ones become VideoAlbumItem rows in a list handed to the adapter together
 * with a LibraryHost back-reference. A movie saved while this screen exists shows up only when the
 * screen is created again. VideoMenuClickListener, built for one item, either shares that file
 * through a FileProvider Uri or deletes it and drops the item from the same list the adapter
 * shows.
 */
package com.talrivo.music.movie.slideshow.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.e.b.b.a.h_2;
import ads.promo.AdManager;
import ads.promo.FbNativeBannerAdListener;
import ads.promo.PromoAdBinder;
import app.base.BaseActivity;

import com.facebook.ads.NativeBannerAd;
import com.talrivo.music.movie.slideshow.MyApplication;
import com.talrivo.music.movie.slideshow.R;
import com.talrivo.music.movie.slideshow.adapter.VideoAlbumAdapter;
import com.talrivo.music.movie.slideshow.host.LibraryHost;
import com.talrivo.music.movie.slideshow.model.VideoAlbumItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

/**
 * Lists the movies of the app's movies folder, newest first; a row plays, shares or deletes its movie.
 */
public class LibraryActivity extends BaseActivity {
    /**
     * The very instance handed to the adapter in onCreate, so removing from it and notifying the
     * adapter is how a row disappears.
     */
    public ArrayList<VideoAlbumItem> videos = new ArrayList<>();
    public VideoAlbumAdapter adapter;

    /** The one folder movies are saved to and listed from. */
    public static File moviesFolder(Context context) {
        // App-specific external storage; MovieActivity writes its exports here and this screen
        // lists them, both through this one method.
        return context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);
        File[] files = moviesFolder(this).listFiles();
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // b comes before a, so larger timestamps sort first: files modified at 200 and 100
                // come out as 200, 100. Long.compare avoids the overflow a subtraction could give.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            // The test is case-sensitive, so a name ending in ".MP4" is skipped. Filtering after
            // sorting keeps the rows in newest-first order.
            if (file.getName().endsWith(".mp4")) {
                videos.add(new VideoAlbumItem(file.getPath(), file.getName(), new Date(file.lastModified())));
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerVideos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // LibraryHost gives the adapter's listeners a typed way back to this activity.
        adapter = new VideoAlbumAdapter(this, videos, new LibraryHost(this));
        recyclerView.setAdapter(adapter);
        PromoAdBinder.bindNativePromo(this);
        loadAds();
    }

    /**
     * The AdMob banner and a Facebook native banner in place of the promo; they load only for Play
     * Store installs under this exact package name.
     */
    public final void loadAds() {
        h_2 banner = addBanner();
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID");
        // Both ad objects are created and the listener attached on every call; only the load calls
        // sit behind the gate, so outside it nothing is requested.
        nativeBannerAd.setAdListener(new FbNativeBannerAdListener(this, nativeBannerAd));
        if (MyApplication.isPlayStoreInstall && getPackageName().equals("com.talrivo.music.movie.slideshow")) {
            banner.a(AdManager.adRequestBuilder(this).a());
            nativeBannerAd.loadAd();
        }
    }

    /**
     * One instance per item; it keeps the item so the click can find both the file and the list
     * entry.
     */
    public class VideoMenuClickListener implements PopupMenu.OnMenuItemClickListener {
        public final VideoAlbumItem item;

        public VideoMenuClickListener(VideoAlbumItem item) {
            this.item = item;
        }

        /** Share sends the movie to a chooser through a readable content Uri; delete drops file and row. */
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            File file = new File(item.path);
            if (menuItem.getItemId() == R.id.action_share) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("video/mp4");
                send.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(LibraryActivity.this, getPackageName() + ".fileprovider", file));
                // Without this grant the receiving app could not open the content Uri.
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, getString(R.string.share)));
            } else {
                file.delete();
                // VideoAlbumItem does not override equals, so this removes the exact instance the
                // row was built from.
                videos.remove(item);
                // Every row is bound again: the row listeners hold their position.
                adapter.notifyDataSetChanged();
            }
            return true;
        }
    }
}
