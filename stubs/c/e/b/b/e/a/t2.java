// Stand-in for the AdMob native ad image (obfuscated name c.e.b.b.e.a.t2).
package c.e.b.b.e.a;

import android.graphics.drawable.Drawable;

public class t2 {
    public final Drawable b;

    public t2(Drawable b) {
        this.b = b;
    }
}
