/*
 * Receives native ad events for the language selection screen. It logs clicks, hides the ad
 * container on failure, and on success shows the ad as a big or small card. A loaded ad is
 * destroyed instead of shown when the activity is going away.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.bramenex.video.videoplayer.LanguageSelectActivity;
import com.bramenex.video.videoplayer.app.MyApp;

import adcallback.AdEventCallback;
import app.ads.AdConfig;

public final class LanguageAdCallback implements AdEventCallback {
    public final LanguageSelectActivity activity;
    /**
     * Chooses both the card-size event name and the layout flag passed to AdConfig.showNativeAd.
     */
    public final boolean bigCard;

    public LanguageAdCallback(LanguageSelectActivity languageSelectActivity, boolean bigCard) {
        this.activity = languageSelectActivity;
        this.bigCard = bigCard;
    }

    @Override
    public final void onAdClicked() {
        this.activity.logEvent("language_ad_click");
        Log.e("埋点测试----", "language_ad_click");
    }

    @Override
    public final void onAdFailed() {
        FrameLayout bannerView = this.activity.adContainer;
        // The container may be null, and then a failure changes nothing on screen.
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // An ad that arrives while the activity is finishing, destroyed or being recreated is
        // destroyed at once, so it is neither shown nor kept.
        if (activity.isFinishing() || activity.isDestroyed() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        FrameLayout container = activity.adContainer;
        if (container != null) {
            container.setVisibility(View.VISIBLE);
            activity.logEvent("language_ad_impression");
            Log.e("埋点测试----", "language_ad_impression");
            // Logs the card size as an event, using the string resource picked by bigCard as the
            // event name.
            activity.logEvent(activity.getResources().getString(bigCard ? StringIds.big_card : StringIds.small_card));
            if (MyApp.isFirstLaunch) {
                activity.logEvent("firstprocess_language_show");
            }
            // Events are logged only when a container exists. If adContainer is null, the loaded
            // ad is neither shown nor destroyed.
            AdConfig.showNativeAd(nativeAd, activity, container, bigCard);
        }
    }
}
