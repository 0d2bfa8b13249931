// Stand-in for the unserved GSYVideoPlayer: the show type (how the video fills its view), one
// static value for every player, read by the render view when it measures itself.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** Default fits the video's own ratio inside the view, 16:9 and 4:3 fit that ratio, full fills it cropping, match full stretches. */
    public static final int SCREEN_TYPE_DEFAULT = 0, SCREEN_TYPE_16_9 = 1, SCREEN_TYPE_4_3 = 2, SCREEN_TYPE_FULL = 3, SCREEN_MATCH_FULL = 4;

    private static int showType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
