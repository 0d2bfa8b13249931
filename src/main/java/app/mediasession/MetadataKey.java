/*
 * Key for a package name with major and minor versions that validates the name, then wraps a
 * PackageKeyData, or on Android P and later a PlatformPackageKeyData, and delegates equals and
 * hashCode to it.
 */
package app.mediasession;

import android.os.Build;
import android.text.TextUtils;

public final class MetadataKey {
    public PackageKeyData delegate;

    public MetadataKey(String packageName, int majorVersion, int minorVersion) {
        // Null is checked first because TextUtils.isEmpty also accepts null; this way null fails
        // with NullPointerException and only an empty name reaches IllegalArgumentException.
        if (packageName == null) {
            throw new NullPointerException("package shouldn't be null");
        }
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalArgumentException("packageName should be nonempty");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.delegate = new PlatformPackageKeyData(packageName, majorVersion, minorVersion);
            androidx.emoji2.text.PlatformRemoteUserInfo.create(packageName, majorVersion, minorVersion);
        } else {
            this.delegate = new PackageKeyData(packageName, majorVersion, minorVersion);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetadataKey)) {
            return false;
        }
        MetadataKey metadataKey = (MetadataKey) obj;
        return this.delegate.equals(metadataKey.delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    /**
     * This constructor leaves delegate null, so equals and hashCode throw NullPointerException
     * until it is set.
     */
    public MetadataKey() {
    }
}
