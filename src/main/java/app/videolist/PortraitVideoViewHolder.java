package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Video row for the portrait modes. Fields are assigned in VideoListAdapter.onCreateViewHolder.
 */
public final class PortraitVideoViewHolder extends RecyclerView.ViewHolder {
    public TextView duration;
    public TextView name;
    public TextView size;
    public ImageView thumbnail;
    public ImageView moreButton;
    public LinearLayout container;

    public PortraitVideoViewHolder(View view) {
        super(view);
    }
}
