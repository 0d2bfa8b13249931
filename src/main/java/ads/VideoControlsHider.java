/*
 * Runnable that hides parts of VideoPlayActivity's overlay, with the part chosen by mode. Mode 2
 * hides only aspectText. Mode 1 and every other value both hide the title bar, the bottom bar and
 * the lock button.
 */
package ads;

import android.view.View;

import com.bramenex.video.videoplayer.VideoPlayActivity;

public final class VideoControlsHider implements Runnable {
    public final int mode;
    public final VideoPlayActivity activity;

    public VideoControlsHider(VideoPlayActivity videoPlayActivity, int mode) {
        this.mode = mode;
        this.activity = videoPlayActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoPlayActivity videoPlayActivity = this.activity;
        switch (this.mode) {
            case 1:
                videoPlayActivity.titleBar.setVisibility(View.GONE);
                videoPlayActivity.bottomBar.setVisibility(View.GONE);
                videoPlayActivity.lockButton.setVisibility(View.GONE);
                return;
            case 2:
                // The control bars keep their current visibility in this mode.
                videoPlayActivity.aspectText.setVisibility(View.GONE);
                return;
            default:
                videoPlayActivity.titleBar.setVisibility(View.GONE);
                videoPlayActivity.bottomBar.setVisibility(View.GONE);
                videoPlayActivity.lockButton.setVisibility(View.GONE);
                return;
        }
    }
}
