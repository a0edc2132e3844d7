/*
 * Hosts a tabbed pager of four adjustment pages and passes their values on to one TuneListener.
 * The pager adapter receives a TuneCallback whose four methods hand each value straight to the
 * listener field. Events therefore travel from a page fragment, through the adapter's callback
 * field, into this callback, and on to the listener. Because the listener is read at each event
 * and called with no null check, it must be set before any page's bar is moved.
 */
package app.ui.tune;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrivo.music.movie.slideshow.R;

import app.photo.editor.core.common.callback.TuneCallback;

public class TuneFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public TuneListener listener;

    /**
     * Each value arrives already centred by its page, so progress 50 on a bar comes through as 0.
     */
    public interface TuneListener {
        void onBrightnessChanged(int value);

        void onContrastChanged(int value);

        void onSaturationChanged(int value);

        void onHueChanged(int value);
    }

    public TuneFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_image_tune, container, false);

        tabLayout = view.findViewById(R.id.tablayoutTune);
        viewPager = view.findViewById(R.id.viewpagerTune);

        // The child fragment manager ties the four page fragments to this fragment's lifecycle
        // rather than the activity's.
        TunePagerAdapter tunePagerAdapter = new TunePagerAdapter(getChildFragmentManager(), getActivity(), new TuneCallback() {
            @Override
            public void onBrightnessChanged(int value) {
                listener.onBrightnessChanged(value);
            }

            @Override
            public void onContrastChanged(int value) {
                listener.onContrastChanged(value);
            }

            @Override
            public void onSaturationChanged(int value) {
                listener.onSaturationChanged(value);
            }

            @Override
            public void onHueChanged(int value) {
                listener.onHueChanged(value);
            }
        });
        viewPager.setAdapter(tunePagerAdapter);
        // A limit of 4 is more than the three other pages, so every page keeps its view, and its
        // seek bar position, while the user switches tabs.
        viewPager.setOffscreenPageLimit(4);

        // The tabs take their labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }
}
