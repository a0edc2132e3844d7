/*
 * Shows a tapped photo in the preview area of SelectedPhotoActivity. It takes the holder's
 * position at tap time and reaches the activity through the adapter's host cast to
 * SelectedPhotoHost. It stores that position and the matching PhotoItem on the activity, then
 * loads the item's path with Glide into the activity's previewImage.
 */
package com.talrivo.music.movie.slideshow.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.talrivo.music.movie.slideshow.R;
import com.talrivo.music.movie.slideshow.activities.SelectedPhotoActivity;
import com.talrivo.music.movie.slideshow.host.SelectedPhotoHost;

/**
 * Event handler for selecting a photo in the selected photo screen.
 */
public class SelectPhotoListener implements View.OnClickListener {

    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoHolder holder;

    public SelectPhotoListener(PhotoAdapter adapter, PhotoAdapter.PhotoHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        SelectedPhotoHost photoHost = (SelectedPhotoHost) adapter.host;
        SelectedPhotoActivity activity = photoHost.activity;
        // The index and item are kept on the activity, which is where the current preview choice
        // lives rather than in the adapter.
        activity.position = position;
        activity.selectedItem = activity.photoItems.get(position);
        String path = photoHost.activity.selectedItem.path;
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        // The chain sets centerCrop, a placeholder drawable shown while loading, and an error
        // drawable shown if the file cannot be loaded.
        options.centerCrop().placeholder(R.drawable.ic_photo_placeholder).error(R.drawable.ic_photo_error);
        RequestBuilder<Drawable> request = Glide.with(photoHost.activity).load(path).apply(options);
        // As in the row thumbnails, a copy at a tenth of the size is shown first while the full
        // image loads.
        request.thumbnail(0.1F);
        request.into(photoHost.activity.previewImage);
    }

}
