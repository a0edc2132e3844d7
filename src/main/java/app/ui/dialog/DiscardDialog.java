/*
 * Confirmation dialog with discard and keep buttons; each button gets a listener holding this
 * dialog, which reaches the host through the public activity field. Tapping outside the dialog
 * cancels it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.talrivo.music.movie.slideshow.R;

public class DiscardDialog extends Dialog {
    public Activity activity;
    public TextView discardButton,keepButton;

    public DiscardDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_discard);
        discardButton = findViewById(R.id.tv_discard);
        keepButton = findViewById(R.id.tv_keep);
        setCanceledOnTouchOutside(true);

        discardButton.setOnClickListener(new DiscardListener(this));
        keepButton.setOnClickListener(new KeepListener(this));
    }
}
