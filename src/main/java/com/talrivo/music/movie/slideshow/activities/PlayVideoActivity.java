/*
 * Plays the video whose Uri comes in the "VIDEO" intent extra in a VideoView with a
 * MediaController. It also has a back button and a button that opens a rating dialog.
 */
package com.talrivo.music.movie.slideshow.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import app.base.BaseActivity;
import app.base.VideoPreparedListener;
import app.ui.dialog.RateDialog;

import com.talrivo.music.movie.slideshow.R;

public class PlayVideoActivity extends BaseActivity implements View.OnClickListener {

    public VideoView videoView;
    public MediaController mediaController;
    public Uri videoUri = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button reuses onBackPressed, so it behaves the same as the system back key.
            case R.id.btnBackFinal:
                onBackPressed();
                return;
            case R.id.btnRate:
                new RateDialog(this, false).show();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        this.videoView = findViewById(R.id.videoView);
        findViewById(R.id.btnRate).setOnClickListener(this);
        findViewById(R.id.btnBackFinal).setOnClickListener(this);
        this.videoUri = this.getIntent().getParcelableExtra("VIDEO");
        // On a new instance the controller is always null, so it is created here. It is anchored
        // to the video view so its controls are placed over it, and attached before the Uri is
        // set.
        if (this.mediaController == null) {
            this.mediaController = new MediaController(this);
            this.mediaController.setAnchorView(this.videoView);
            this.videoView.setMediaController(this.mediaController);
        }
        this.videoView.setVideoURI(this.videoUri);
        this.videoView.requestFocus();
        // Anything to do once the video is ready is left to VideoPreparedListener, which gets this
        // activity.
        this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
