/*
 * Callbacks for the highlight colour, alpha and radius.
 */
package app.ui.listener;

/**
 * Receives the highlight colour, its alpha as two hex digits and its corner radius.
 */
public interface HighlightListener {
    void onHighlightColorChanged(int color);

    void onHighlightAlphaChanged(String hexAlpha);

    void onHighlightRadiusChanged(int radius);
}
