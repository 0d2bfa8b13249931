// Stand-in for the unserved GSYVideoPlayer: rotation of the screen by the device sensor. The app
// disables it at once and turns the screen itself, so this stand-in rotates nothing.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class OrientationUtils {
    public OrientationUtils(Activity activity, GSYVideoView videoView) {
    }

    public void setEnable(boolean enable) {
    }

    public void releaseListener() {
    }
}
