/*
 * Holds the label, container and check views of one speed row; SpeedAdapter.onCreateViewHolder
 * fills them right after construction.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SpeedViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public LinearLayout container;
    public ImageView check;

    public SpeedViewHolder(View view) {
        super(view);
    }
}
