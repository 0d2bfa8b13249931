package player;

/**
 * The player's progress listener (setGSYVideoProgressListener): progress in percent of the
 * duration, position and duration in milliseconds.
 */
public interface PlayerEventListener {
    void onProgress(long progress, long currentPosition, long duration);
}
