package app.mediasession;

import android.support.v4.media.session.VolumeProviderBase;

public final class CompatVolumeProvider extends VolumeProviderBase {
    /**
     * The int is passed unchanged to the superclass constructor.
     */
    public CompatVolumeProvider(int i) {
        super(i);
    }
}
