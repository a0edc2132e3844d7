package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences, with one editor for writers.
 */
public class PreferenceHelper {
    public static PreferenceHelper instance;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("slideshow_prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Set by RateDialog once the user went to the store page to rate.
     */
    public boolean isRated() {
        return preferences.getBoolean("rated", false);
    }
}
