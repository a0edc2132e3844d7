/*
 * Dialog for entering text. It opens prefilled with the given text unless that text is the
 * placeholder string, and it brings up the soft keyboard after a short delay. Done passes
 * non-empty text to OnTextDoneListener and closes the dialog, while empty text just closes it.
 * Cancel only clears the field.
 */
package app.editor.panel;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.photoeditor.activity.EditPhotoActivity;
import com.talrivo.music.movie.slideshow.R;

public class TextEditorDialog extends Dialog implements View.OnClickListener {
    public EditText editText;
    public EditPhotoActivity activity;
    public OnTextDoneListener textDoneListener;

    /**
     * initText must be non-null, since equals is called on it.
     */
    public TextEditorDialog(EditPhotoActivity activity, String initText) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.fragment_text_editor);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        findViewById(R.id.btnDone).setOnClickListener(this);
        editText = findViewById(R.id.edtQuotes);
        // The placeholder text is not copied into the editor
        if (!initText.equals(activity.getString(R.string.doubletap))) {
            editText.setText(initText);
        }
        // The keyboard is requested only when requestFocus succeeds, and then 200 ms later rather
        // than at once.
        if (editText.requestFocus()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDone:
                String inputText = editText.getText().toString();
                // Empty input closes the dialog without calling the listener.
                if (inputText == "" || inputText.isEmpty()) {
                    dismiss();
                } else {
                    // If text is present but no listener is set, Done neither reports the text nor
                    // closes the dialog.
                    if (textDoneListener != null) {
                        textDoneListener.onTextDone(inputText);
                        dismiss();
                    }
                }
                break;
            case R.id.btnCancel:
                // Cancel empties the field and leaves the dialog showing.
                editText.setText("");
        }
    }

    public interface OnTextDoneListener {
        void onTextDone(String text);
    }
}
