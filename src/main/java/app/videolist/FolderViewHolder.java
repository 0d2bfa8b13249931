/*
 * Holds the title, count and container views of a folder row; VideoListAdapter sets them in mode 0
 * right after construction, so they are null before that.
 */
package app.videolist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView count;
    public LinearLayout container;

    public FolderViewHolder(View view) {
        super(view);
    }
}
