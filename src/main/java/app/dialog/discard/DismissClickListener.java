package app.dialog.discard;

import android.view.View;

/**
 * Closes only the dialog, so the hosting activity and its edits stay open.
 */
public class DismissClickListener implements View.OnClickListener {

    public final DiscardDialog photo_editor_dialog_discard;

    public DismissClickListener(DiscardDialog dialog) {
        photo_editor_dialog_discard = dialog;
    }

    @Override
    public void onClick(View v) {
        photo_editor_dialog_discard.dismiss();
    }
}
