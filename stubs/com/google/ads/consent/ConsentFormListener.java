// Stand-in for the Google consent SDK's consent form listener: callers override what they need.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    /** The form loaded. */
    public void a() {
    }

    /** The form opened. */
    public void b() {
    }

    /** The form closed with the user's choice. */
    public void a(ConsentStatus status, Boolean userPrefersAdFree) {
    }

    /** The form failed. */
    public void a(String reason) {
    }
}
