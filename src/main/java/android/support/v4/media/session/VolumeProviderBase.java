/*
 * Abstract base whose constructor takes an index and keeps nothing.
 */
package android.support.v4.media.session;

/**
 * Base of app.mediasession.CompatVolumeProvider.
 */
public abstract class VolumeProviderBase {
    public VolumeProviderBase(int index) {
    }
}
