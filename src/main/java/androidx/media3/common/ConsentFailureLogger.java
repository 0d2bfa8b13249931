/*
 * Logs a failed UMP consent-info update as a warning tagged "MainActivity", giving the error code
 * and message; it does nothing else.
 */
package androidx.media3.common;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Index 23: a failed consent update is logged.
 */
public final class ConsentFailureLogger implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * The index argument is not kept.
     */
    public ConsentFailureLogger(int index) {
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("MainActivity", formError.getErrorCode() + ": " + formError.getMessage());
    }
}
