package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Video row for mode 2. Fields are assigned in VideoListAdapter.onCreateViewHolder and are null
 * before that.
 * The portrait modes use it too, with the item_video_por layout.
 */
public final class LanVideoViewHolder extends RecyclerView.ViewHolder {
    public TextView duration;
    public TextView name;
    public TextView size;
    public ImageView thumbnail;
    public ImageView moreButton;
    public LinearLayout container;

    public LanVideoViewHolder(View view) {
        super(view);
    }
}
