package player;

/**
 * The player's all-video callback (setVideoAllCallBack). url is the address played, objects its
 * title and the player.
 */
public interface PlayerCallback {
    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
