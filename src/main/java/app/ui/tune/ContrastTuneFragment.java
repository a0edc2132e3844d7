/*
 * Shows one seek bar for contrast, writes its value minus 50 into a label, and passes the same
 * number on through the owning TunePagerAdapter's callback. That last step is skipped while
 * listener is null.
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

public class ContrastTuneFragment extends Fragment {

    public CustomSeekBar seekBar;
    public TextView progressText;
    /**
     * Expected to be the TunePagerAdapter itself: the handler casts it to that class, so any other
     * implementing class would throw ClassCastException on the first change.
     */
    public ContrastListener listener;

    public ContrastTuneFragment() {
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
                // Progress 50 is the centre and reads 0; 75 reads 25 and 10 reads -40. The label
                // and the callback always receive the same value.
                progressText.setText(String.valueOf(progress - 50));

                // Reaches the tune fragment's listener through the pager adapter's callback
                if(listener != null) ((TunePagerAdapter) listener).callback.onContrastChanged(progress - 50);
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
     * Has no methods; it only lets the adapter be stored in the listener field under this type.
     */
    public interface ContrastListener {

    }
}
