package app.videolist;

import android.view.View;

import com.bramenex.video.videoplayer.model.VideoBean;

import java.util.ArrayList;

/**
 * Click handler for mode 2 rows. The adapter's host must implement VideoActionListener.
 * The portrait modes use it too, where the host may be a VideoItemCallback instead.
 */
public final class MoreClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int action;
    public final int position;

    public MoreClickListener(VideoListAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The player's playlist rows have a VideoItemCallback host; they get the same actions.
        if (!(this.adapter.host instanceof VideoActionListener)) {
            ((VideoItemCallback) this.adapter.host).playVideo((VideoBean) ((ArrayList) this.adapter.items).get(this.position), this.position, this.action == 0 ? 1 : 0);
            return;
        }
        // Action 0 (more button) sends actionId 1, and any other action sends 0.
        switch (this.action) {
            case 0:
                ((VideoActionListener) this.adapter.host).onVideoAction((VideoBean) ((ArrayList) this.adapter.items).get(this.position), this.position, 1);
                return;
            default:
                ((VideoActionListener) this.adapter.host).onVideoAction((VideoBean) ((ArrayList) this.adapter.items).get(this.position), this.position, 0);
                return;
        }
    }
}
