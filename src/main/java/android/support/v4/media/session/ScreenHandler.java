package android.support.v4.media.session;

import ads.VideoListFragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Main-thread Handler of a screen, told apart by index: 7 VideoListFragment (what 1 from
 * VideoScanTask: the scan is done), 8 VideoPlayActivity's controls (postDelayed only).
 */
public final class ScreenHandler extends Handler {
    public final Object owner;
    public final int index;

    public ScreenHandler(Object owner, int index) {
        super(Looper.getMainLooper());
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.index) {
            case 7:
                if (message.what == 1) {
                    VideoListFragment fragment = (VideoListFragment) this.owner;
                    fragment.loadingLayout.setVisibility(View.GONE);
                    fragment.refreshVideos();
                }
                return;
            default:
                return;
        }
    }
}
