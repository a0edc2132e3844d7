/*
 * Opens the private preferences file slideshow_prefs. Each helper keeps one editor for writers and
 * reads the rated flag.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences, with an editor for writers.
 */
public class PreferenceHelper {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("slideshow_prefs", Context.MODE_PRIVATE);
        // One editor per helper; written values are stored only after the writer applies or
        // commits them.
        editor = preferences.edit();
    }

    public static PreferenceHelper getInstance(Context context) {
        // Each call returns a new helper; it uses the application context, so no activity is kept
        // alive by it.
        return new PreferenceHelper(context.getApplicationContext());
    }

    /**
     * Set by RateDialog once the user went to the store page to rate.
     */
    public boolean isRated() {
        return preferences.getBoolean("rated", false);
    }
}
