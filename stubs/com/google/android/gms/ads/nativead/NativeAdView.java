// Stand-in for the unserved Google Mobile Ads SDK: the frame a native ad is bound into. Once the ad
// is set, a tap on any registered asset view counts as a click on the ad and the binding as its
// impression.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdView extends FrameLayout {
    private final List<View> assetViews = new ArrayList<>();

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView view) {
        assetViews.add(view);
    }

    public void setHeadlineView(View view) {
        assetViews.add(view);
    }

    public void setBodyView(View view) {
        assetViews.add(view);
    }

    public void setIconView(View view) {
        assetViews.add(view);
    }

    public void setCallToActionView(View view) {
        assetViews.add(view);
    }

    public void setNativeAd(NativeAd nativeAd) {
        for (View view : assetViews) {
            view.setOnClickListener(v -> nativeAd.fill.click());
        }
        if (nativeAd.fill.adListener != null) {
            nativeAd.fill.adListener.onAdImpression();
        }
    }
}
