package player;

/**
 * The player's lock click listener (setLockClickListener). The player's layout has no lock view of
 * its own (the screen locks with video_suod), so nothing is called on it.
 */
public interface PlayerStateListener {
}
