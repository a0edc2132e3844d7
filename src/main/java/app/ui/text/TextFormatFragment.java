/*
 * Turns the text-format controls into calls on a TextStyleListener: three alignment buttons, bold,
 * italic and all-caps toggles, and seek bars for text size and padding. Every view is looked up
 * and wired once in onCreateView, and each handler sends an integer code or the raw progress to
 * the public listener field. That field is set by the host and read at the moment of each event;
 * while it is null, every event is dropped. Bold and italic share one set of style codes, so each
 * of those two handlers reads the other toggle's current state to choose the code for the pair.
 */
package app.ui.text;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.photoeditor.view.ToggleImageButton;
import com.talrivo.music.movie.slideshow.R;

import app.ui.listener.TextStyleListener;

public class TextFormatFragment extends Fragment implements View.OnClickListener {
    public ToggleImageButton boldButton, italicButton, allCapsButton;
    public ImageView alignLeftButton, alignCenterButton, alignRightButton;
    public SeekBar textSizeSeekBar, paddingSeekBar;

    /**
     * Public and assigned from outside; because each handler reads it when the event happens, it
     * can be set or replaced after the view is built.
     */
    public TextStyleListener listener;

    public TextFormatFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_text_format, container, false);
        // The three alignment buttons all use this fragment as their click listener, and onClick
        // tells them apart by view id.
        alignLeftButton = view.findViewById(R.id.btn_align_left);
        alignCenterButton = view.findViewById(R.id.btn_align_center);
        alignRightButton = view.findViewById(R.id.btn_align_right);

        alignLeftButton.setOnClickListener(this);
        alignRightButton.setOnClickListener(this);
        alignCenterButton.setOnClickListener(this);

        boldButton = view.findViewById(R.id.btn_bold);
        italicButton = view.findViewById(R.id.btn_italic);
        allCapsButton = view.findViewById(R.id.btn_all_caps);

        textSizeSeekBar = view.findViewById(R.id.seebar_text_size);
        // The range and the starting value of 15 are set before the change listener is attached,
        // so that first value is never reported.
        textSizeSeekBar.setMax(60);
        textSizeSeekBar.setProgress(15);
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(listener == null) return;
                // Sends the raw progress, 0 to 60, with no scaling; fromUser is ignored, so
                // changes made in code are reported too.
                listener.onTextSizeChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        paddingSeekBar = view.findViewById(R.id.sbPadding);
        // Same order as the size bar: range 0..100 and a starting value of 5, set while no
        // listener is attached, so 5 is not reported.
        paddingSeekBar.setMax(100);
        paddingSeekBar.setProgress(5);
        paddingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(listener == null) return;
                listener.onTextPaddingChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Style codes: 1 bold italic, 2 bold, 3 italic, 4 normal, 5 all caps, 6 no caps
        boldButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(listener == null) return;

                // The code depends on both toggles. For example, checking bold while italic is
                // already checked sends 1, and unchecking bold after that sends 3.
                if(isChecked) {
                    if(italicButton.isChecked()) {
                        listener.onTextStyleChanged(1);
                    } else {
                        listener.onTextStyleChanged(2);
                    }
                } else {
                    if(italicButton.isChecked()) {
                        listener.onTextStyleChanged(3);
                    } else {
                        listener.onTextStyleChanged(4);
                    }
                }
            }
        });

        italicButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(listener == null) return;

                // Mirrors the bold handler with the roles swapped. Checking italic while bold is
                // unchecked sends 3, and unchecking italic while bold is checked sends 2.
                if(isChecked) {
                    if(boldButton.isChecked()) {
                        listener.onTextStyleChanged(1);
                    } else  {
                        if(!boldButton.isChecked()) {
                            listener.onTextStyleChanged(3);
                        }
                    }
                } else {
                    if(boldButton.isChecked()) {
                        listener.onTextStyleChanged(2);
                    } else {
                        if(!boldButton.isChecked()) {
                            listener.onTextStyleChanged(4);
                        }
                    }
                }
            }
        });

        allCapsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(listener == null) return;

                // All caps does not depend on bold or italic. It has its own pair of codes, 5 for
                // on and 6 for off, but sends them through the same onTextStyleChanged method, so
                // the receiver can only tell them apart by value.
                if(isChecked) {
                    listener.onTextStyleChanged(5);
                } else {
                    listener.onTextStyleChanged(6);
                }
            }
        });

        return view;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, alignment clicks do nothing at all.
        if(listener == null) return;

        // Alignment codes: 1 left, 2 center, 3 right
        switch (view.getId()) {
            // Any id not listed here passes through the switch without a call; only the three
            // alignment buttons register this listener.
            case R.id.btn_align_left:
                listener.onTextAlignmentChanged(1);
                break;
            case R.id.btn_align_right:
                listener.onTextAlignmentChanged(3);
                break;
            case R.id.btn_align_center:
                listener.onTextAlignmentChanged(2);
                break;
        }
    }
}
