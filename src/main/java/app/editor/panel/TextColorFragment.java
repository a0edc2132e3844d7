/*
 * Builds the text color panel: a horizontal row of preset colors, a button that opens a picker
 * dialog for any color, and a seek bar for opacity. Preset picks arrive through onColorSelected
 * and picker confirmations through the OK button's callback. Both report the color to the
 * TextStyleController in styleListener, and the picker path also repaints the picker button with
 * the chosen color. Seek bar moves report the opacity value, and every report is skipped while
 * styleListener is null.
 */
package app.editor.panel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.photoeditor.view.RoundFrameLayout;
import com.talrivo.music.movie.slideshow.R;

import app.editor.adapter.ColorAdapter;
import app.editor.listener.TextStyleController;
import app.photo.editor.core.common.view.RoundViewDelegate;

public class TextColorFragment extends Fragment implements ColorAdapter.ColorSelectListener {

    public RecyclerView colorRecycler;
    public ColorAdapter colorAdapter;
    public RoundFrameLayout pickerButton;
    public SeekBar transparencySeekBar;
    /**
     * While this is null, the controls still respond but report nothing, and the picker button is
     * not repainted.
     */
    public TextStyleController styleListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_color, container, false);
        transparencySeekBar = view.findViewById(R.id.sbTranparencyText);
        colorRecycler = view.findViewById(R.id.recycler_color_text);
        colorRecycler.setHasFixedSize(true);
        colorRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The fragment passes itself as the ColorSelectListener, so taps on a preset come back
        // through onColorSelected.
        colorAdapter = new ColorAdapter(getContext(), this);
        colorRecycler.setAdapter(colorAdapter);
        pickerButton = view.findViewById(R.id.btn_picker_color_text);
        pickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds and shows the color picker dialog
                c.d.a.k.c_2 colorPicker = new c.d.a.k.c_2(getContext());
                colorPicker.a.setTitle("Select color");
                colorPicker.a(c.d.a.c_2.b_2.FLOWER);
                colorPicker.c_4.setDensity(12);
                c.d.a.k.a_2 colorSelectedListener = new c.d.a.k.a_2() {
                    @Override
                    public void a(DialogInterface dialogInterface, int selectedColor, Integer[] colors) {
                        // The picker button's fill changes only when a listener exists, so the
                        // button never shows a color that was not reported.
                        if (styleListener != null) {
                            styleListener.onTextColorChanged(selectedColor);
                            // Shows the picked color on the picker button
                            RoundViewDelegate delegate = pickerButton.getDelegate();
                            delegate.bgColor = selectedColor;
                            delegate.update();
                            delegate.strokeColor = getResources().getColor(R.color.icChecked);
                            delegate.update();
                        }
                    }
                };
                c.d.a.k.b_2 okListener = new c.d.a.k.b_2(colorPicker, colorSelectedListener);
                colorPicker.a.setPositiveButton("OK", okListener);
                // Cancel has an empty handler, so choosing it reports no color.
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                };
                colorPicker.a.setNegativeButton("Cancel", cancelListener);
                colorPicker.a().show();
            }
        });

        // The range of 0 to 255 with a start at 255 means the panel opens at the top of the scale;
        // dragging halfway reports about 127 or 128.
        transparencySeekBar.setMax(255);
        transparencySeekBar.setProgress(255);
        transparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (styleListener != null) {
                    // This reports every change, including changes made in code, because fromUser
                    // is not checked.
                    styleListener.onTextOpacityChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        return view;
    }

    @Override
    public void onColorSelected(int color) {
        if (styleListener != null) {
            styleListener.onTextColorChanged(color);
        }
    }
}
