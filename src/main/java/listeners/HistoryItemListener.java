package listeners;

import ads.StringIds;

import android.content.Intent;
import android.os.Bundle;

import com.bramenex.video.videoplayer.HistoryActivity;
import com.bramenex.video.videoplayer.VideoPlayActivity;
import com.bramenex.video.videoplayer.model.VideoBean;

import history.HistoryActionListener;

/**
 * Row host of the history list (index 5). A row tap plays the video with the watched videos as
 * its playlist; the history screen has no more panel, so other actions do nothing.
 */
public final class HistoryItemListener implements HistoryActionListener {
    public final HistoryActivity activity;

    public HistoryItemListener(HistoryActivity activity, int index) {
        this.activity = activity;
    }

    @Override
    public final void onHistoryAction(VideoBean videoBean, int position, int action) {
        if (action != 0) {
            return;
        }
        // position counts the date headers, so the playlist index is looked up in videos.
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("pos", activity.videos.indexOf(videoBean));
        bundle.putString("listname", activity.getString(StringIds.history) + " (" + activity.videos.size() + ")");
        bundle.putParcelable("bean", videoBean);
        bundle.putParcelableArrayList("lists", activity.videos);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
