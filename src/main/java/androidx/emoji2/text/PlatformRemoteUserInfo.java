package androidx.emoji2.text;

import android.media.session.MediaSessionManager;

public final class PlatformRemoteUserInfo {
    /**
     * Hands the key to the platform as its remote user record (API 28 and later).
     */
    public static MediaSessionManager.RemoteUserInfo create(String packageName, int majorVersion, int minorVersion) {
        return new MediaSessionManager.RemoteUserInfo(packageName, majorVersion, minorVersion);
    }
}
