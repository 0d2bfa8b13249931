package app.mediasession;

import android.support.v4.media.session.VolumeProviderBase;

public final class CompatVolumeProvider extends VolumeProviderBase {
    /**
     * The index is passed unchanged to the superclass constructor.
     */
    public CompatVolumeProvider(int index) {
        super(index);
    }
}
