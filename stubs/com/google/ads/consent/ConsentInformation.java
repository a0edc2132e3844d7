// Stand-in for the Google consent SDK's consent information: keeps the status in shared
// preferences and decides the EEA question locally from the debug geography (no network).
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class ConsentInformation {
    private static ConsentInformation instance;

    public final List<String> testDevices = new ArrayList<>();
    public DebugGeography debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
    private final Context context;
    // Unknown until an update says otherwise.
    private boolean inEeaOrUnknown = true;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    /** The instance of the given context's application. */
    public static synchronized ConsentInformation a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ConsentInformation(app);
        }
        return instance;
    }

    /** This device's id hash: upper-case MD5 hex of ANDROID_ID (or of "emulator" when it is null). */
    public String b() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(
                    (id == null ? "emulator" : id).getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean f() {
        return testDevices.contains(b());
    }

    public void a(ConsentStatus status, String source) {
        prefs().edit().putString("status", status.name()).apply();
    }

    public ConsentStatus c() {
        return ConsentStatus.valueOf(prefs().getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public boolean d() {
        return inEeaOrUnknown;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("ad_consent", Context.MODE_PRIVATE);
    }

    /** The consent update: in the EEA exactly when debugGeography is EEA; reports the stored status. */
    public static class ConsentInfoUpdateTask extends AsyncTask<Void, Void, ConsentStatus> {
        private final ConsentInformation info;
        private final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation info, List<String> publisherIds, ConsentInfoUpdateListener listener) {
            this.info = info;
            this.listener = listener;
        }

        @Override
        public ConsentStatus doInBackground(Void... voids) {
            // This stub uses the debug geography whether or not the device is in testDevices, and
            // DISABLED always means outside the EEA, whereas the Google consent SDK honours it
            // only on test devices and otherwise asks its server.
            info.inEeaOrUnknown = info.debugGeography == DebugGeography.DEBUG_GEOGRAPHY_EEA;
            return info.c();
        }

        @Override
        public void onPostExecute(ConsentStatus status) {
            listener.a(status);
        }
    }
}
