/*
 * Forwards a hidden StartApp ad back to the screen that showed it; the other display events are
 * ignored.
 */
package ads.promo;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.talrivo.music.movie.slideshow.activities.MainActivity;

public final class StartAppAdListener implements AdDisplayListener {
    public final AdFlowCallback callback;

    public StartAppAdListener(AdFlowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void adHidden(Ad ad) {
        // The callback may be null, but a non-null one must be a MainActivity.AdClosedHandler or
        // the cast fails.
        if (callback != null) {
            ((MainActivity.AdClosedHandler) callback).onAdClosed();
        }
    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }
}
