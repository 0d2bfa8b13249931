/*
 * Runnable that shows a stored native ad in a given container on the language selection screen. It
 * logs the first-launch event when MyApp.isFirstLaunch is set, then hands the ad to AdConfig.
 */
package ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.bramenex.video.videoplayer.LanguageSelectActivity;
import com.bramenex.video.videoplayer.app.MyApp;

import app.ads.AdConfig;

public final class LanguageAdRunnable implements Runnable {
    public final LanguageSelectActivity activity;
    public final NativeAd nativeAd;
    public final FrameLayout container;
    /**
     * Passed as the last argument of AdConfig.showNativeAd, the same slot that LanguageAdCallback
     * fills with bigCard.
     */
    public final boolean showBanner;

    public LanguageAdRunnable(LanguageSelectActivity languageSelectActivity, NativeAd nativeAd, FrameLayout frameLayout, boolean showBanner) {
        this.activity = languageSelectActivity;
        this.nativeAd = nativeAd;
        this.container = frameLayout;
        this.showBanner = showBanner;
    }

    @Override
    public final void run() {
        int position = LanguageSelectActivity.currentPosition;
        if (MyApp.isFirstLaunch) {
            this.activity.logEvent("firstprocess_language_show");
        }
        // Unlike LanguageAdCallback, this runnable does not check the activity's lifecycle state
        // before showing the ad.
        AdConfig.showNativeAd(this.nativeAd, this.activity, this.container, this.showBanner);
    }
}
