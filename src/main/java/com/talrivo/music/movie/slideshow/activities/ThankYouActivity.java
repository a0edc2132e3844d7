/*
 * Shows a full-screen goodbye layout whose container and second text slide in from the bottom,
 * then finishes itself after 2000 ms. On destroy it destroys the shared Facebook interstitials
 * held in AdManager and asks for garbage collection.
 */
package com.talrivo.music.movie.slideshow.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ads.promo.AdManager;

import com.talrivo.music.movie.slideshow.R;

import app.base.BaseActivity;

public class ThankYouActivity extends BaseActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_goodbye);

        Animation animFromBottom = AnimationUtils.loadAnimation(this, R.anim.enter_from_bottom);
        // The second text gets the delay variant of the bottom-entry animation.
        Animation animFromBottomDelayed = AnimationUtils.loadAnimation(this, R.anim.enter_from_bottom_delay);


        final View thankYouContainer = findViewById(R.id.tv_thankyou_container);
        final View seeYouText = findViewById(R.id.tv_thankyou_2);

        thankYouContainer.startAnimation(animFromBottom);
        seeYouText.startAnimation(animFromBottomDelayed);

        // A Handler created in onCreate posts to the main thread, so finish runs there 2000 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        // The null checks skip any interstitial that was never created.
        if (AdManager.facebookFallbackInterstitial != null) {
            AdManager.facebookFallbackInterstitial.destroy();
        }
        if (AdManager.facebookInterstitial != null) {
            AdManager.facebookInterstitial.destroy();
        }

        super.onDestroy();

        // Runtime.gc is only a request to the VM.
        Runtime.getRuntime().gc();
    }
}
