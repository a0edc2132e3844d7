/*
 * Shows the popup menu for one library video. It reaches LibraryActivity through the adapter's
 * listener cast to LibraryHost and inflates menu_video_local. The menu is shown only when the
 * bound position still falls inside the activity's videos list. Item taps go to a
 * LibraryActivity.VideoMenuClickListener made for that video.
 */
package com.talrivo.music.movie.slideshow.adapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.talrivo.music.movie.slideshow.R;
import com.talrivo.music.movie.slideshow.activities.LibraryActivity;
import com.talrivo.music.movie.slideshow.host.LibraryHost;

/**
 * Event Handler for menu click in videos adapter
 */
public class VideoMenuListener implements View.OnClickListener {

    public final VideoAlbumAdapter adapter;
    public final int position;

    public VideoMenuListener(VideoAlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LibraryHost libraryHost = (LibraryHost) adapter.listener;
        PopupMenu popupMenu = new PopupMenu(libraryHost.activity, v);
        popupMenu.getMenuInflater().inflate(R.menu.menu_video_local, popupMenu.getMenu());
        // With three videos, position 3 fails this check and no menu appears; the menu is inflated
        // before the check either way.
        if (libraryHost.activity.videos.size() > 0 && position < libraryHost.activity.videos.size()) {
            LibraryActivity activity = libraryHost.activity;
            // The inner-class creation ties the handler to this activity instance and to the video
            // at that position.
            popupMenu.setOnMenuItemClickListener(activity.new VideoMenuClickListener(activity.videos.get(position)));
            popupMenu.show();
        }
    }

}
