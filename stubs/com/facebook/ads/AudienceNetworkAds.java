// Stand-in for the Facebook Audience Network entry point: placeholder ads need no set-up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
