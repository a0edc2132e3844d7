/*
 * Presents nine overlay category buttons and forwards a tap on any of them to the matching method
 * of an OverlayListener. One onClick serves all nine views and branches on the clicked view's id,
 * so each id registered in onCreateView needs its own case. The listener is a public field set
 * from outside, and taps made while it is null are dropped.
 */
package app.editor.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.talrivo.music.movie.slideshow.R;

import app.editor.listener.OverlayListener;

public class OverlaysFragment extends Fragment implements View.OnClickListener {

    /**
     * May be null; onClick checks it before dispatching anything.
     */
    public OverlayListener overlayListener;
    public LinearLayout phrasesIcon, foodIcon, loveIcon, christmasIcon, sayingsIcon, summerIcon, winterIcon, travelIcon, motivationIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_overlays, container, false);
        this.phrasesIcon = view.findViewById(R.id.ic_phrases);
        this.foodIcon = view.findViewById(R.id.ic_food);
        this.loveIcon = view.findViewById(R.id.ic_love);
        this.christmasIcon = view.findViewById(R.id.ic_christmas);
        this.sayingsIcon = view.findViewById(R.id.ic_sayings);
        this.summerIcon = view.findViewById(R.id.ic_summer);
        this.winterIcon = view.findViewById(R.id.ic_winter);
        this.travelIcon = view.findViewById(R.id.ic_travel);
        this.motivationIcon = view.findViewById(R.id.ic_motivation);

        // The fragment itself is the listener for every icon, so all routing happens in onClick.
        this.phrasesIcon.setOnClickListener(this);
        this.foodIcon.setOnClickListener(this);
        this.loveIcon.setOnClickListener(this);
        this.christmasIcon.setOnClickListener(this);
        this.sayingsIcon.setOnClickListener(this);
        this.summerIcon.setOnClickListener(this);
        this.winterIcon.setOnClickListener(this);
        this.travelIcon.setOnClickListener(this);
        this.motivationIcon.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (overlayListener != null) {
            // Using R.id values as case labels requires them to be compile-time constants, which
            // holds in an application module but not in a library module, where resource ids are
            // not final.
            switch (v.getId()) {
                case R.id.ic_phrases:
                    overlayListener.onPhrasesClick();
                    break;
                case R.id.ic_food:
                    overlayListener.onFoodClick();
                    break;
                case R.id.ic_love:
                    overlayListener.onLoveClick();
                    break;
                case R.id.ic_christmas:
                    overlayListener.onChristmasClick();
                    break;
                case R.id.ic_sayings:
                    overlayListener.onSayingsClick();
                    break;
                case R.id.ic_summer:
                    overlayListener.onSummerClick();
                    break;
                case R.id.ic_winter:
                    overlayListener.onWinterClick();
                    break;
                case R.id.ic_travel:
                    overlayListener.onTravelClick();
                    break;
                case  R.id.ic_motivation:
                    overlayListener.onMotivationClick();
                    break;
                // A view id with no case is ignored.
                default:
                    break;
            }
        }
    }
}
