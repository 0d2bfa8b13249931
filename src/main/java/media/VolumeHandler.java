package media;

/**
 * Receives the volume requests that LabeledVolumeProvider and VolumeProviderAdapter pass on.
 */
public interface VolumeHandler {
    void setVolumeTo(int volume);

    void adjustVolume(int direction);
}
