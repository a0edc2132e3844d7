/*
 * Click handler that finishes the activity stored in the dialog's activity field; it does not
 * dismiss the dialog itself.
 */
package app.dialog.discard;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {

    public final DiscardDialog dialog;

    public FinishClickListener(DiscardDialog discardDialog) {
        dialog = discardDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.activity.finish();
    }
}
