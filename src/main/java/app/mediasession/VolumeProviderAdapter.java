/*
 * Forwards platform volume callbacks to a VolumeHandler like the labeled variant, but uses the
 * platform constructor without a control id; set and adjust requests pass through unchanged.
 */
package app.mediasession;

import android.media.VolumeProvider;

import media.VolumeHandler;

public final class VolumeProviderAdapter extends VolumeProvider {
    public final VolumeHandler callback;

    public VolumeProviderAdapter(VolumeHandler callback, int volumeControl, int maxVolume, int currentVolume) {
        super(volumeControl, maxVolume, currentVolume);
        this.callback = callback;
    }

    @Override
    public final void onSetVolumeTo(int volume) {
        this.callback.setVolumeTo(volume);
    }

    @Override
    public final void onAdjustVolume(int direction) {
        this.callback.adjustVolume(direction);
    }
}
