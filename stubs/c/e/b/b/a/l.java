// Stand-in for the AdMob interstitial ad (obfuscated name c.e.b.b.a.l): a load fills at once; a
// show consumes the ad and reports it closed on the main looper.
package c.e.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l {
    private c_2 listener;
    private boolean loaded;

    public l(Context context) {
    }

    /** The placeholder ad needs no unit id. */
    public void a(String adUnitId) {
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Loads: the ad is ready at once and the listener hears d(). */
    public void a(e_2 request) {
        loaded = true;
        if (listener != null) {
            listener.d();
        }
    }

    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad; its close, a(), is posted to the main looper. */
    public void c() {
        if (!loaded) {
            return;
        }
        // No ad is displayed here; AdMob shows a full-screen ad and reports close only once
        // dismissed.
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }
}
