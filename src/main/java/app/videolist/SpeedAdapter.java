/*
 * Shows a list of playback speed strings, with a check mark and red text on the row at
 * selectedIndex and white text elsewhere. It has no constructor arguments, so speeds, context,
 * recyclerView and host must be assigned before the list is shown; SpeedItemClickListener reads
 * them on click.
 */
package app.videolist;

import ads.ColorResources;
import ads.LayoutIds;
import ads.VideoPlayListener;
import ads.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class SpeedAdapter extends RecyclerView.Adapter {
    public List speeds;
    public Context context;
    public int selectedIndex;
    public RecyclerView recyclerView;
    public VideoPlayListener host;

    @Override
    public final int getItemCount() {
        return this.speeds.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpeedViewHolder viewHolder = (SpeedViewHolder) holder;
        // Concatenation turns a null entry into the text "null" instead of throwing.
        viewHolder.label.setText("" + (String) this.speeds.get(position));
        // A new listener per bind captures this row's position and holder.
        viewHolder.container.setOnClickListener(new SpeedItemClickListener(this, viewHolder, position));

        int resourceId = 0;
        // Both branches set visibility and color, so a recycled row never keeps the previous row's
        // state.
        if (this.selectedIndex == position) {
            viewHolder.check.setVisibility(View.VISIBLE);
            resourceId = ColorResources.red;
        } else {
            viewHolder.check.setVisibility(View.GONE);
            resourceId = ColorResources.white;
        }
        viewHolder.label.setTextColor(this.context.getResources().getColor(resourceId));
    }

@Override
public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_beis, parent, false);
    SpeedViewHolder speedViewHolder = new SpeedViewHolder(inflate);
    speedViewHolder.container = (LinearLayout) inflate.findViewById(ViewIds.item_beis_ly);
    speedViewHolder.label = (TextView) inflate.findViewById(ViewIds.item_beis_tv);
    speedViewHolder.check = (ImageView) inflate.findViewById(ViewIds.item_beis_iv);
    return speedViewHolder;
}
}
