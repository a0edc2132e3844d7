// Stand-in for the slideshow renderer's colour-matrix frame filter (obfuscated name c.g.a.p.b).
package c.g.a.p;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class b_2 implements a_2 {
    public ColorMatrix b;

    public b_2(ColorMatrix matrix) {
        b = matrix;
    }

    @Override
    public ColorFilter a() {
        return b == null ? null : new ColorMatrixColorFilter(b);
    }
}
