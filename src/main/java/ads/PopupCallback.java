/*
 * Holds a MainActivity and an integer mode for use as an AdStateCallback. It declares no methods
 * of its own.
 */
package ads;

import com.bramenex.video.videoplayer.MainActivity;

import adcallback.AdStateCallback;

public final class PopupCallback implements AdStateCallback {

    public final int mode;

    public final MainActivity activity;

    public PopupCallback(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }
}
