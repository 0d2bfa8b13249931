// Stand-in for the unserved Firebase Analytics: nothing is sent; each logged event's name and
// parameters are kept, in order, for tests to read (getLoggedEvents).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    private static final List<Pair<String, Bundle>> loggedEvents = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(Pair.create(name, params));
    }

    /** The events logged so far (name, parameters or null); a test may clear it. */
    public static List<Pair<String, Bundle>> getLoggedEvents() {
        return loggedEvents;
    }
}
