// Stand-in for the AdMob banner view (obfuscated name c.e.b.b.a.h_2): a load shows a labelled
// placeholder of the ad size and reports it loaded.
package c.e.b.b.a;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class h_2 extends FrameLayout {
    private f_2 adSize = f_2.BANNER;
    private c_2 listener;

    public h_2(Context context) {
        super(context);
    }

    /** The placeholder ad needs no unit id. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads: fills at once with the placeholder, then tells the listener. */
    public void a(e_2 request) {
        // Fills and reports loaded synchronously, while AdMob loads over the network and calls the
        // listener later.
        float density = getResources().getDisplayMetrics().density;
        TextView label = new TextView(getContext());
        label.setText("Test Ad");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(0xFFEEEEEE);
        removeAllViews();
        addView(label, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density), Gravity.CENTER));
        if (listener != null) {
            listener.d();
        }
    }
}
