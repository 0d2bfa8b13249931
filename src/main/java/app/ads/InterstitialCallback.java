/*
 * Reacts to full-screen interstitial events by updating static state in AdConfig. It picks what to
 * clear from the step of the AdEventHandler it was built with. A click is always recorded and, at
 * step 3 only, also logged as a splash click event. A dismissal clears one of the two cached ads
 * and, except at step 5, resets isShowing.
 */
package app.ads;

import adhandlers.AdEventHandler;
import adcallbacks.AdTarget;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.bramenex.video.videoplayer.LanguageSelectActivity;

import util.Checks;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final Context context;
    public final AdTarget target;

    public InterstitialCallback(Context context, AdEventHandler handler) {
        this.context = context;
        this.target = handler;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        // Recorded before the step is read, so every click counts whatever the step.
        AdConfig.recordAdClick(this.context);
        // This cast holds because the constructor accepts only an AdEventHandler as the target.
        AdEventHandler handler = (AdEventHandler) this.target;
        switch (handler.step) {
            case 3:
                ((LanguageSelectActivity) handler.activity).logEvent("splash_ad_click");
                Log.e("埋点测试----", "splash_ad_click");
                return;
            default:
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // Steps 1, 3 and 4 clear interstitialAd; every other step clears mainInterstitialAd.
        int i = ((AdEventHandler) this.target).step;
        // Step 4 is checked before the switch but has the same effect as cases 1 and 3.
        if (i == 4) {
            AdConfig.interstitialAd = null;
            AdConfig.isShowing = false;
            return;
        }
        switch (i) {
            case 0:
                AdConfig.mainInterstitialAd = null;
                AdConfig.isShowing = false;
                return;
            case 1:
                AdConfig.interstitialAd = null;
                AdConfig.isShowing = false;
                return;
            case 2:
                AdConfig.mainInterstitialAd = null;
                AdConfig.isShowing = false;
                return;
            case 3:
                AdConfig.interstitialAd = null;
                AdConfig.isShowing = false;
                return;
            // Step 5 clears mainInterstitialAd but leaves isShowing as it was.
            case 5:
                AdConfig.mainInterstitialAd = null;
                return;
            default:
                AdConfig.mainInterstitialAd = null;
                AdConfig.isShowing = false;
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show changes no AdConfig field; the error is only null-checked and passed to
        // the superclass.
        Checks.checkNotNullParameter(adError, "adError");
        super.onAdFailedToShowFullScreenContent(adError);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
    }
}
