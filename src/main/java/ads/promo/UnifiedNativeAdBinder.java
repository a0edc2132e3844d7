/*
 * Fills a UnifiedNativeAdView from the ad passed to a(), then reveals the views around it and
 * hides a placeholder. The three views are fixed at construction; a() fills the headline, body and
 * call-to-action text, and hides or shows the icon and advertiser. The ad is attached to the view
 * only after the text and images are set, and only then are the surrounding views revealed.
 */
package ads.promo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import c.e.b.b.e.a.t2;
import c.e.b.b.e.a.u4;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class UnifiedNativeAdBinder implements c.e.b.b.a.u.j_2.a_2 {

    /**
     * Its headline, body, call-to-action, icon and advertiser views must be set; they are cast and
     * used without null checks.
     */
    public final UnifiedNativeAdView adView;
    public final ViewGroup adContainer;
    /**
     * Optional: null means there is nothing to hide once the ad is shown.
     */
    public final View placeholder;

    public UnifiedNativeAdBinder(UnifiedNativeAdView adView, ViewGroup adContainer, View placeholder) {
        this.adView = adView;
        this.adContainer = adContainer;
        this.placeholder = placeholder;
    }

    @Override
    public void a(c.e.b.b.a.u.j_2 unifiedNativeAd) {
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.d());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.b());
        ((TextView) adView.getCallToActionView()).setText(unifiedNativeAd.c());
        t2 icon = ((u4) unifiedNativeAd).c_4;
        // Visibility is set both ways, so a reused view that hid the icon for an earlier ad shows
        // it again for this one.
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // The same show-or-hide rule applies to the advertiser line, driven by a() returning null.
        if (unifiedNativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // After the views are filled, the container's parent and grandparent are made visible, so
        // the layout must nest the container at least two levels deep.
        adView.setNativeAd(unifiedNativeAd);
        ((View) adContainer.getParent()).setVisibility(View.VISIBLE);
        ((View) adContainer.getParent().getParent()).setVisibility(View.VISIBLE);
        // The placeholder is hidden last, after the ad and its surrounding views are visible.
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
    }
}
