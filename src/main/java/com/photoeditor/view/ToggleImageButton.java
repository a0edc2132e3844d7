/*
 * Only the two-argument constructor exists, so this view can be inflated from layout XML but
 * cannot be created in code from a Context alone.
 */
package com.photoeditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A button that a tap checks and unchecks, telling a CompoundButton.OnCheckedChangeListener.
 */
public class ToggleImageButton extends CompoundButton {

    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
