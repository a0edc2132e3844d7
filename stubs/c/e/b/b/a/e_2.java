// Stand-in for the AdMob ad request (obfuscated name c.e.b.b.a.e_2): carries the network extras.
package c.e.b.b.a;

import android.os.Bundle;

public class e_2 {
    /** Network extras; "npa"="1" asks for non-personalised ads. */
    public final Bundle extras;

    private e_2(Bundle extras) {
        this.extras = extras;
    }

    /** The request builder. */
    public static class a_2 {
        private final Bundle extras = new Bundle();

        public a_2 a(Bundle extras) {
            this.extras.putAll(extras);
            return this;
        }

        public e_2 a() {
            return new e_2(new Bundle(extras));
        }
    }
}
