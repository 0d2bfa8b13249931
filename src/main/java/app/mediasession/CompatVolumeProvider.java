package app.mediasession;

import android.support.v4.media.session.F_2;

public final class CompatVolumeProvider extends F_2 {
    /**
     * The int is passed unchanged to the superclass constructor.
     */
    public CompatVolumeProvider(int i) {
        super(i);
    }
}
