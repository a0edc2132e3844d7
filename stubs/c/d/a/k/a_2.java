// Stand-in for the colour picker's "colour chosen" listener (obfuscated name c.d.a.k.a_2).
package c.d.a.k;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
