/*
 * Hides the activity's StartApp banner container when the inherited d() is called.
 */
package ads.promo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.talrivo.music.movie.slideshow.R;

public final class StartAppBannerHider extends c.e.b.b.a.c_2 {

    public final Activity activity;

    public StartAppBannerHider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        // Looked up on each call; a layout without startAppBanner is skipped.
        ViewGroup viewGroup = this.activity.findViewById(R.id.startAppBanner);
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        }
    }
}
