// Stand-in for the StartApp ad base class.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
