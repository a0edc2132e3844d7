/*
 * Opens the listed photo in photoView and lays text, emoji and overlay views over it in
 * photoFrame. onCreate adds six style panels hidden, each matched by index to a tool in TOOLS, and
 * a tool click shows its own panel alone. Panel callbacks change selectedText, the text item added
 * or tapped last, or store a tuning value and refresh the preview. save draws the photo at full
 * resolution with the same filter the preview uses, then draws the frame's items over it.
 */
package com.photoeditor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talrivo.music.movie.slideshow.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.base.BaseActivity;
import app.dialog.discard.DiscardDialog;
import app.editor.listener.OverlayListener;
import app.editor.listener.TextStyleController;
import app.editor.panel.EmojiFragment;
import app.editor.panel.OverlaysFragment;
import app.editor.panel.TextColorFragment;
import app.editor.panel.TextEditorDialog;
import app.ui.listener.HighlightListener;
import app.ui.listener.TextStyleListener;
import app.ui.text.TextFormatFragment;
import app.ui.text.TextHighlightFragment;
import app.ui.tune.TuneFragment;

/**
 * Edits the photo at POSITION of PHOTO: text, emoji and overlay items on it and colour tuning.
 * Save writes the edited photo to a new file and returns the paths with it at POSITION (result
 * 115, "AFTER"); back asks whether to discard.
 */
public class EditPhotoActivity extends BaseActivity implements View.OnClickListener,
        TextEditorDialog.OnTextDoneListener, TextStyleListener, TextStyleController, HighlightListener,
        EmojiFragment.OnEmojiSelectedListener, OverlayListener, TuneFragment.TuneListener {

    /** The tool of each panel, in the order of panels. */
    public static final int[] TOOLS = {R.id.toolFormat, R.id.toolColor, R.id.toolHighlight,
            R.id.toolEmoji, R.id.toolOverlay, R.id.toolTune};
    /**
     * Index-matched to TOOLS; onClick pairs panels[i] with TOOLS[i], so both arrays must keep the
     * same order.
     */
    public Fragment[] panels;
    /**
     * The list received in the intent; save replaces one entry and returns this same list.
     */
    public ArrayList<String> paths;
    public int position;
    public Bitmap photo;
    public ImageView photoView;
    public FrameLayout photoFrame;
    /**
     * Every text, colour and highlight callback acts on this view; it stays null until addText
     * runs, so those callbacks expect a text item to exist.
     */
    public TextView selectedText;
    /**
     * Together with lastTapTime, the first tap of a possible double tap.
     */
    public View lastTapped;
    public long lastTapTime;
    /**
     * All start at 0, where tuneFilter reduces to identity: k is 1, b is 0, saturation is 1, and a
     * hue angle of 0 gives c 1, s 0, t 0.
     */
    public int brightness, contrast, saturation, hue;

    /**
     * A tap selects a text item; a second tap on it within the double-tap timeout edits its text.
     */
    public final View.OnClickListener textTap = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // uptimeMillis does not jump with wall-clock changes, so the gap between taps is
            // reliable.
            long now = SystemClock.uptimeMillis();
            selectedText = (TextView) v;
            if (v == lastTapped && now - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                TextEditorDialog dialog = new TextEditorDialog(EditPhotoActivity.this, selectedText.getText().toString());
                dialog.textDoneListener = EditPhotoActivity.this;
                dialog.show();
                // Cleared so a third quick tap starts a new pair and does not open a second
                // dialog.
                lastTapped = null;
            } else {
                lastTapped = v;
                lastTapTime = now;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Panels and items are built anew, so no saved fragments are restored.
        super.onCreate(null);
        setContentView(R.layout.activity_edit_photo);
        // PHOTO must hold an entry at POSITION (default 0), and the bitmap is decoded at full
        // size.
        paths = getIntent().getStringArrayListExtra("PHOTO");
        position = getIntent().getIntExtra("POSITION", 0);
        photo = BitmapFactory.decodeFile(paths.get(position));
        photoView = findViewById(R.id.photoView);
        photoView.setImageBitmap(photo);
        photoFrame = findViewById(R.id.photoFrame);

        TextFormatFragment format = new TextFormatFragment();
        format.listener = this;
        TextColorFragment color = new TextColorFragment();
        color.styleListener = this;
        TextHighlightFragment highlight = new TextHighlightFragment();
        highlight.listener = this;
        EmojiFragment emoji = new EmojiFragment();
        emoji.emojiListener = this;
        OverlaysFragment overlays = new OverlaysFragment();
        overlays.overlayListener = this;
        TuneFragment tune = new TuneFragment();
        tune.listener = this;
        panels = new Fragment[]{format, color, highlight, emoji, overlays, tune};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < panels.length; i++) {
            // Each panel is attached and hidden in the same transaction, so none is visible at
            // start.
            transaction.add(R.id.panel, panels[i]).hide(panels[i]);
            findViewById(TOOLS[i]).setOnClickListener(this);
        }
        // commitNow attaches the panels at once, before any tool click can try to show them.
        transaction.commitNow();
        // toolText is not in TOOLS, so no panel is tied to it.
        findViewById(R.id.toolText).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
    }

    /**
     * Save saves, the text tool adds a text item, and each other tool shows its panel alone.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSave) {
            save();
            return;
        }
        // No return here: after the item is added, the loop below finds no TOOLS entry for
        // toolText and hides every panel.
        if (v.getId() == R.id.toolText) {
            addText(getString(R.string.doubletap), Gravity.CENTER);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < panels.length; i++) {
            if (TOOLS[i] == v.getId()) {
                transaction.show(panels[i]);
            } else {
                transaction.hide(panels[i]);
            }
        }
        transaction.commitNow();
    }

    @Override
    public void onBackPressed() {
        new DiscardDialog(this).show();
    }

    /**
     * Adds a selected text item; its highlight starts clear, with the highlight panel's first alpha.
     */
    public void addText(String text, int gravity) {
        TextView item = new TextView(this);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(15);
        item.setPadding(5, 5, 5, 5);
        GradientDrawable highlight = new GradientDrawable();
        // 0x28 is 40 of 255, the same value the highlight alpha "28" parses to; the drawable has
        // no fill colour yet, so it stays clear.
        highlight.setAlpha(0x28);
        item.setBackground(highlight);
        item.setOnClickListener(textTap);
        // Appended last in photoFrame, so it draws above earlier items; save draws the items in
        // the same order.
        photoFrame.addView(item, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        selectedText = item;
        // textTools becomes visible once a text item exists.
        findViewById(R.id.textTools).setVisibility(View.VISIBLE);
    }

    public void addOverlay(int image) {
        ImageView overlay = new ImageView(this);
        overlay.setImageResource(image);
        // Overlays get no click listener and never become selectedText, so text callbacks never
        // change them.
        photoFrame.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * The tuning as one filter: brightness adds up to 100 to each channel, contrast scales around
     * mid grey by 0.5 to 1.5, saturation by 0 to 2, and hue turns the colours up to 180 degrees
     * around the grey axis.
     */
    public ColorMatrixColorFilter tuneFilter() {
        // Contrast 50 with brightness 0 gives k 1.5 and b -64: a channel of 128 stays 128, and 200
        // becomes 236. Brightness 50 adds a further 100.
        float k = 1 + contrast / 100f, b = brightness * 2 + 128 * (1 - k);
        ColorMatrix matrix = new ColorMatrix(new float[]{k, 0, 0, 0, b, 0, k, 0, 0, b, 0, 0, k, 0, b, 0, 0, 0, 1, 0});
        ColorMatrix saturationMatrix = new ColorMatrix();
        // Saturation -50 gives 0 (greyscale), and 50 gives 2.
        saturationMatrix.setSaturation(1 + saturation / 50f);
        matrix.postConcat(saturationMatrix);
        // hue times 3.6 degrees, so 50 turns colours 180 degrees and -25 turns them back 90.
        double angle = Math.toRadians(hue * 3.6);
        // Each row sums to c + 3t = 1, so greys keep their value; hue 0 gives the identity.
        float c = (float) Math.cos(angle), s = (float) (Math.sin(angle) / Math.sqrt(3)), t = (1 - c) / 3;
        matrix.postConcat(new ColorMatrix(new float[]{c + t, t - s, t + s, 0, 0, t + s, c + t, t - s, 0, 0,
                t - s, t + s, c + t, 0, 0, 0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Draws the tuned photo and every item, from view to photo coordinates, into a new file.
     */
    public void save() {
        // Sized to the photo's pixels, not to the view, so the output keeps the source resolution.
        Bitmap edited = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(edited);
        Paint paint = new Paint();
        // The filter is set only on the photo's paint, so items are drawn over it untuned.
        paint.setColorFilter(tuneFilter());
        canvas.drawBitmap(photo, 0, 0, paint);
        Matrix viewToPhoto = new Matrix();
        // The inverted image matrix maps view coordinates onto photo pixels: if the image was
        // shown at half scale, an item at x 100 lands at pixel 200.
        photoView.getImageMatrix().invert(viewToPhoto);
        canvas.concat(viewToPhoto);
        // Starts at 1, so the frame's first child is not drawn as an item.
        for (int i = 1; i < photoFrame.getChildCount(); i++) {
            View item = photoFrame.getChildAt(i);
            // save and restore keep each item's translate from adding onto the next one.
            canvas.save();
            canvas.translate(item.getX(), item.getY());
            item.draw(canvas);
            canvas.restore();
        }
        // The current time in milliseconds makes the name, so earlier edits are not overwritten.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "edit_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            edited.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            // On a write failure the screen stays open and paths is left unchanged.
            Toast.makeText(this, R.string.try_again, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the edited position changes; the other paths return as they came.
        paths.set(position, file.getPath());
        setResult(115, new Intent().putStringArrayListExtra("AFTER", paths));
        finish();
    }

    @Override
    public void onTextDone(String text) {
        // selectedText is still the item whose double tap opened the dialog.
        selectedText.setText(text);
    }

    @Override
    public void onTextSizeChanged(int size) {
        selectedText.setTextSize(size);
    }

    @Override
    public void onTextPaddingChanged(int padding) {
        selectedText.setPadding(padding, padding, padding, padding);
    }

    /**
     * Codes 1 to 4 are bold italic, bold, italic and normal; 5 and 6 turn all caps on and off.
     */
    @Override
    public void onTextStyleChanged(int style) {
        // Expects codes 1 to 6: 5 turns all caps on, 6 turns it off, and codes 1 to 4 index the
        // typeface array at style - 1.
        if (style > 4) {
            selectedText.setAllCaps(style == 5);
        } else {
            selectedText.setTypeface(null, new int[]{Typeface.BOLD_ITALIC, Typeface.BOLD, Typeface.ITALIC, Typeface.NORMAL}[style - 1]);
        }
    }

    @Override
    public void onTextAlignmentChanged(int alignment) {
        // Codes 1 to 3 choose left, centre and right, and align the lines inside the item.
        selectedText.setGravity(new int[]{Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT}[alignment - 1]);
    }

    @Override
    public void onTextColorChanged(int color) {
        // Keeps the current alpha and swaps in the new RGB: 0x80FFFFFF with red 0xFFFF0000 becomes
        // 0x80FF0000.
        selectedText.setTextColor(selectedText.getCurrentTextColor() & 0xFF000000 | color & 0xFFFFFF);
    }

    @Override
    public void onTextOpacityChanged(int opacity) {
        // Opacity 128 sets the top byte to 0x80 and keeps the RGB.
        selectedText.setTextColor(opacity << 24 | selectedText.getCurrentTextColor() & 0xFFFFFF);
    }

    @Override
    public void onHighlightColorChanged(int color) {
        ((GradientDrawable) selectedText.getBackground()).setColor(color);
    }

    @Override
    public void onHighlightAlphaChanged(String hexAlpha) {
        // The two hex digits parse base 16, so "80" becomes 128 of the 255 the drawable accepts.
        selectedText.getBackground().setAlpha(Integer.parseInt(hexAlpha, 16));
    }

    @Override
    public void onHighlightRadiusChanged(int radius) {
        ((GradientDrawable) selectedText.getBackground()).setCornerRadius(radius);
    }

    @Override
    public void onEmojiSelected(String emoji) {
        // Emoji become text items placed at the top centre, so every text callback and double-tap
        // editing apply to them too.
        addText(emoji, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onPhrasesClick() {
        // Each overlay category adds its own drawable at the bottom end of the frame.
        addOverlay(R.drawable.overlay_phrases);
    }

    @Override
    public void onFoodClick() {
        addOverlay(R.drawable.overlay_food);
    }

    @Override
    public void onLoveClick() {
        addOverlay(R.drawable.overlay_love);
    }

    @Override
    public void onChristmasClick() {
        addOverlay(R.drawable.overlay_christmas);
    }

    @Override
    public void onSayingsClick() {
        addOverlay(R.drawable.overlay_sayings);
    }

    @Override
    public void onSummerClick() {
        addOverlay(R.drawable.overlay_summer);
    }

    @Override
    public void onWinterClick() {
        addOverlay(R.drawable.overlay_winter);
    }

    @Override
    public void onTravelClick() {
        addOverlay(R.drawable.overlay_travel);
    }

    @Override
    public void onMotivationClick() {
        addOverlay(R.drawable.overlay_motivation);
    }

    @Override
    public void onBrightnessChanged(int value) {
        // Each tuning callback stores its value and rebuilds the whole filter, so the preview
        // always matches what save will draw.
        brightness = value;
        photoView.setColorFilter(tuneFilter());
    }

    @Override
    public void onContrastChanged(int value) {
        contrast = value;
        photoView.setColorFilter(tuneFilter());
    }

    @Override
    public void onSaturationChanged(int value) {
        saturation = value;
        photoView.setColorFilter(tuneFilter());
    }

    @Override
    public void onHueChanged(int value) {
        hue = value;
        photoView.setColorFilter(tuneFilter());
    }
}
