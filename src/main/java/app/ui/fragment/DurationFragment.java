/*
 * Shows a radio group of duration options and reports the chosen one to a host-supplied listener
 * as an int. The listener is a public field with no setter, so the host must assign it. While it
 * is null, a selection only shows a try-again toast.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talrivo.music.movie.slideshow.R;

public class DurationFragment extends Fragment {
    /**
     * This field is read on every checked change, so the owner may assign it after onCreateView
     * has run.
     */
    public DurationListener listener;
    public RadioGroup durationGroup;

    public interface DurationListener{
        void onDurationChanged(int duration);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_duration, container , false);
        durationGroup = view.findViewById(R.id.rdgDuration);

        durationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if(listener != null){
                    // Each option id maps to a fixed value: rd10 gives 1000, rd15 gives 2000, rd20
                    // gives 3000, rd25 gives 5000 and rd30 gives 10000. Any other id sends
                    // nothing.
                    switch (checkedId){
                        case R.id.rd10 :
                            listener.onDurationChanged(1000);
                            break;
                        case R.id.rd15 :
                            listener.onDurationChanged(2000);
                            break;
                        case R.id.rd20 :
                            listener.onDurationChanged(3000);
                            break;
                        case R.id.rd25 :
                            listener.onDurationChanged(5000);
                            break;
                        case R.id.rd30 :
                            listener.onDurationChanged(10000);
                            break;
                    }
                }else{
                    // The radio button stays checked even though nothing was reported, so the
                    // shown option can differ from the value the host holds.
                    Toast.makeText(getContext(),getString(R.string.try_again) , Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }
}
