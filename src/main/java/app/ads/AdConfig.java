package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import adcallback.AdEventCallback;
import adhandlers.AdEventHandler;
import ads.BannerAdListener;
import ads.LayoutIds;
import ads.ViewIds;
import app.prefs.AdPreferences;

/**
 * Ad state shared by the screens, and the helpers they load, show and count ads with.
 */
public final class AdConfig {
    /** The splash interstitial, shown by the first screen after the splash (language, guide or home). */
    public static InterstitialAd interstitialAd;
    /** The home screen's interstitial (innerCp), shown by the folder, history and player screens. */
    public static InterstitialAd mainInterstitialAd;
    public static NativeAd languageNativeAd;
    /** The guide's full-screen native ad, shown by ScreenNativeActivity. */
    public static NativeAd fullScreenNativeAd;
    /** The home banner, shared with the history and folder screens. */
    public static AdView bannerAdView;

    /** A full-screen ad is on screen. */
    public static boolean isShowing;
    public static boolean isAppOpenAdLoading;
    /** Remote switches: splash interstitial, banner, inner interstitials, big native card. */
    public static boolean splashIsShow;
    public static boolean bannerIsShow;
    public static boolean innerCp;
    public static boolean showBigCard;
    public static boolean organicUser;
    public static boolean remoteConfigLoaded;
    /** The splash has opened its next screen. */
    public static boolean splashNavigated;
    public static boolean skipNextStart;
    /** The feedback popup was shown in this process. */
    public static boolean popupShown;
    /** Screens keep their navigation bar; the splash hides it. */
    public static boolean adEnabled = true;

    /** Releases the ad slot that the handler's step names once the ad is dismissed. */
    public static void setDismissCallback(Context context, InterstitialAd ad, AdEventHandler handler) {
        ad.setFullScreenContentCallback(new InterstitialCallback(context, handler));
    }

    public static void showInterstitial(Activity activity, InterstitialAd ad, AdEventHandler handler) {
        ad.show(activity);
        isShowing = true;
        setDismissCallback(activity, ad, handler);
    }

    /** Loads a native ad; fullScreen marks the guide's full-screen one. */
    public static void loadNativeAd(Context context, String adUnitId, AdEventCallback callback, boolean fullScreen) {
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(callback::onNativeAdLoaded)
                .withAdListener(new BannerAdListener(callback, context))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Puts the native ad into the container, as a big card or a small one. */
    public static void showNativeAd(NativeAd nativeAd, Activity activity, FrameLayout container, boolean bigCard) {
        View view = activity.getLayoutInflater().inflate(bigCard ? LayoutIds.layout_native_card_ad : LayoutIds.layout_native_ad, container, false);
        NativeAdView adView = view.findViewById(ViewIds.adView);
        TextView headline = view.findViewById(ViewIds.tv_ad_title);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);
        TextView body = view.findViewById(ViewIds.tv_ad_content);
        body.setText(nativeAd.getBody());
        adView.setBodyView(body);
        TextView action = view.findViewById(ViewIds.tv_action);
        action.setText(nativeAd.getCallToAction());
        adView.setCallToActionView(action);
        ImageView icon = view.findViewById(ViewIds.iv_icon);
        if (nativeAd.getIcon() != null) {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.setIconView(icon);
        }
        MediaView mediaView = view.findViewById(ViewIds.mMediaView);
        if (mediaView != null) {
            adView.setMediaView(mediaView);
        }
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(view);
    }

    /** Counts an ad click in click_count, with first_time at the first. */
    public static void recordAdClick(Context context) {
        AdPreferences preferences = new AdPreferences(context);
        int clickCount = preferences.prefs.getInt("click_count", 0);
        if (clickCount == 0) {
            preferences.setFirstTime(System.currentTimeMillis());
        }
        preferences.setClickCount(clickCount + 1);
    }
}
