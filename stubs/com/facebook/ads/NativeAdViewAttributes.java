// Stand-in for the Facebook Audience Network native view styling: the button colours.
package com.facebook.ads;

public class NativeAdViewAttributes {
    int buttonColor = 0xFF4267B2;
    int buttonTextColor = 0xFFFFFFFF;

    public NativeAdViewAttributes setButtonColor(int color) {
        buttonColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        buttonTextColor = color;
        return this;
    }
}
