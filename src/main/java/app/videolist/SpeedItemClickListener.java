/*
 * Applies the clicked speed: it moves selectedIndex to this row, refreshes the list, sets the
 * player speed, shows the speed on the button and hides the panel.
 */
package app.videolist;

import ads.VideoPlayListener;

import android.view.View;

import com.bramenex.video.videoplayer.VideoPlayActivity;

public final class SpeedItemClickListener implements View.OnClickListener {
    public final int position;
    public final SpeedViewHolder holder;
    public final SpeedAdapter adapter;

    public SpeedItemClickListener(SpeedAdapter speedAdapter, SpeedViewHolder speedViewHolder, int position) {
        this.position = position;
        this.adapter = speedAdapter;
        this.holder = speedViewHolder;
    }

    @Override
    public final void onClick(View view) {
        SpeedAdapter speedAdapter = this.adapter;
        int selected = speedAdapter.selectedIndex;
        // -1 means no row is selected; the clicked row's check is hidden only when the selected
        // row is currently laid out.
        if (( -1 != selected ) && ( speedAdapter.recyclerView.findViewHolderForAdapterPosition(selected) != null)) {
            this.holder.check.setVisibility(View.GONE);
        }
        speedAdapter.selectedIndex = this.position;
        speedAdapter.notifyDataSetChanged();

            VideoPlayListener videoPlayListener = speedAdapter.host;
        String speed = (String) speedAdapter.speeds.get(this.position);
        VideoPlayActivity videoPlayActivity = videoPlayListener.activity;
        // Example: the entry "1.5" sets speed 1.5f and button text "1.5X"; a non-numeric entry
        // throws NumberFormatException.
        videoPlayActivity.player.setSpeedPlaying(Float.parseFloat("" + speed), true);
        videoPlayActivity.speedButton.setText(speed + "X");
        videoPlayActivity.speedPanel.setVisibility(View.GONE);
    }
}
