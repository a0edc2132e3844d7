package ads.promo;

import android.content.Context;

import c.e.b.b.e.a.aj;

import com.talrivo.music.movie.slideshow.MyApplication;
import com.talrivo.music.movie.slideshow.activities.MainActivity;

public final class SplashFullAdListener extends c.e.b.b.a.c_2 {

    public final Context context;

    public SplashFullAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a() {
        // Uses aj.c_4 rather than aj.e, and reloads only on store installs under this exact
        // package.
        if (MyApplication.isPlayStoreInstall) {
            // Preload the next interstitial
            if (this.context.getPackageName().equals("com.talrivo.music.movie.slideshow") && aj.c_4 != null) {
                aj.c_4.a(aj.a(this.context).a());
            }
        }
        // Runs regardless; aj.d must be a MainActivity.AdClosedHandler.
        if (aj.d != null) {
            ((MainActivity.AdClosedHandler) aj.d).onAdClosed();
        }
    }
}
