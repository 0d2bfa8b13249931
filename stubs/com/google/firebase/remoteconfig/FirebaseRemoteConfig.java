// Stand-in for the unserved Firebase Remote Config: no server; fetches succeed at once (real Tasks
// of play-services-tasks), and a key's value is the one a test set with setValue, else the start's
// setting -Dremoteconfig.KEY=VALUE, else Firebase's defaults false and 0.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** For tests: the value a key answers with; null removes it. */
    public void setValue(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, String.valueOf(value));
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(true);
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    private String value(String key) {
        return values.getOrDefault(key, System.getProperty("remoteconfig." + key));
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public long getLong(String key) {
        String value = value(key);
        return value == null ? 0L : Long.parseLong(value);
    }
}
