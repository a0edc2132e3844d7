/*
 * Text colour and text opacity callbacks.
 */
package app.editor.listener;

/**
 * Receives the text colour and its opacity (0..255) from TextColorFragment.
 */
public interface TextStyleController {
    void onTextColorChanged(int color);

    void onTextOpacityChanged(int opacity);
}
