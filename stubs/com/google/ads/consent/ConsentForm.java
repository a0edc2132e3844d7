// Stand-in for the Google consent SDK's consent form: a plain dialog listing the enabled options.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void load() {
        // Reports the form as loaded at once without loading anything, whereas the Google consent
        // SDK loads its form asynchronously.
        builder.listener.a();
    }

    /** Needs an Activity context. */
    public void show() {
        final ConsentFormListener listener = builder.listener;
        List<String> labels = new ArrayList<>();
        final List<ConsentStatus> statuses = new ArrayList<>();
        if (builder.personalized) {
            labels.add("Personalised ads");
            statuses.add(ConsentStatus.PERSONALIZED);
        }
        if (builder.nonPersonalized) {
            labels.add("Non-personalised ads");
            statuses.add(ConsentStatus.NON_PERSONALIZED);
        }
        if (labels.isEmpty()) {
            listener.a("no option");
            return;
        }
        // A plain item list dismisses the dialog when an item is chosen.
        new AlertDialog.Builder(builder.context)
                .setTitle("Ad consent")
                .setCancelable(false)
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // userPrefersAdFree is always false because this form offers no ad-free
                        // option, unlike the Google consent SDK form.
                        listener.a(statuses.get(which), false);
                    }
                })
                .show();
        listener.b();
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;

        /** The placeholder form shows no privacy link. */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
