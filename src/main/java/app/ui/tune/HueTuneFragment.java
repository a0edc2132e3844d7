/*
 * Shows one seek bar for hue, writes its value minus 50 into a label, and forwards the same number
 * through the owning TunePagerAdapter's callback. It relies on the adapter having set listener
 * before the bar can move.
 */
package app.ui.tune;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talrivo.music.movie.slideshow.R;
import com.talrivo.music.movie.slideshow.view.CustomSeekBar;

public class HueTuneFragment extends Fragment {
    public CustomSeekBar seekBar;
    public TextView progressText;
    /**
     * Set by TunePagerAdapter in its constructor to the adapter itself. The handler casts it to
     * that class and calls through it with no null check.
     */
    public HueListener listener;

    public HueTuneFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tune_seekbar, container, false);
        seekBar = view.findViewById(R.id.seekbar_tune);
        progressText = view.findViewById(R.id.tvTuneProgress);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Subtracting 50 centres the value: progress 50 is 0, 90 is 40 and 5 is -45. The
                // label and the callback get the same number.
                progressText.setText(String.valueOf(progress - 50));

                // Reaches the tune fragment's listener through the pager adapter's callback
                ((TunePagerAdapter) listener).callback.onHueChanged(progress - 50);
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

    /**
     * Has no methods; it gives the adapter a type under which it can be stored in the listener
     * field.
     */
    public interface HueListener {

    }
}
