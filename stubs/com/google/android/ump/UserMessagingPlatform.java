// Stand-in for the unserved User Messaging Platform: there is no form to show; the user counts as having
// consented and the dismissal is reported at once, on the main looper, with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConsentInformation.consented = true;
            listener.onConsentFormDismissed(null);
        });
    }
}
