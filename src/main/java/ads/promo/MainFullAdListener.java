package ads.promo;

import android.content.Context;

import c.e.b.b.e.a.aj;

import com.talrivo.music.movie.slideshow.MyApplication;
import com.talrivo.music.movie.slideshow.activities.MainActivity;

public final class MainFullAdListener extends c.e.b.b.a.c_2 {

    public final Context context;

    public MainFullAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a() {
        // Reloading happens only on store installs under this exact package name.
        if (MyApplication.isPlayStoreInstall) {
            // Preload the next interstitial
            if (this.context.getPackageName().equals("com.talrivo.music.movie.slideshow") && aj.e != null) {
                aj.e.a(aj.a(this.context).a());
            }
        }
        // Runs even when no reload happened; aj.d must be a MainActivity.AdClosedHandler.
        if (aj.d != null) {
            ((MainActivity.AdClosedHandler) aj.d).onAdClosed();
        }
    }
}
