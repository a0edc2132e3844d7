/*
 * Removes a photo when its close button is tapped. It reads the holder's position at tap time and
 * reaches SelectedPhotoActivity by casting the adapter's host to SelectedPhotoHost. It then
 * removes that index from the activity's photoItems and redraws the activity's photo adapter.
 */
package com.talrivo.music.movie.slideshow.adapter;

import android.view.View;

import com.talrivo.music.movie.slideshow.host.SelectedPhotoHost;

/**
 * Event Handler for removing a photo
 */
public class RemovePhotoListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoHolder holder;

    public RemovePhotoListener(PhotoAdapter adapter, PhotoAdapter.PhotoHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time rather than captured, so it reflects any earlier drags
        // or removals.
        int position = holder.getAdapterPosition();
        SelectedPhotoHost photoHost = (SelectedPhotoHost) adapter.host;
        photoHost.activity.photoItems.remove(position);
        photoHost.activity.photoAdapter.notifyDataSetChanged();
    }

}
