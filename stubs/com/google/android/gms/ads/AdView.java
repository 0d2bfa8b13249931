// Stand-in for the unserved Google Mobile Ads SDK: a banner view. loadAd reports no fill on the main
// looper unless a test has queued a banner fill (TestAds); a filled banner takes its size, reports
// onAdLoaded, and a tap on it or the test's call reports a click. Every ad unit is served alike.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private AdListener adListener;
    private TestAds.Fill fill;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Set once the banner has loaded, as the app sets it. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        fill.onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return fill == null ? null : new ResponseInfo();
    }

    public void loadAd(AdRequest request) {
        TestAds.load(TestAds.BANNER, filled -> {
            fill = filled;
            filled.ad = this;
            filled.adListener = adListener;
            setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
            setOnClickListener(v -> filled.click());
            adListener.onAdLoaded();
        }, adListener::onAdFailedToLoad);
    }

    public void destroy() {
        fill = null;
        setOnClickListener(null);
    }
}
