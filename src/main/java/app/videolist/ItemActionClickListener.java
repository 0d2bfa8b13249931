/*
 * Routes clicks on VideoListAdapter rows by action: 0 and 1 pass the VideoBean at position to the
 * host's onHistoryAction, and any other value opens FolderListActivity for the FolderBean at
 * position. The adapter must be a VideoListAdapter whose host and items match the action, or the
 * casts fail.
 */
package app.videolist;

import ads.VideoItemListener;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import history.HistoryActionListener;

import com.bramenex.video.videoplayer.FolderListActivity;
import com.bramenex.video.videoplayer.model.VideoBean;

import folder.FolderBean;

import java.util.ArrayList;

public final class ItemActionClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int action;
    public final int position;

    public ItemActionClickListener(RecyclerView.Adapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Action 0 is the history row's more button and sends action id 1; action 1, the row
            // itself, sends 0.
            case 0:
                ((HistoryActionListener) ((VideoListAdapter) this.adapter).host).onHistoryAction((VideoBean) ((ArrayList) ((VideoListAdapter) this.adapter).items).get(this.position), this.position, 1);
                return;
            case 1:
                ((HistoryActionListener) ((VideoListAdapter) this.adapter).host).onHistoryAction((VideoBean) ((ArrayList) ((VideoListAdapter) this.adapter).items).get(this.position), this.position, 0);
                return;
            default:
                VideoItemListener videoItemListener = (VideoItemListener) ((VideoListAdapter) this.adapter).host;
                FolderBean bean = (FolderBean) ((VideoListAdapter) this.adapter).items.get(this.position);
                Intent intent = new Intent(videoItemListener.owner.getActivity(), FolderListActivity.class);
                // The folder travels under the extra key "bean"; the activity is started through
                // owner, not through the clicked view.
                intent.putExtra("bean", bean);
                videoItemListener.owner.startActivity(intent);
                return;
        }
    }
}
