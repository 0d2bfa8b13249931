package app.mediasession;

/**
 * The key data MetadataKey uses from API 28, when the platform also gets the key
 * (PlatformRemoteUserInfo.create).
 */
public final class PlatformPackageKeyData extends PackageKeyData {
    public PlatformPackageKeyData(String packageName, int majorVersion, int minorVersion) {
        super(packageName, majorVersion, minorVersion);
    }
}
