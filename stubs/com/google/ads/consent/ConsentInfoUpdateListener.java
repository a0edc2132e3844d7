// Stand-in for the Google consent SDK's consent info update listener.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    /** The consent info was updated. */
    void a(ConsentStatus status);

    /** The update failed. */
    void a(String reason);
}
