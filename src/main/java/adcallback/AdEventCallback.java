package adcallback;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Outcome of a native ad load started by AdConfig.loadNativeAd.
 */
public interface AdEventCallback {
    void onAdClicked();

    void onAdFailed();

    void onNativeAdLoaded(NativeAd nativeAd);
}
