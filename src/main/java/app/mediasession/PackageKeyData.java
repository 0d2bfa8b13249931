/*
 * Holds a package name with major and minor versions; equality compares the major version only
 * when both sides are non-negative, and hashing uses name and minor alone.
 */
package app.mediasession;

import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

public class PackageKeyData {
    public final int majorVersion;
    public final int minorVersion;
    public final String packageName;

    public PackageKeyData(String packageName, int majorVersion, int minorVersion) {
        this.packageName = packageName;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageKeyData)) {
            return false;
        }
        PackageKeyData packageKeyData = (PackageKeyData) obj;
        // Example: name p at 2.1 and p at 3.1 are unequal, while p at -1.1 equals p at 3.1, since
        // a negative major drops it from the comparison.
        if (this.majorVersion >= 0 && packageKeyData.majorVersion >= 0) {
            return this.minorVersion == packageKeyData.minorVersion && TextUtils.equals(this.packageName, packageKeyData.packageName) && this.majorVersion == packageKeyData.majorVersion;
        }
        String name = this.packageName;
        String otherName = packageKeyData.packageName;
        int minor = this.minorVersion;
        if (TextUtils.equals(name, otherName) && minor == packageKeyData.minorVersion) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Major is kept out of the hash so keys that are equal through the negative-major branch,
        // with differing majors, still hash alike.
        Object[] parts = new Object[2];
        Integer minor = Integer.valueOf(this.minorVersion);
        String name = this.packageName;
        parts[0] = name;
        parts[1] = minor;
        return ObjectsCompat.hash(parts);
    }
}
