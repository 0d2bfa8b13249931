// Stand-in for the unserved User Messaging Platform: holds the dismissal listener type of the consent form.
package com.google.android.ump;

public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
