// Stand-in for the colour picker's dialog builder (obfuscated name c.d.a.k.c_2): an AlertDialog
// whose content is the colour-wheel view.
package c.d.a.k;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class c_2 {

    public final AlertDialog.Builder a;
    /** The colour-wheel view. */
    public final c.d.a.c_2 c_4;

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        c_4 = new c.d.a.c_2(a.getContext());
    }

    /** Sets the wheel type. */
    public c_2 a(c.d.a.c_2.b_2 type) {
        c_4.setWheelType(type);
        return this;
    }

    public AlertDialog a() {
        a.setView(c_4);
        return a.create();
    }
}
