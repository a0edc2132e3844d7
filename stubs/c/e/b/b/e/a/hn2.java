// Stand-in for the AdMob SDK entry point (obfuscated name c.e.b.b.e.a.hn2): nothing to set up, so
// initialising just reports completion.
package c.e.b.b.e.a;

import android.content.Context;

public class hn2 {
    private static final hn2 INSTANCE = new hn2();

    public static hn2 c() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Runnable onInitialized) {
        if (onInitialized != null) {
            // Runs at once, while AdMob initialises asynchronously.
            onInitialized.run();
        }
    }
}
