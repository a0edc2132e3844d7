/*
 * Base activity that can place an AdMob banner into the admob_banner view of the current layout.
 */
package app.base;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import c.e.b.b.a.f_2;
import c.e.b.b.a.h_2;
import ads.promo.NoOpBannerAdapter;

import com.talrivo.music.movie.slideshow.R;

/**
 * Common base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Puts an AdMob banner into this screen's admob_banner slot, for a screen with no StartApp
     * banner to hide; the caller loads it.
     */
    public h_2 addBanner() {
        // The banner takes this activity as its context, and the layout must contain admob_banner
        // before this is called.
        h_2 banner = new h_2(this);
        banner.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        banner.setAdSize(f_2.BANNER);
        banner.setAdListener(new NoOpBannerAdapter());
        ((ViewGroup) findViewById(R.id.admob_banner)).addView(banner);
        // Returned unloaded.
        return banner;
    }
}
