/*
 * Opens PlayVideoActivity for a tapped library video. It reaches LibraryActivity through the
 * adapter's listener cast to LibraryHost. It then looks up the path at the position fixed at bind
 * time in the activity's videos list and sends it as a file Uri. Any exception from the lookup or
 * from starting the activity is caught and printed, so a failed tap does not end the app.
 */
package com.talrivo.music.movie.slideshow.adapter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.talrivo.music.movie.slideshow.activities.LibraryActivity;
import com.talrivo.music.movie.slideshow.activities.PlayVideoActivity;
import com.talrivo.music.movie.slideshow.host.LibraryHost;

import java.io.File;

/**
 * Event Handler for videos in library adapter
 */
public class VideoClickListener implements View.OnClickListener {

    public final VideoAlbumAdapter adapter;
    public final int position;

    public VideoClickListener(VideoAlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LibraryHost libraryHost = (LibraryHost) adapter.listener;
        Log.d("@@", "onItemClick " + position);
        LibraryActivity activity = libraryHost.activity;
        try {
            Intent intent = new Intent(activity, PlayVideoActivity.class);
            // The file Uri goes under the "VIDEO" key, which the receiving activity must read with
            // that same key.
            intent.putExtra("VIDEO", Uri.fromFile(new File(activity.videos.get(position).path)));
            activity.startActivity(intent);
        } catch (Exception e) {
            // This also catches an index that falls outside videos, for example when the list
            // shrank after this row was bound.
            e.printStackTrace();
        }
    }

}
