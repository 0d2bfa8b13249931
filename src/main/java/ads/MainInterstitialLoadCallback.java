/*
 * Load callback for the main screen interstitial. On success it attaches revenue tracking, stores
 * the ad in AdConfig and shows it at once through AdConfig.showInterstitial. On failure it clears
 * the stored ad.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bramenex.video.videoplayer.MainActivity;

import adhandlers.AdEventHandler;
import app.ads.AdConfig;

public final class MainInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;

    public MainInterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Clearing the static reference means no interstitial from an earlier load remains
        // available after a failure.
        AdConfig.mainInterstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        // The paid listener is attached before the ad is shown, so revenue from this showing
        // reaches InterstitialPaidListener.
        interstitialAd.setOnPaidEventListener(new InterstitialPaidListener(this, interstitialAd));
        AdConfig.mainInterstitialAd = interstitialAd;
        MainActivity mainActivity = this.activity;
        // AdEventHandler gets this callback and code 5, which picks how it handles the show
        // events.
        AdEventHandler adShowCallback = new AdEventHandler(this, 5);
        AdConfig.showInterstitial(mainActivity, interstitialAd, adShowCallback);
    }
}
