/*
 * When a Facebook banner loads into the activity, hides the AdMob banner's parent and the StartApp
 * banner so only the loaded banner stays visible. Errors are only logged, and clicks and
 * impressions are ignored.
 */
package ads.promo;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.talrivo.music.movie.slideshow.R;

public final class FbBannerListener implements AdListener {

    public final Activity activity;

    public FbBannerListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("loadBanner", "onError " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("loadBanner", "onAdLoaded");
        ((View) activity.findViewById(R.id.admob_banner).getParent()).setVisibility(View.GONE);
        ViewGroup startAppBanner = activity.findViewById(R.id.startAppBanner);
        // startAppBanner is optional in the layout and is skipped when absent.
        if (startAppBanner != null) {
            startAppBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
