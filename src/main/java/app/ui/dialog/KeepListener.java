/*
 * Closes the owning DiscardDialog with dismiss when keep is tapped, leaving its activity running.
 */
package app.ui.dialog;

import android.view.View;

public class KeepListener implements View.OnClickListener {
    public final DiscardDialog dialog;

    public KeepListener(DiscardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
