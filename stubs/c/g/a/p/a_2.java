// Stand-in for the slideshow renderer's frame filter interface (obfuscated name c.g.a.p.a).
package c.g.a.p;

import android.graphics.ColorFilter;

public interface a_2 {
    /** The colour filter applied to a frame, null for none. */
    ColorFilter a();
}
