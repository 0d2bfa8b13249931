/*
 * Handles dismissal of the consent form by starting the main activity's startup runnable on a new
 * thread, at most once, when ads may be requested.
 */
package ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.bramenex.video.videoplayer.MainActivity;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // getAndSet(true) sets the flag and tests it in one atomic step, so repeated dismissals or
        // a parallel starter can launch the thread only once, and only after canRequestAds()
        // returns true.
        if (activity.consentInformation.canRequestAds() && !activity.adsInitStarted.getAndSet(true)) {
            new Thread(new MainActivityRunnable(activity, 0)).start();
        }
    }
}
