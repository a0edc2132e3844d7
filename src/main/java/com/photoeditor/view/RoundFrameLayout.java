/*
 * Frame layout whose rounded background is painted by a RoundViewDelegate. It starts white with a
 * grey stroke. Callers change the look through getDelegate() and then call update().
 */
package com.photoeditor.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.photo.editor.core.common.view.RoundViewDelegate;

/**
 * A frame with a rounded background that its delegate paints; the colour panels use it as the
 * picker button.
 */
public class RoundFrameLayout extends FrameLayout {
    public final RoundViewDelegate delegate;

    /**
     * The two-argument constructor is the one layout inflation calls.
     */
    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this);
        delegate.bgColor = Color.WHITE;
        delegate.strokeColor = Color.GRAY;
        // Without this call the defaults set above would not be painted.
        delegate.update();
    }

    /**
     * Changes made through the delegate show only after its update() runs.
     */
    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
