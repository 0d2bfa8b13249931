/*
 * Holds the text view of a history date header, set in VideoListAdapter mode 1.
 */
package app.videolist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TimeViewHolder extends RecyclerView.ViewHolder {
    public TextView timeText;

    public TimeViewHolder(View view) {
        super(view);
    }
}
