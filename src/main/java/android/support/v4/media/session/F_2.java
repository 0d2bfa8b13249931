package android.support.v4.media.session;

/**
 * Base of app.mediasession.CompatVolumeProvider; keeps the int it is built with.
 */
public abstract class F_2 {
    public final int index;

    public F_2(int index) {
        this.index = index;
    }
}
