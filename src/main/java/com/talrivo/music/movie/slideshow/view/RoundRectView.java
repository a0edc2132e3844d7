/*
 * Each dispatchDraw rebuilds a rounded path inset by half the border width, clips the children to
 * it, and then strokes the border along the same path. The radius is fixed at 8dp; the border
 * width and colour can change at runtime and cause a redraw.
 */
package com.talrivo.music.movie.slideshow.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose children are clipped to rounded corners, with an optional border.
 */
public class RoundRectView extends FrameLayout {
    public final float radius;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels: at density 2 the corner radius is 16px.
        radius = 8 * getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // A width of 0 means no border, because dispatchDraw strokes only when the width is above
        // 0.
        borderPaint.setStrokeWidth(0);
        setWillNotDraw(false);
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The stroke is centred on the path, so insetting by half the width keeps it inside the
        // view: a width of 4 gives an inset of 2.
        float inset = borderPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save and restore confine the clip to the children; the border is drawn afterwards,
        // unclipped and on top.
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
        if (borderPaint.getStrokeWidth() > 0) {
            canvas.drawRoundRect(bounds, radius, radius, borderPaint);
        }
    }
}
