// Stand-in for the Firebase remote config component (obfuscated name c.e.c.q.o): one config
// object per namespace.
package c.e.c.q;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class o {

    private final Context context;
    private final Map<String, g_2> configs = new HashMap<>();

    public o(Context context) {
        this.context = context;
    }

    public synchronized g_2 a(String namespace) {
        g_2 config = configs.get(namespace);
        if (config == null) {
            config = new g_2(context);
            configs.put(namespace, config);
        }
        return config;
    }
}
