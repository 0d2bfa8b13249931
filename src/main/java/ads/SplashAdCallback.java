/*
 * Handles native ad results in two flows. The guide flow stores a full-screen ad and moves to the
 * native ad screen or the main screen. The splash flow stores the language page ad and opens the
 * next screen, or finishes the splash when navigation already happened. In both flows a new ad
 * replaces and destroys the previous one in AdConfig, and lifecycle checks drop ads that arrive
 * too late.
 */
package ads;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.bramenex.video.videoplayer.Guide1Activity;
import com.bramenex.video.videoplayer.LanguageSelectActivity;
import com.bramenex.video.videoplayer.MainActivity;
import com.bramenex.video.videoplayer.ScreenNativeActivity;
import com.bramenex.video.videoplayer.SplashActivity;

import java.util.HashMap;

import adcallback.AdEventCallback;
import app.ads.AdConfig;
import app.eventbus.Analytics;

// variant 0: full-screen native ad on Guide1Activity; otherwise: language-page native ad loaded from SplashActivity
public final class SplashAdCallback implements AdEventCallback {

    /**
     * 0 requires a Guide1Activity target. Any other value treats the target as a SplashActivity,
     * and a mismatch fails at the cast.
     */
    public final int variant;

    public final BaseActivity target;

    public SplashAdCallback(BaseActivity splashActivity, int variant) {
        this.variant = variant;
        this.target = splashActivity;
    }

    @Override
    public final void onAdClicked() {
        // Clicks in the full-screen flow are ignored, while the language flow logs them.
        switch (variant) {
            case 0:
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) target;
                splashActivity.logEvent("language_ad_click");
                Log.e("埋点测试----", "language_ad_click");
                return;
        }
    }

    @Override
    public final void onAdFailed() {
        switch (variant) {
            case 0:
                Log.e("加载全屏---", "error");
                Guide1Activity activity = (Guide1Activity) target;
                // After a failure the guide screen stops waiting and always goes on to
                // MainActivity, even when the user has not pressed next.
                activity.fullScreenLoading = false;
                activity.adShown = false;
                AdConfig.fullScreenNativeAd = null;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            default:
                Log.e("语言页----", "error");
                // Dropping the shared ad means the language page finds no ad from an earlier load.
                AdConfig.languageNativeAd = null;
                SplashActivity splashActivity = (SplashActivity) target;
                // Load counts as complete even on failure, so the splash does not keep waiting for
                // an ad.
                splashActivity.nativeLoadComplete = true;
                // When the splash has already moved on, it only finishes itself if the language
                // screen or an ad activity is on top, and reports a "language" analytics event
                // first. Otherwise the splash stays as it is.
                if (AdConfig.splashNavigated) {
                    String topActivityName = SplashActivity.getTopActivityName(splashActivity);
                    if (topActivityName.equals(LanguageSelectActivity.class.getName()) || "com.google.android.gms.ads.AdActivity".equals(topActivityName)) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("name", "language");
                        Analytics.getInstance().report(hashMap);
                        splashActivity.finish();
                        return;
                    }
                    return;
                }
                // The splash has not moved on yet, so it opens the next screen now that the ad
                // wait is over.
                SplashActivity.openNextScreen(splashActivity);
                return;
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (variant) {
            case 0:
                Log.e("加载全屏---", "success");
                Guide1Activity activity = (Guide1Activity) target;
                // Both flags are set before the lifecycle check, so adShown becomes true even when
                // the ad is then destroyed.
                activity.fullScreenLoading = false;
                activity.adShown = true;
                if (activity.isFinishing() || activity.isDestroyed() || activity.isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                // Only one full-screen ad is kept: the previous one is destroyed before the new
                // one takes its place.
                NativeAd oldAd = AdConfig.fullScreenNativeAd;
                if (oldAd != null) {
                    oldAd.destroy();
                }
                AdConfig.fullScreenNativeAd = nativeAd;
                // nextClicked means the guide screen was waiting for this ad, so move on to
                // ScreenNativeActivity now.
                if (activity.nextClicked) {
                    activity.startActivity(new Intent(activity, ScreenNativeActivity.class));
                    activity.finish();
                    return;
                }
                return;
            default:
                Log.e("语言页----", "success");
                SplashActivity splashActivity = (SplashActivity) target;
                if (splashActivity.isFinishing() || splashActivity.isDestroyed() || splashActivity.isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                // The language ad is replaced the same way, destroying any earlier one so only the
                // newest stays in AdConfig.
                NativeAd oldLanguageAd = AdConfig.languageNativeAd;
                if (oldLanguageAd != null) {
                    oldLanguageAd.destroy();
                }
                AdConfig.languageNativeAd = nativeAd;
                splashActivity.nativeLoadComplete = true;
                // This mirrors the failure path: before navigation the next screen is opened.
                // After navigation the splash finishes only when the language screen or AdActivity
                // is on top.
                if (!AdConfig.splashNavigated) {
                    SplashActivity.openNextScreen(splashActivity);
                    return;
                }
                String topActivityName = SplashActivity.getTopActivityName(splashActivity);
                if (topActivityName.equals(LanguageSelectActivity.class.getName()) || "com.google.android.gms.ads.AdActivity".equals(topActivityName)) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("name", "language");
                    Analytics.getInstance().report(hashMap);
                    splashActivity.finish();
                    return;
                }
                return;
        }
    }
}
