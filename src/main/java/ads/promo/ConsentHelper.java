/*
 * Shows a consent form that offers personalized and non-personalized ads, then tells the caller
 * when the user is done. showConsentForm builds the form into the static consentForm field and
 * starts loading it. The listener's no-argument a() shows the form once loading completes, so
 * showing happens later and asynchronously. Closing the form stores the chosen status through
 * ConsentInformation before notifying the callback. A form error also notifies the callback, so
 * the caller resumes on both paths.
 */
package ads.promo;

import android.content.Context;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentHelper {
    /**
     * Static so the anonymous listener can reach the form built in showConsentForm; each call
     * replaces the previous form.
     */
    public static ConsentForm consentForm;

    public interface ConsentCallback {
        void onConsentFinished();
    }

    public static void showConsentForm(final Context context, final ConsentCallback consentCallback) {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://policy.example/privacy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(context, privacyUrl)
                .withListener(new ConsentFormListener() {

                    @Override
                    public void a() {
                        Log.d("XXXXXX", "onConsentFormLoaded ");
                        // Works because consentForm is assigned before load() at the end of
                        // showConsentForm starts loading.
                        consentForm.show();
                    }

                    @Override
                    public void b() {
                        Log.d("XXXXXX", "onConsentFormOpened ");
                    }

                    @Override
                    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // The status must be stored before the callback runs, so the caller sees
                        // the user's choice.
                        ConsentInformation.a(context).a(consentStatus, "programmatic");
                        Log.d("XXXXXX", "onConsentFormClosed " + consentStatus.toString());
                        // The callback is optional; with null the form still records the status
                        // but no one is notified.
                        if (consentCallback != null) {
                            consentCallback.onConsentFinished();
                        }
                    }

                    @Override
                    public void a(String s) {
                        Log.d("XXXXXX", "onConsentFormError " + s);
                        // The error path finishes the flow the same way as a close, so a caller
                        // waiting on consent is not left hanging.
                        if (consentCallback != null) {
                            consentCallback.onConsentFinished();
                        }
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        // Only starts loading; the form appears later, when the listener's a() runs.
        consentForm.load();
    }
}
