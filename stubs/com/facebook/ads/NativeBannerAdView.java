// Stand-in for the Facebook Audience Network native banner renderer: the native placeholder at
// the height of the given type.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100(100);

        /** Height in dp. */
        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    /**
     * The ad is ignored here, unlike Audience Network, which renders its content.
     */
    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        float density = context.getResources().getDisplayMetrics().density;
        return NativeAdView.placeholder(context, attributes, (int) (type.height * density));
    }
}
