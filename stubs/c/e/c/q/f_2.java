// Stand-in for the Firebase remote config "set settings" job (obfuscated name c.e.c.q.f_2):
// applies the settings to the config when called.
package c.e.c.q;

import java.util.concurrent.Callable;

public class f_2 implements Callable<Void> {

    private final g_2 config;
    private final l settings;

    public f_2(g_2 config, l settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
