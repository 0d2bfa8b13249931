package android.support.v4.media.session;

/**
 * Base of app.mediasession.CompatVolumeProvider.
 */
public abstract class F_2 {
    public F_2(int index) {
    }
}
