// Stand-in for the unserved Google Mobile Ads SDK: a banner view. loadAd reports no fill on the main
// looper unless a test has queued a banner fill (TestAds); a filled banner takes its size, reports
// onAdLoaded, and a tap on it or the test's call reports a click.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private TestAds.Fill fill;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
        if (fill != null) {
            fill.adListener = adListener;
        }
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
        if (fill != null) {
            fill.onPaidEventListener = listener;
        }
    }

    public ResponseInfo getResponseInfo() {
        return fill == null ? null : new ResponseInfo();
    }

    public void loadAd(AdRequest request) {
        TestAds.Fill filled = TestAds.take(TestAds.BANNER);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled == null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(LoadAdError.noFill());
                }
                return;
            }
            fill = filled;
            filled.ad = this;
            filled.adListener = adListener;
            filled.onPaidEventListener = onPaidEventListener;
            if (adSize != null) {
                setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
            }
            setOnClickListener(v -> filled.click());
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        fill = null;
        setOnClickListener(null);
    }
}
