package androidx.emoji2.text;

import android.media.session.MediaSessionManager;

public final class b_2 {
    /**
     * Hands the key to the platform as its remote user record (API 28 and later).
     */
    public static MediaSessionManager.RemoteUserInfo s(String packageName, int majorVersion, int minorVersion) {
        return new MediaSessionManager.RemoteUserInfo(packageName, majorVersion, minorVersion);
    }
}
