// Stand-in for the AdMob native ad loader (obfuscated name c.e.b.b.a.d_2): a load hands the
// listener a placeholder native ad at once.
package c.e.b.b.a;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import c.e.b.b.a.u.j_2;
import c.e.b.b.e.a.t2;
import c.e.b.b.e.a.u4;

public class d_2 {
    private final j_2.a_2 listener;

    public d_2(Context context, String adUnitId, j_2.a_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        // Delivers a fixed ad synchronously inside the call, unlike AdMob, which loads
        // asynchronously.
        listener.a(new u4("Test Ad", "This is a placeholder ad.", "Open", "Advertiser",
                new t2(new ColorDrawable(0xFF3F51B5))));
    }
}
