// Stand-in for the AdMob ad size (obfuscated name c.e.b.b.a.f_2): width and height in dp.
package c.e.b.b.a;

import android.content.Context;

public final class f_2 {
    public static final f_2 BANNER = new f_2(320, 50);

    public final int width;
    public final int height;

    private f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The adaptive banner size for a width in dp: height is 15% of it, kept within 50..90 dp. */
    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp, Math.max(50, Math.min(90, Math.round(widthDp * 0.15f))));
    }
}
