/*
 * Runnable bound to MainActivity whose behaviour depends on a mode fixed at construction. It
 * either does nothing or shows the activity's popup and records in AdConfig that the popup was
 * shown.
 */
package ads;

import android.view.Gravity;

import com.bramenex.video.videoplayer.MainActivity;

import app.ads.AdConfig;

public final class MainActivityRunnable implements Runnable {
    public final MainActivity activity;
    /**
     * ConsentDismissListener creates this runnable with mode 0. Modes 1 and above behave the same.
     */
    public final int mode;

    public MainActivityRunnable(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        // Mode 0 does nothing. Any other mode shows the popup at bottom centre of mRoot (81
        // is BOTTOM | CENTER_HORIZONTAL) and sets popupShown.
        switch (mode) {
            case 0:
                return;
            case 1:
                // Nothing is shown while the activity is finishing, and popupShown then keeps its
                // previous value.
                if (!activity.isFinishing()) {
                    activity.popup.showAtLocation(activity.mRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // Stores a boxed Boolean, so AdConfig.popupShown can also hold null.
                    AdConfig.popupShown = Boolean.TRUE;
                    return;
                }
                return;
            default:
                if (!activity.isFinishing()) {
                    activity.popup.showAtLocation(activity.mRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    AdConfig.popupShown = Boolean.TRUE;
                    return;
                }
                return;
        }
    }
}
