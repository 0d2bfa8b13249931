/*
 * Bridges the platform VolumeProvider to a VolumeHandler: the constructor hands the control type,
 * maximum, current volume and control id to the platform, and each set or adjust request goes
 * straight to the handler.
 */
package app.mediasession;

import android.media.VolumeProvider;

import media.VolumeHandler;

public final class LabeledVolumeProvider extends VolumeProvider {
    public final VolumeHandler callback;

    public LabeledVolumeProvider(VolumeHandler callback, int volumeControl, int maxVolume, int currentVolume, String controlId) {
        super(volumeControl, maxVolume, currentVolume, controlId);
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
