/*
 * Runnable that passes its SplashActivity to SplashActivity.startMainActivity when run.
 */
package app.base;

import com.talrivo.music.movie.slideshow.activities.SplashActivity;

/**
 * Posted by SplashActivity.initAds; moves on to the main screen when the splash delay is over.
 */
public class SplashDelayRunnable implements Runnable {
    /**
     * Held until the runnable runs.
     */
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.startMainActivity(activity);
    }
}
