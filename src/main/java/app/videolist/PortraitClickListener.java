package app.videolist;

import android.view.View;

import com.bramenex.video.videoplayer.model.VideoBean;

import java.util.ArrayList;

/**
 * Click handler for rows of the PortraitVideoViewHolder modes. The adapter's host must implement
 * VideoItemCallback.
 */
public final class PortraitClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int action;
    public final int position;

    public PortraitClickListener(VideoListAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 (more button) sends 1, and any other action sends 0.
        switch (this.action) {
            case 0:
                ((VideoItemCallback) this.adapter.host).playVideo((VideoBean) ((ArrayList) this.adapter.items).get(this.position), this.position, 1);
                return;
            default:
                ((VideoItemCallback) this.adapter.host).playVideo((VideoBean) ((ArrayList) this.adapter.items).get(this.position), this.position, 0);
                return;
        }
    }
}
