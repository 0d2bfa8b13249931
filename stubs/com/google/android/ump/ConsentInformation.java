// Stand-in for the unserved User Messaging Platform: the consent state, which by default never requires
// consent: an update succeeds (reported on the main looper) and ads may always be requested. Test hooks:
// updateError (a message) makes the next update fail with it; consented = false holds ads back until the form is dismissed.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    public static String updateError;
    public static boolean consented = true;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        String error = updateError;
        updateError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                onFailure.onConsentInfoUpdateFailure(new FormError(1, error));
            } else {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }

    public boolean canRequestAds() {
        return consented;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
