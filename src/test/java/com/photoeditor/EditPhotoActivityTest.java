/*
 * Robolectric tests that drive EditPhotoActivity through its tool buttons as a user would, then
 * check the text item, the photo frame or the photo view's colour filter. Helpers write two temp
 * PNGs of different widths, open the editor on the second one, open a tool's panel, add a text
 * item, and double-tap and type into the edit dialog. tuned applies the photo's colour matrix to
 * an rgb triple, so tune results can be compared as numbers. The last tests cover the round trip
 * from the selection screen through save, and the discard prompt on back.
 */
package com.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.photoeditor.activity.EditPhotoActivity;
import com.talrivo.music.movie.slideshow.R;
import com.talrivo.music.movie.slideshow.activities.SelectedPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.dialog.discard.DiscardDialog;
import app.editor.panel.TextEditorDialog;
import app.ui.tune.BrightnessTuneFragment;
import app.ui.tune.TunePagerAdapter;

/**
 * Tests idle the main looper themselves wherever work the activity posted must have run first.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPhotoActivityTest {

    /**
     * Every photo is 480 tall and only the width varies, so a later check of the decoded width
     * shows which source a file came from; PNG is lossless, so the quality of 100 is ignored.
     */
    static String photo(int width) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, 480, Bitmap.Config.ARGB_8888);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Index 0 is 320 wide and index 1 is 640 wide; each call writes a fresh pair of temp files.
     */
    static ArrayList<String> paths() throws Exception {
        return new ArrayList<>(Arrays.asList(photo(320), photo(640)));
    }

    /**
     * POSITION 1 points the editor at the 640-wide photo; setup() takes the activity through
     * create, start and resume.
     */
    static EditPhotoActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class)
                .putStringArrayListExtra("PHOTO", paths()).putExtra("POSITION", 1);
        return Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
    }

    /** Opens a tool's panel and lays it out; gives the panel's view with the given id. */
    static <T extends View> T tool(EditPhotoActivity a, int tool, int id) {
        a.findViewById(tool).performClick();
        // Idling runs the work posted by the click, such as showing the panel, before the view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return a.findViewById(id);
    }

    static TextView addText(EditPhotoActivity a) {
        // No idle follows the click, so this relies on the text tool setting selectedText during
        // the click itself.
        a.findViewById(R.id.toolText).performClick();
        return a.selectedText;
    }

    static Dialog doubleTap(View item) {
        // Two clicks with no clock advance between them count as a double tap; the latest dialog
        // is returned, which is null if none has been shown in this test.
        item.performClick();
        item.performClick();
        return ShadowDialog.getLatestDialog();
    }

    static void type(Dialog dialog, String text, int button) {
        ((EditText) dialog.findViewById(R.id.edtQuotes)).setText(text);
        // The text is set before the button is pressed, so the dialog reads the field at the
        // moment of the click.
        dialog.findViewById(button).performClick();
    }

    @Test
    public void textToolAddsItemThatDoubleTapEdits() throws Exception {
        TextView item = addText(open());
        assertEquals("Double tap to edit", item.getText().toString());
        Dialog dialog = doubleTap(item);
        assertTrue(dialog instanceof TextEditorDialog && dialog.isShowing());
        type(dialog, "Hello", R.id.btnDone);
        assertEquals("Hello", item.getText().toString());
        assertFalse(dialog.isShowing());
        dialog = doubleTap(item);
        // Done with an empty field keeps the previous text and still closes the dialog.
        type(dialog, "", R.id.btnDone);
        assertEquals("Hello", item.getText().toString());
        assertFalse(dialog.isShowing());
        dialog = doubleTap(item);
        type(dialog, "Bye", R.id.btnCancel);
        // Cancel empties the field but leaves the dialog open, and these two assertions pin that
        // down.
        assertEquals("", ((EditText) dialog.findViewById(R.id.edtQuotes)).getText().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void slowTapsOrTapsOnTwoItemsOnlySelect() throws Exception {
        EditPhotoActivity a = open();
        TextView first = addText(a), second = addText(a);
        first.performClick();
        // 400 ms passes between these two clicks, which must be too slow to count as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        first.performClick();
        // Consecutive clicks on two different items must not count as a double tap either.
        second.performClick();
        // Null means no dialog was shown at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
        first.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The last click selected the first item, so bold must reach only that item and leave the
        // second normal.
        this.<View>tool(a, R.id.toolFormat, R.id.btn_bold).performClick();
        assertEquals(Typeface.BOLD, first.getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, second.getTypeface().getStyle());
    }

    @Test
    public void formatPanelStylesSelectedText() throws Exception {
        EditPhotoActivity a = open();
        TextView item = addText(a);
        tool(a, R.id.toolFormat, R.id.btn_bold).performClick();
        a.findViewById(R.id.btn_italic).performClick();
        // Bold and italic combine; pressing bold again turns bold off and leaves italic.
        assertEquals(Typeface.BOLD_ITALIC, item.getTypeface().getStyle());
        a.findViewById(R.id.btn_bold).performClick();
        assertEquals(Typeface.ITALIC, item.getTypeface().getStyle());
        a.findViewById(R.id.btn_all_caps).performClick();
        assertTrue(item.isAllCaps());
        ((SeekBar) a.findViewById(R.id.seebar_text_size)).setProgress(40);
        ((SeekBar) a.findViewById(R.id.sbPadding)).setProgress(20);
        a.findViewById(R.id.btn_align_right).performClick();
        // Seek bar progress carries over as the same number: 40 becomes a text size of 40 and 20 a
        // left padding of 20.
        assertEquals(40f, item.getTextSize(), 0.01);
        assertEquals(20, item.getPaddingLeft());
        assertEquals(Gravity.RIGHT, item.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void colorPanelSetsTextColorAndOpacity() throws Exception {
        EditPhotoActivity a = open();
        TextView item = addText(a);
        // The swatch at index 2 is expected to be pure red.
        this.<RecyclerView>tool(a, R.id.toolColor, R.id.recycler_color_text).getChildAt(2).performClick();
        ((SeekBar) a.findViewById(R.id.sbTranparencyText)).setProgress(100);
        // The transparency bar's progress becomes the alpha directly: 100 gives argb(100, 255, 0,
        // 0).
        assertEquals(Color.argb(100, 255, 0, 0), item.getCurrentTextColor());
        a.findViewById(R.id.btn_picker_color_text).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the picker's default colour gives white, and the alpha chosen earlier
        // survives the colour change.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.argb(100, 255, 255, 255), item.getCurrentTextColor());
    }

    @Test
    public void highlightPanelSetsBackground() throws Exception {
        EditPhotoActivity a = open();
        TextView item = addText(a);
        // The highlight is a GradientDrawable background, and index 2 is red here too.
        this.<RecyclerView>tool(a, R.id.toolHighlight, R.id.recycler_color_highlight).getChildAt(2).performClick();
        GradientDrawable highlight = (GradientDrawable) item.getBackground();
        assertEquals(Color.RED, highlight.getColor().getDefaultColor());
        assertEquals(0x28, highlight.getAlpha());
        ((SeekBar) a.findViewById(R.id.sbTranparencyHighlight)).setProgress(200);
        ((SeekBar) a.findViewById(R.id.sbRadius)).setProgress(30);
        // Transparency progress 200 becomes alpha 200, and radius progress 30 becomes a corner
        // radius of 30.
        assertEquals(200, highlight.getAlpha());
        assertEquals(30f, highlight.getCornerRadius(), 0.01);
    }

    @Test
    public void emojiIsAddedAsTextItem() throws Exception {
        EditPhotoActivity a = open();
        this.<RecyclerView>tool(a, R.id.toolEmoji, R.id.recyclerEmoji).getChildAt(0).performClick();
        // The code point lies above 0xFFFF, so Character.toChars gives a surrogate pair and the
        // expected string has two chars.
        assertEquals(new String(Character.toChars(0x1F600)), a.selectedText.getText().toString());
        // The new item is child 1 of photoFrame, and the text tool row is made visible for it.
        assertEquals(a.photoFrame.getChildAt(1), a.selectedText);
        assertEquals(View.VISIBLE, a.findViewById(R.id.textTools).getVisibility());
    }

    @Test
    public void eachOverlayCategoryAddsItsImage() throws Exception {
        EditPhotoActivity a = open();
        // The emoji panel is opened first so the check below can show that opening another tool
        // hides the previous panel.
        a.findViewById(R.id.toolEmoji).performClick();
        ViewGroup icons = (ViewGroup) this.<View>tool(a, R.id.toolOverlay, R.id.ic_food).getParent();
        assertTrue(a.panels[4].isVisible() && a.panels[3].isHidden());
        for (int i = 0; i < 9; i++) {
            View icon = icons.getChildAt(i);
            icon.performClick();
            // Each click adds one ImageView, so the overlay from icon i sits at child i + 1 of
            // photoFrame.
            ImageView overlay = (ImageView) a.photoFrame.getChildAt(i + 1);
            String art = a.getResources().getResourceEntryName(shadowOf(overlay.getDrawable()).getCreatedFromResId());
            // Names pair up by prefix: icon ic_food must have added the drawable overlay_food.
            assertEquals(a.getResources().getResourceEntryName(icon.getId()).replace("ic_", "overlay_"), art);
        }
    }

    /**
     * Applies the first three rows of the 4x5 matrix to an rgb triple: row i takes m[5i], m[5i+1]
     * and m[5i+2] as weights and m[5i+4] as offset, skips the alpha column, and does not clamp the
     * result to 0..255.
     */
    static float[] tuned(ColorFilter filter, float r, float g, float b) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) filter).getColorMatrix(matrix);
        float[] m = matrix.getArray(), out = new float[3];
        for (int i = 0; i < 3; i++) {
            out[i] = m[i * 5] * r + m[i * 5 + 1] * g + m[i * 5 + 2] * b + m[i * 5 + 4];
        }
        return out;
    }

    @Test
    public void tunePageChangesPhoto() throws Exception {
        EditPhotoActivity a = open();
        ViewPager pager = tool(a, R.id.toolTune, R.id.viewpagerTune);
        ((BrightnessTuneFragment) ((TunePagerAdapter) pager.getAdapter()).fragments[0]).seekBar.setProgress(90);
        // Brightness progress 90 must lift a grey of 100 to 180 on every channel.
        assertArrayEquals(new float[]{180, 180, 180}, tuned(a.photoView.getColorFilter(), 100, 100, 100));
    }

    @Test
    public void tunePanelShownAgainKeepsItsPages() throws Exception {
        EditPhotoActivity a = open();
        tool(a, R.id.toolTune, R.id.viewpagerTune);
        // Detaching and then attaching tears down and recreates the panel's view; the pager must
        // still hold four page views afterwards.
        a.getSupportFragmentManager().beginTransaction().detach(a.panels[5]).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(a.panels[5]).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = a.findViewById(R.id.viewpagerTune);
        assertEquals(4, pager.getChildCount());
    }

    @Test
    public void tuneRules() throws Exception {
        EditPhotoActivity a = open();
        a.hue = 25;
        // A hue shift leaves grey unchanged, while pure red 200 spreads into all three channels,
        // unclamped, down to -48.8.
        assertArrayEquals(new float[]{100, 100, 100}, tuned(a.tuneFilter(), 100, 100, 100));
        assertArrayEquals(new float[]{66.7f, 182.1f, -48.8f}, tuned(a.tuneFilter(), 200, 0, 0));
        a.hue = 0;
        a.saturation = -50;
        // Saturation -50 removes all colour: red 200 becomes 200 × 0.213 = 42.6 on every channel.
        assertArrayEquals(new float[]{42.6f, 42.6f, 42.6f}, tuned(a.tuneFilter(), 200, 0, 0));
        a.contrast = -50;
        // Contrast -50 halves the distance from 128: 128 stays, and 0 becomes 128 + (0 − 128) ×
        // 0.5 = 64; saturation is still -50, but greys are unaffected by it.
        assertArrayEquals(new float[]{128, 128, 128}, tuned(a.tuneFilter(), 128, 128, 128));
        assertArrayEquals(new float[]{64, 64, 64}, tuned(a.tuneFilter(), 0, 0, 0));
    }

    @Test
    public void saveReturnsEditedPhotoToSelectionScreen() throws Exception {
        SelectedPhotoActivity selection = Robolectric.buildActivity(SelectedPhotoActivity.class).setup().get();
        ArrayList<String> paths = paths();
        // The selection screen is filled through the same result path a picker would use: request
        // 100 with result -1, which is RESULT_OK.
        selection.onActivityResult(100, -1, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking row 1 picks the 640-wide photo as the one to edit.
        selection.photoRecycler.getChildAt(1).performClick();
        // Clearing earlier recorded starts makes getNextStartedActivity return the edit button's
        // intent.
        shadowOf(selection).clearNextStartedActivities();
        selection.findViewById(R.id.btnEditPhoto).performClick();
        EditPhotoActivity a = Robolectric.buildActivity(EditPhotoActivity.class, shadowOf(selection).getNextStartedActivity()).setup().get();
        addText(a);
        a.findViewById(R.id.btnSave).performClick();
        assertTrue(a.isFinishing());
        // Save finishes with result 115 and an AFTER list in the original order: the untouched
        // path is kept, and the edited one becomes a new file in the app's pictures folder.
        assertEquals(115, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        ArrayList<String> after = result.getStringArrayListExtra("AFTER");
        assertEquals(paths.get(0), after.get(0));
        File saved = new File(after.get(1));
        assertEquals(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        // A width of 640 shows that the save keeps the source photo's width.
        assertEquals(640, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        // Feeding the result back as request 113 must update both the selected paths and the photo
        // items at index 1.
        selection.onActivityResult(113, 115, result);
        assertEquals(after.get(1), selection.selectedPaths.get(1));
        assertEquals(after.get(1), selection.photoItems.get(1).path);
    }

    @Test
    public void backAsksToDiscard() throws Exception {
        EditPhotoActivity a = open();
        a.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DiscardDialog);
        // Keep closes the dialog and leaves the editor running.
        dialog.findViewById(R.id.tv_keep).performClick();
        assertFalse(dialog.isShowing() || a.isFinishing());
        a.onBackPressed();
        // Discard finishes the editor with RESULT_CANCELED as its result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_discard).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    /**
     * A delta of 0.5 per element lets one-decimal expectations such as 66.7 or 42.6 match the
     * exact floats; Assert's version is not statically imported, so unqualified calls here resolve
     * to this method.
     */
    static void assertArrayEquals(float[] expected, float[] actual) {
        org.junit.Assert.assertArrayEquals(expected, actual, 0.5f);
    }
}
