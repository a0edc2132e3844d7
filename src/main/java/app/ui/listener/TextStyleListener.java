/*
 * Callbacks for text size, padding, style and alignment.
 */
package app.ui.listener;

/**
 * Receives TextFormatFragment's size, padding, style code and alignment code.
 */
public interface TextStyleListener {
    void onTextSizeChanged(int size);

    void onTextPaddingChanged(int padding);

    void onTextStyleChanged(int style);

    void onTextAlignmentChanged(int alignment);
}
