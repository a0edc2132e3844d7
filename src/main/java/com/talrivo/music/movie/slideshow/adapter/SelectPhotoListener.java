package com.talrivo.music.movie.slideshow.adapter;

import android.view.View;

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
        final PhotoAdapter adapter = this.adapter;
        int position = holder.e();
        SelectedPhotoHost photoHost = (SelectedPhotoHost) adapter.host;
        SelectedPhotoActivity activity = photoHost.activity;
        activity.selectedPosition = position;
        activity.selectedPhoto = activity.photos.get(position);
        String path = photoHost.activity.selectedPhoto.path;
        c.c.a.r.a_2<c.c.a.r.e_2> options = new c.c.a.r.e_2();
        options.a().b(2131230727).a(2131230726);
        c.c.a.i_2 request = c.c.a.c_2.a(photoHost.activity).a(path).a(options);
        request.b(0.1F);
        request.a(photoHost.activity.previewImage);
    }

}
