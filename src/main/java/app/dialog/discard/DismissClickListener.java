/*
 * Click handler that closes the given DiscardDialog and nothing more, so the activity behind it
 * stays open.
 */
package app.dialog.discard;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final DiscardDialog dialog;

    public DismissClickListener(DiscardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
