/*
 * Four tuning callbacks.
 */
package app.photo.editor.core.common.callback;

/**
 * The four tuning values, each from -50 to 50, as the tune pages report them.
 */
public interface TuneCallback {
    void onBrightnessChanged(int value);

    void onContrastChanged(int value);

    void onSaturationChanged(int value);

    void onHueChanged(int value);
}
