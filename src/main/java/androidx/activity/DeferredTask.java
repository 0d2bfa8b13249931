package androidx.activity;

import ads.SplashInitListener;
import ads.VideoListFragment;
import ads.VideoScanTask;

import android.view.View;

import com.bramenex.video.videoplayer.ScreenNativeActivity;
import com.bramenex.video.videoplayer.SplashActivity;

/**
 * The app's own deferred tasks, told apart by index: 14 ScreenNativeActivity 3 s after setup,
 * 15 SplashInitListener's path when ads may not load, 16 VideoListFragment's first scan.
 */
public final class DeferredTask implements Runnable {
    public final Object owner;
    public final int index;

    public DeferredTask(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 14:
                // The close button shows once the ad has been on screen for 3 s.
                ((ScreenNativeActivity) this.owner).iv_close.setVisibility(View.VISIBLE);
                return;
            case 15:
                // Started on its own thread by SplashInitListener; the next screen opens on the
                // main thread, without ads.
                if (this.owner instanceof SplashInitListener) {
                    SplashActivity activity = ((SplashInitListener) this.owner).activity;
                    activity.runOnUiThread(new DeferredTask(activity, 15));
                } else {
                    SplashActivity.openNextScreen((SplashActivity) this.owner);
                }
                return;
            default:
                VideoListFragment fragment = (VideoListFragment) this.owner;
                fragment.loadingLayout.setVisibility(View.VISIBLE);
                if (fragment.checkPermissions()) {
                    new VideoScanTask(fragment).execute(new Void[0]);
                }
                return;
        }
    }
}
