/*
 * Lets the user pick one of five frame ratios by tapping buttons. Each tap sends an int code to a
 * host-assigned listener and marks the choice by showing one of five border views. The borders are
 * bound in onCreateView, and border 0 is shown at creation, which is the one the square button
 * selects. With no listener, a tap only shows a try-again toast and the highlight stays where it
 * was.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talrivo.music.movie.slideshow.R;

public class RatioFragment extends Fragment implements View.OnClickListener{
    /**
     * The host must assign this before taps are reported; it is checked on every click.
     */
    public RatioListener listener;
    public FrameLayout border1,border2,border3,border4,border5;

    public interface RatioListener{
        void onRatioSelected(int ratio);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_ratio, container , false);
        view.findViewById(R.id.btn_square).setOnClickListener(this);
        view.findViewById(R.id.btn34).setOnClickListener(this);
        view.findViewById(R.id.btn43).setOnClickListener(this);
        view.findViewById(R.id.btn169).setOnClickListener(this);
        view.findViewById(R.id.btn916).setOnClickListener(this);

        border1 = view.findViewById(R.id.border_1);
        border2 = view.findViewById(R.id.border_2);
        border3 = view.findViewById(R.id.border_3);
        border4 = view.findViewById(R.id.border_4);
        border5 = view.findViewById(R.id.border_5);

        showBorder(0);

        return view;
    }

    /**
     * Shows the border at index and sets the others to GONE, so an index outside 0 to 4 hides all
     * of them. It needs the border fields that onCreateView sets.
     */
    public final void showBorder(int index){
        FrameLayout[] borders = {border1,border2,border3,border4,border5};
        for (int i=0;i<borders.length;i++){
            if(i==index){
                borders[i].setVisibility(View.VISIBLE);
            }else {
                borders[i].setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View view) {
        if(listener != null){
            // The codes are 11, 34, 43, 169 and 916. The border index for each button is square 0,
            // btn34 3, btn43 4, btn169 2 and btn916 1, so it does not follow the order the buttons
            // are wired in. The listener is called before the highlight moves.
            switch (view.getId()){
                case R.id.btn_square :
                    listener.onRatioSelected(11);
                    showBorder(0);
                    break;
                case R.id.btn34 :
                    listener.onRatioSelected(34);
                    showBorder(3);
                    break;
                case R.id.btn43 :
                    listener.onRatioSelected(43);
                    showBorder(4);
                    break;
                case R.id.btn169 :
                    listener.onRatioSelected(169);
                    showBorder(2);
                    break;
                case R.id.btn916 :
                    listener.onRatioSelected(916);
                    showBorder(1);
                    break;
            }
        }else{
            Toast.makeText(getContext(),getString(R.string.try_again) , Toast.LENGTH_SHORT).show();
        }
    }
}
