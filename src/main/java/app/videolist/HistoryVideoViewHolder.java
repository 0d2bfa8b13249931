/*
 * Holds the views of one history video row; VideoListAdapter fills them in mode 1 for view type 1,
 * using item_video_por ids inside the item_his layout.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryVideoViewHolder extends RecyclerView.ViewHolder {
    public TextView duration;
    public TextView name;
    public TextView size;
    public ImageView thumbnail;
    public ImageView moreButton;
    public LinearLayout container;

    public HistoryVideoViewHolder(View view) {
        super(view);
    }
}
