// Stand-in for the unserved Google Mobile Ads SDK: native ad loading. loadAd reports no fill to the
// AdListener on the main looper unless a test has queued a native fill (TestAds); a filled load hands
// a NativeAd to the native listener, and its clicks go to the AdListener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        TestAds.load(TestAds.NATIVE, fill -> {
            fill.adListener = adListener;
            nativeListener.onNativeAdLoaded(new NativeAd(fill));
        }, adListener::onAdFailedToLoad);
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
