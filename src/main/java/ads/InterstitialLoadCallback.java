/*
 * Handles the result of loading the splash interstitial. On success it attaches a revenue
 * listener, publishes the ad in the shared AdConfig slot and logs success events. On failure it
 * empties that slot.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bramenex.video.videoplayer.SplashActivity;
import app.ads.AdConfig;

/**
 * Callback for interstitial ad load.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Both load outcomes call openNextScreen, so the splash always moves on whether or not an ad
     * arrived.
     */
    public final SplashActivity activity;
    /**
     * When true, a successful load also logs "splash_new_que_suc" besides the general success
     * event.
     */
    public final boolean isNew;

    public InterstitialLoadCallback(SplashActivity activity, boolean isNew) {
        super();
        this.activity = activity;
        this.isNew = isNew;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("load----", "失败");
        // The slot is set to null so later code finds no ad from an earlier load.
        AdConfig.interstitialAd = null;
        SplashActivity.openNextScreen(activity);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        Log.e("load----", "interstitialAd");
        SplashActivity self = activity;
        self.logEvent("splash_que_suc");
        if (isNew) {
            self.logEvent("splash_new_que_suc");
        }
        // The paid-event listener is set before the ad is placed in AdConfig, so any code that
        // picks the ad up from there gets one that already reports revenue.
        interstitialAd.setOnPaidEventListener(new AdPaidListener(this, interstitialAd));
        AdConfig.interstitialAd = interstitialAd;
        SplashActivity.openNextScreen(self);
    }
}
