/*
 * Nine callbacks, one for each overlay category.
 */
package app.editor.listener;

/**
 * Receives the overlay category picked in OverlaysFragment.
 */
public interface OverlayListener {
    void onPhrasesClick();

    void onFoodClick();

    void onLoveClick();

    void onChristmasClick();

    void onSayingsClick();

    void onSummerClick();

    void onWinterClick();

    void onTravelClick();

    void onMotivationClick();
}
