/*
 * Prepared listener that starts the activity's videoView.
 */
package app.base;

import android.media.MediaPlayer;

import com.talrivo.music.movie.slideshow.activities.PlayVideoActivity;

/**
 * Starts playback once the video view has prepared the video.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayVideoActivity activity;

    public VideoPreparedListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Starts the activity's videoView field, so that field must be set before the video is
        // prepared.
        activity.videoView.start();
    }
}
