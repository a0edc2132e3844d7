/*
 * Helper that paints a view's background as a GradientDrawable. It uses the helper's fill colour,
 * stroke colour, stroke width and corner radius. The fields can be set freely, but the view
 * changes only when update() builds and sets a new drawable.
 */
package app.photo.editor.core.common.view;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Paints its owner's rounded background: fill, stroke and corner radius.
 */
public class RoundViewDelegate {
    public final View view;
    public int bgColor;
    public int strokeColor;
    public int strokeWidth;
    public float cornerRadius;

    public RoundViewDelegate(View view) {
        this.view = view;
        // Defaults scale with density: at 3.0 the stroke is 6 px and the radius 18 px.
        float density = view.getResources().getDisplayMetrics().density;
        strokeWidth = (int) (2 * density);
        cornerRadius = 6 * density;
    }

    /**
     * Repaints the owner with the current values.
     */
    public void update() {
        // A fresh drawable on each call.
        GradientDrawable background = new GradientDrawable();
        background.setColor(bgColor);
        background.setStroke(strokeWidth, strokeColor);
        background.setCornerRadius(cornerRadius);
        view.setBackground(background);
    }
}
