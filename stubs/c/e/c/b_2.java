// Stand-in for the Firebase component registry (obfuscated name c.e.c.b_2): holds the one
// remote config component.
package c.e.c;

import android.content.Context;

import c.e.c.q.o;

public class b_2 {

    private final o remoteConfig;

    b_2(Context context) {
        remoteConfig = new o(context);
    }

    public <T> T a(Class<T> type) {
        return type.isInstance(remoteConfig) ? type.cast(remoteConfig) : null;
    }
}
