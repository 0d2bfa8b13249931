/*
 * Writes install-referrer messages to logcat under one tag, info at verbose level and warn at
 * warning level.
 */
package logging;

import android.util.Log;

/**
 * Log lines of the install-referrer client.
 */
public final class Logger {
    public static final String TAG = "InstallReferrerClient";

    public static void info(String message) {
        Log.v(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
