package app.videolist;

import com.bramenex.video.videoplayer.model.VideoBean;

public interface VideoItemCallback {
    /**
     * From MoreClickListener, action 1 means the more button and 0 a row tap.
     */
    void playVideo(VideoBean videoBean, int position, int action);
}
