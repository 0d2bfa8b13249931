// Stand-in for the unserved GSYVideoPlayer: the media player behind the player view. Apart from
// initVideoPlayer, setNeedMute and setSpeed these are android.media.MediaPlayer's own methods.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public interface IPlayerManager {
    /** Sets the address to play and makes the view the listener of preparation, completion, errors and video size. */
    void initVideoPlayer(Context context, String url, GSYVideoView listener) throws Exception;

    void setNeedMute(boolean needMute);

    void setSpeed(float speed);

    void prepareAsync();

    void start();

    void pause();

    void seekTo(int msec);

    int getDuration();

    int getCurrentPosition();

    void setSurface(Surface surface);

    void release();
}
