/*
 * Drives the text-highlight controls: a horizontal list of preset colours, a button that opens a
 * colour dialog, and seek bars for highlight transparency and corner radius, all reported to a
 * HighlightListener. Transparency is turned into a two-character hex alpha string, stored in
 * hexAlpha and then sent; radius is sent as raw progress. Picks from the list arrive through
 * onColorSelected. A pick made in the dialog is also painted onto the picker button. The public
 * listener field is set by the host, and each callback is skipped while it is null.
 */
package app.ui.text;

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

import app.photo.editor.core.common.view.RoundViewDelegate;
import app.editor.adapter.ColorAdapter;
import app.ui.listener.HighlightListener;
import c.d.a.k.a_2;
import c.d.a.k.b_2;
import c.d.a.k.c_2;

public class TextHighlightFragment extends Fragment implements ColorAdapter.ColorSelectListener {
    public RecyclerView colorRecycler;
    public SeekBar transparencySeekBar, radiusSeekBar;
    public ColorAdapter colorAdapter;
    /**
     * Holds the last alpha string. It starts at "28" and is replaced on every transparency change,
     * including changes made while no listener is set.
     */
    public String hexAlpha = "28";
    public RoundFrameLayout colorPickerFrame;
    public HighlightListener listener;

    public TextHighlightFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_text_highlight, container, false);

        transparencySeekBar = view.findViewById(R.id.sbTranparencyHighlight);
        radiusSeekBar = view.findViewById(R.id.sbRadius);

        colorRecycler = view.findViewById(R.id.recycler_color_highlight);
        // The list scrolls sideways and its own size does not depend on its items, so RecyclerView
        // does not need to re-measure it when the adapter changes.
        colorRecycler.setHasFixedSize(true);
        colorRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // This fragment is passed as the ColorSelectListener, so a tap on a colour in the list
        // arrives in onColorSelected.
        colorAdapter = new ColorAdapter(getActivity(), this);
        colorRecycler.setAdapter(colorAdapter);

        // The bar is reset and given the range 0..255, one byte of alpha, before its listener is
        // attached, so neither step is reported.
        transparencySeekBar.setProgress(0);
        transparencySeekBar.setMax(255);
        transparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For values below 16, toHexString would return a single digit, so the table
                // supplies the leading zero instead; for example, 10 becomes "0A".
                if(progress < 16) {
                    // Keep the alpha as two hex digits
                    String hex = null;
                    switch (progress) {
                        case 0: hex = "00";
                            break;
                        case 1: hex = "01";
                            break;
                        case 2: hex = "02";
                            break;
                        case 3: hex = "03";
                            break;
                        case 4: hex = "04";
                            break;
                        case 5: hex = "05";
                            break;
                        case 6: hex = "06";
                            break;
                        case 7: hex = "07";
                            break;
                        case 8: hex = "08";
                            break;
                        case 9: hex = "09";
                            break;
                        case 10: hex = "0A";
                            break;
                        case 11: hex = "0B";
                            break;
                        case 12: hex = "0C";
                            break;
                        case 13: hex = "0D";
                            break;
                        case 14: hex = "0E";
                            break;
                        case 15: hex = "0F";
                            break;
                        default:
                            break;
                    }
                    hexAlpha = hex;
                } else {
                    // From 16 upward the result already has two digits, written in lowercase: 200
                    // gives "c8" and 255 gives "ff".
                    hexAlpha = Integer.toHexString(progress);
                }
                if(listener == null) return;
                // hexAlpha is assigned before the null check, so it follows the bar even while no
                // listener is set.
                listener.onHighlightAlphaChanged(hexAlpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Range 0..100 with a starting value of 0, both set before the listener is attached;
        // progress is then sent unscaled.
        radiusSeekBar.setMax(100);
        radiusSeekBar.setProgress(0);
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(listener != null) {
                    listener.onHighlightRadiusChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        colorPickerFrame = view.findViewById(R.id.btn_picker_color_highlight);
        // Each tap builds and shows a new dialog; nothing from an earlier dialog is kept.
        colorPickerFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                c_2 colorPickerBuilder = new c_2(getActivity());
                colorPickerBuilder.a.setTitle("Select color");
                colorPickerBuilder.a(c.d.a.c_2.b_2.FLOWER);
                colorPickerBuilder.c_4.setDensity(12);
                // Runs when OK is pressed, with the picked colour. It tells the listener, sets the
                // picker button's background to that colour and its stroke to the icChecked
                // colour, and calls update() after each change. With no listener set, none of this
                // happens and the button keeps its old colours.
                a_2 okListener = new a_2() {
                    @Override
                    public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        if(listener != null) {
                            listener.onHighlightColorChanged(selectedColor);
                            RoundViewDelegate delegate = colorPickerFrame.getDelegate();
                            delegate.bgColor = selectedColor;
                            delegate.update();
                            delegate.strokeColor = getResources().getColor(R.color.icChecked);
                            delegate.update();
                        }
                    }
                };
                b_2 okClickListener = new b_2(colorPickerBuilder, okListener);
                colorPickerBuilder.a.setPositiveButton("OK", okClickListener);
                // The Cancel handler is empty, so dismissing the dialog leaves both the colour and
                // the button unchanged.
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                };
                colorPickerBuilder.a.setNegativeButton("Cancel", cancelListener);
                colorPickerBuilder.a().show();
            }
        });

        return view;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        if(listener != null) {
            listener.onHighlightColorChanged(selectedColor);
        }
    }
}
