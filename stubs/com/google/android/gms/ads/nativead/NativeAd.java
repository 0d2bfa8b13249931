// Stand-in for the unserved Google Mobile Ads SDK: a filled native ad, its assets as the test set
// them on its TestAds fill.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.TestAds;

public final class NativeAd {
    final TestAds.Fill fill;

    public NativeAd(TestAds.Fill fill) {
        this.fill = fill;
        fill.ad = this;
    }

    public String getHeadline() {
        return fill.headline;
    }

    public String getBody() {
        return fill.body;
    }

    public String getCallToAction() {
        return fill.callToAction;
    }

    public Image getIcon() {
        return fill.icon == null ? null : new Image(fill.icon);
    }

    /** Nothing is held to free here. */
    public void destroy() {
    }

    public static final class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
