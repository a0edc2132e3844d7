/*
 * Fills the app's own promo views with data from MyApplication.adConfig and makes them open the
 * Play Store page of the promoted package. One binder fills a banner already in the layout; the
 * other inflates a medium native layout into myad_native_container. Both write the static
 * promoPackage, which click handlers read only when tapped, so the most recent bind decides every
 * handler's target. When adConfig or its iconUrl is null, the views are left as they are but still
 * open the default package's page.
 */
package ads.promo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talrivo.music.movie.slideshow.MyApplication;
import com.talrivo.music.movie.slideshow.R;

public class PromoAdBinder {

    /**
     * Default target used until a bind call finds a config; shared by every click handler both
     * methods install.
     */
    public static String promoPackage = "com.picee.photoeditor";

    public static void bindPromoBanner(final Activity activity) {
        // Only iconUrl is checked, so title, descriptions, bannerUrl and packageName may still be
        // null when set on the views.
        if (MyApplication.adConfig != null && MyApplication.adConfig.iconUrl != null) {
            ImageView icon = activity.findViewById(R.id.myad_icon);
            ImageView banner = activity.findViewById(R.id.myad_banner);
            // The icon and banner images are optional in the layout, but the title and
            // short-description views below are cast and used without checks, so they must exist.
            if (icon != null) {
                Glide.with(activity).load(MyApplication.adConfig.iconUrl).into(icon);
            }
            if (banner != null) {
                Glide.with(activity).load(MyApplication.adConfig.bannerUrl).into(banner);
            }
            ((TextView) activity.findViewById(R.id.myad_title)).setText(MyApplication.adConfig.title);
            ((TextView) activity.findViewById(R.id.myad_des_short)).setText(MyApplication.adConfig.shortDescription);
            // Changes the target for every listener installed so far, not just this banner's.
            promoPackage = MyApplication.adConfig.packageName;
        }
        // Installed even without a config, so a tap then opens the default promoPackage page.
        activity.findViewById(R.id.myad_banner_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // promoPackage is read at click time, so it reflects the latest bind, not the
                // value at the time this listener was set.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + promoPackage);
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(activity, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static void bindNativePromo(final Activity activity) {
        // The container is used without a null check, so the layout must contain
        // myad_native_container.
        ViewGroup adContainer = activity.findViewById(R.id.myad_native_container);

        if (MyApplication.adConfig != null && MyApplication.adConfig.iconUrl != null) {

            // Inflating with attachToRoot false takes the container's layout params without adding
            // the view; removeAllViews then makes repeated binds replace the old view rather than
            // stack.
            View banner = LayoutInflater.from(activity).inflate(R.layout.myad_native_medium, adContainer, false);
            adContainer.removeAllViews();
            adContainer.addView(banner);

            ImageView icon = banner.findViewById(R.id.myad_icon);
            // Both image views are optional in myad_native_medium; the title, developer and
            // long-description views are required.
            ImageView large = banner.findViewById(R.id.myad_banner);
            if (icon != null) {
                Glide.with(activity).load(MyApplication.adConfig.iconUrl).into(icon);
            }
            if (large != null) {
                Glide.with(activity).load(MyApplication.adConfig.bannerUrl).into(large);
            }
            ((TextView) banner.findViewById(R.id.myad_title)).setText(MyApplication.adConfig.title);
            ((TextView) banner.findViewById(R.id.myad_dev)).setText(MyApplication.adConfig.developer);
            ((TextView) banner.findViewById(R.id.myad_des_long)).setText(MyApplication.adConfig.longDescription);
            promoPackage = MyApplication.adConfig.packageName;
        }

        // The listener is set on the container, not the inflated view, so it works even when no
        // config was bound.
        adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + promoPackage);
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(activity, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
