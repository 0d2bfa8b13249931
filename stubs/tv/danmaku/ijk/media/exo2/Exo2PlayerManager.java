// Stand-in for the unserved GSYVideoPlayer's Exo player manager: here an android.media.MediaPlayer
// (under Robolectric a ShadowMediaPlayer, which needs a MediaInfo for the address).
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class Exo2PlayerManager extends MediaPlayer implements IPlayerManager {
    @Override
    public void initVideoPlayer(Context context, String url, GSYVideoView listener) throws Exception {
        setOnPreparedListener(listener);
        setOnCompletionListener(listener);
        setOnErrorListener(listener);
        setOnVideoSizeChangedListener(listener);
        setDataSource(context, Uri.parse(url));
    }

    @Override
    public void setNeedMute(boolean needMute) {
        setVolume(needMute ? 0f : 1f, needMute ? 0f : 1f);
    }

    @Override
    public void setSpeed(float speed) {
        setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }
}
