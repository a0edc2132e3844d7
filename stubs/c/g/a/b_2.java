// Stand-in for the slideshow renderer's transition types (obfuscated name c.g.a.b).
package c.g.a;

public enum b_2 {
    RANDOM, GRADIENT, WINDOW, SCALE_TRANS, HORIZONTAL_TRANS, VERTICAL_TRANS, THAW, SCALE
}
