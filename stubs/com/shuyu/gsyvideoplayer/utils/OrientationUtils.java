// Stand-in for the unserved GSYVideoPlayer: rotation of the screen by the device sensor. The app
// keeps it disabled and turns the screen itself, so this stand-in only holds its switch.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class OrientationUtils {
    public final Activity activity;
    public final GSYVideoView videoView;
    public boolean enable = true;

    public OrientationUtils(Activity activity, GSYVideoView videoView) {
        this.activity = activity;
        this.videoView = videoView;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void releaseListener() {
        enable = false;
    }
}
