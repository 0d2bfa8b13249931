package manager;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * GSYVideoPlayer's shared media manager (stand-in, as the app names it): the player view now
 * playing (listener), its media player (playerManager, made at each start) and the mute flag that
 * every start applies.
 */
public class VideoManagerImpl {
    public IPlayerManager playerManager;
    public boolean muted;
    public GSYVideoView listener;

    public GSYVideoView listener() {
        return listener;
    }

    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }
}
