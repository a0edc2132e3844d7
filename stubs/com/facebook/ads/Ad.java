// Stand-in for the Facebook Audience Network ad marker type.
package com.facebook.ads;

public interface Ad {
}
