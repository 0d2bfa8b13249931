/*
 * Load callback for the app-open ad shown from WelcomeActivity. On success it clears the loading
 * flag, shows the ad over that activity and attaches the full-screen and paid-event listeners. On
 * failure it clears both AdConfig flags and finishes the activity, so a failed load closes the
 * screen at once.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.bramenex.video.videoplayer.WelcomeActivity;
import app.ads.AdConfig;

public final class AppOpenAdLoader extends AppOpenAd.AppOpenAdLoadCallback {
    public final WelcomeActivity activity;

    public AppOpenAdLoader(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("openad----", "onAdFailedToLoad");
        AdConfig.isAppOpenAdLoading = false;
        AdConfig.isShowing = false;
        this.activity.finish();
    }

    @Override
    public final void onAdLoaded(Object obj) {
        AppOpenAd appOpenAd = (AppOpenAd) obj;
        Log.e("openad----", "onAdLoaded");
        AdConfig.isAppOpenAdLoading = false;
        appOpenAd.show(this.activity);
        appOpenAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
        appOpenAd.setOnPaidEventListener(new AdPaidEventListener(this, appOpenAd));
    }
}
