/*
 * Marker type for ad-closed callbacks; StartAppAdListener casts it to MainActivity.AdClosedHandler
 * before calling onAdClosed.
 */
package ads.promo;

public interface AdFlowCallback {
}
