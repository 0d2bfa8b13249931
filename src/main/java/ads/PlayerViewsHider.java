/*
 * Runnable that hides player controls on VideoPlayActivity, reaching the activity through the
 * owning VideoPlayListener. Mode 0 hides only the lock button; any other mode hides the title bar,
 * the bottom bar and the lock button together. It changes views, so it must run on the UI thread.
 */
package ads;

import android.view.View;

import com.bramenex.video.videoplayer.VideoPlayActivity;

public final class PlayerViewsHider implements Runnable {
    public final int mode;
    public final VideoPlayListener owner;

    public PlayerViewsHider(VideoPlayListener videoPlayListener, int mode) {
        this.mode = mode;
        this.owner = videoPlayListener;
    }

    @Override
    public final void run() {
        VideoPlayListener videoPlayListener = this.owner;
        switch (this.mode) {
            case 0:
                videoPlayListener.activity.lockButton.setVisibility(View.GONE);
                return;
            default:
                videoPlayListener.activity.titleBar.setVisibility(View.GONE);
                VideoPlayActivity videoPlayActivity = videoPlayListener.activity;
                videoPlayActivity.bottomBar.setVisibility(View.GONE);
                videoPlayActivity.lockButton.setVisibility(View.GONE);
                return;
        }
    }
}
