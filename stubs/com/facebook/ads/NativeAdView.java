// Stand-in for the Facebook Audience Network native ad renderer: a labelled placeholder with a
// call-to-action button in the given colours.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdView {
    /**
     * The ad is ignored and the view is always the same labelled placeholder, whereas Audience
     * Network renders the loaded ad's own content.
     */
    public static View render(Context context, NativeAd ad, NativeAdViewAttributes attributes) {
        return placeholder(context, attributes, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The placeholder of a height in px (or WRAP_CONTENT); no button when attributes is null. */
    static View placeholder(Context context, NativeAdViewAttributes attributes, int height) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFEEEEEE);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        TextView label = new TextView(context);
        label.setText("Ad");
        layout.addView(label);
        if (attributes != null) {
            Button button = new Button(context);
            button.setText("Learn more");
            button.setBackgroundColor(attributes.buttonColor);
            button.setTextColor(attributes.buttonTextColor);
            layout.addView(button);
        }
        return layout;
    }
}
