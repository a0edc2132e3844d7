// Stand-in for the Facebook Audience Network banner size.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    /** Height in dp. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
