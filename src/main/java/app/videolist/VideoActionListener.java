/*
 * Receives a VideoBean, its list position and an action id from MoreClickListener.
 */
package app.videolist;

import com.bramenex.video.videoplayer.model.VideoBean;

public interface VideoActionListener {
    void onVideoAction(VideoBean videoBean, int position, int actionId);
}
