package history;

import com.bramenex.video.videoplayer.model.VideoBean;

public interface HistoryActionListener {
    /**
     * From ItemActionClickListener, action 0 means a row tap and 1 the more button.
     */
    void onHistoryAction(VideoBean videoBean, int position, int action);
}
