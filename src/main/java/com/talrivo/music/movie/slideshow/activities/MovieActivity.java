/*
 * The PHOTO path list from the intent goes into one movie player bound to the preview image. Five
 * panels are then built, and each panel callback forwards a single setting to that player. addPage
 * fills the pager adapter's fragment and title lists in step, and the tab strip follows the pager.
 * start() is called on every resume and a() on every pause. Save writes a timestamped .mp4 into
 * LibraryActivity's movies folder on a worker thread, then returns to the main thread to dismiss
 * the dialog and either open the result or show a try-again toast.
 */
package com.talrivo.music.movie.slideshow.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import c.g.a.g_2;
import c.g.a.h_2;
import app.base.BaseActivity;
import app.ui.dialog.DiscardDialog;
import app.ui.fragment.DurationFragment;
import app.ui.fragment.FilterFragment;
import app.ui.fragment.MusicFragment;
import app.ui.fragment.RatioFragment;
import app.ui.fragment.TransferFragment;

import com.talrivo.music.movie.slideshow.R;
import com.talrivo.music.movie.slideshow.adapter.TabPagerAdapter;
import com.talrivo.music.movie.slideshow.model.FilterItem;
import com.talrivo.music.movie.slideshow.model.TransferItem;

import java.io.File;
import java.io.IOException;

/**
 * Previews the photos under "PHOTO" as a movie, with panels for transfer, duration, ratio, filter
 * and music; save exports the movie to the movies folder and plays it.
 */
public class MovieActivity extends BaseActivity implements View.OnClickListener,
        TransferFragment.TransferListener, DurationFragment.DurationListener, RatioFragment.RatioListener,
        FilterFragment.OnFilterChangeListener, MusicFragment.OnMusicChangeListener {
    /**
     * Every panel callback and the save writer use this same instance, created in onCreate.
     */
    public g_2 moviePlayer;
    public TabPagerAdapter pagerAdapter;
    /**
     * Kept as a field because onMusicChange looks up its items by position.
     */
    public MusicFragment musicFragment = new MusicFragment();
    /**
     * Held in a field so the runnable posted back to the main thread can dismiss it.
     */
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Old panels are not restored: they would come back without their listener.
        super.onCreate(null);
        setContentView(R.layout.activity_movie);
        moviePlayer = new g_2(this, (ImageView) findViewById(R.id.imgPreview));
        moviePlayer.setPhotos(getIntent().getStringArrayListExtra("PHOTO"));
        TransferFragment transfer = new TransferFragment();
        // Each panel reports through a public field set here, before its page is added.
        transfer.listener = this;
        DurationFragment duration = new DurationFragment();
        duration.listener = this;
        RatioFragment ratio = new RatioFragment();
        ratio.listener = this;
        FilterFragment filter = new FilterFragment();
        filter.listener = this;
        musicFragment.listener = this;
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Calls are made in tab order: transfer, duration, ratio, filter, music.
        addPage(transfer, R.string.tab_transfer);
        addPage(duration, R.string.tab_duration);
        addPage(ratio, R.string.tab_ratio);
        addPage(filter, R.string.tab_filter);
        addPage(musicFragment, R.string.tab_music);
        ViewPager pager = findViewById(R.id.viewPager);
        pager.setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(pager);
        findViewById(R.id.btnSave).setOnClickListener(this);
    }

    /**
     * Both lists grow together, so fragment i always pairs with title i; adding to only one would
     * shift every later tab's title.
     */
    private void addPage(Fragment fragment, int title) {
        pagerAdapter.fragments.add(fragment);
        pagerAdapter.titles.add(getString(title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        moviePlayer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        moviePlayer.a();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back always goes through DiscardDialog.
        new DiscardDialog(this).show();
    }

    @Override
    public void onTransferSelected(TransferItem item) {
        moviePlayer.setTransfer(item.type);
    }

    @Override
    public void onDurationChanged(int duration) {
        moviePlayer.setDuration(duration);
    }

    @Override
    public void onRatioSelected(int ratio) {
        moviePlayer.setRatio(ratio);
    }

    @Override
    public void onFilterChange(FilterItem item) {
        moviePlayer.setFilter(item.filter);
    }

    @Override
    public void onMusicChange(int position) {
        // position indexes musicFragment.items, and the item's track is passed on as is, 0
        // included.
        moviePlayer.setMusic(musicFragment.items.get(position).track);
    }

    /** Save: writes the movie off the main thread behind a progress dialog, then plays it. */
    @Override
    public void onClick(View v) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.exporting));
        // Not cancelable, so back cannot dismiss the dialog while the worker thread is writing.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Movie_ plus the millisecond clock, so saves made in different milliseconds get different
        // names, and the .mp4 suffix lets LibraryActivity list the file.
        final File out = new File(LibraryActivity.moviesFolder(this), "Movie_" + System.currentTimeMillis() + ".mp4");
        // Writing off the main thread keeps the UI responsive while the dialog is up.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean written = false;
                try {
                    new h_2(moviePlayer).a(out);
                    // Reached only when a(out) returns normally; only IOException is caught here.
                    written = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // written is reassigned, so the anonymous Runnable needs this final copy.
                final boolean done = written;
                // The dialog, startActivity and Toast calls must run on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (done) {
                            Intent intent = new Intent(MovieActivity.this, PlayVideoActivity.class);
                            // A file Uri of the new movie, under the VIDEO key.
                            intent.putExtra("VIDEO", Uri.fromFile(out));
                            startActivity(intent);
                        } else {
                            Toast.makeText(MovieActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
