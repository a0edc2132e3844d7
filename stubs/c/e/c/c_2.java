// Stand-in for the Firebase app instance (obfuscated name c.e.c.c_2): one instance holding the
// component registry, created by initializeApp.
package c.e.c;

import android.content.Context;

public class c_2 {

    private static c_2 instance;

    public final b_2 d;
    private final Context context;

    private c_2(Context context) {
        this.context = context;
        d = new b_2(context);
    }

    /** Creates the instance of this application; later calls from the same application return it. */
    public static synchronized c_2 initializeApp(Context context) {
        // Unlike Firebase, which keeps the first default app, a different application context
        // replaces it.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new c_2(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized c_2 e() {
        if (instance == null) {
            throw new IllegalStateException("initializeApp was not called");
        }
        return instance;
    }

    /** Checks the instance is usable; there is nothing to check here. */
    public void a() {
    }
}
