/*
 * Shows a confirmation dialog with two buttons. The discard button finishes the owning activity
 * through FinishClickListener, and the keep button only closes the dialog through
 * DismissClickListener.
 */
package app.dialog.discard;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.talrivo.music.movie.slideshow.R;

public class DiscardDialog extends Dialog {

    public Activity activity;
    public TextView discardButton;
    public TextView keepButton;

    public DiscardDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.edit_photo_discard_dialog);
        discardButton = findViewById(R.id.tv_discard);
        keepButton = findViewById(R.id.tv_keep);
        // Tapping outside the dialog also closes it without finishing the activity.
        this.setCanceledOnTouchOutside(true);
        discardButton.setOnClickListener(new FinishClickListener(this));
        keepButton.setOnClickListener(new DismissClickListener(this));
    }
}
