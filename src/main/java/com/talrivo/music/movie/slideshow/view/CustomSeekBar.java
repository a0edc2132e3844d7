/*
 * Range and start position are set after super has applied the layout attributes, so any max or
 * progress given in XML is overridden by 100 and 50.
 */
package com.talrivo.music.movie.slideshow.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The tune pages' seek bar: 0..100, starting in the middle so that it reads as zero.
 */
public class CustomSeekBar extends AppCompatSeekBar {

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        setProgress(50);
    }
}
