// Stand-in for the unserved Google Mobile Ads SDK: load reports no fill on the main looper unless a
// test has queued an interstitial fill (TestAds); a filled ad's show reports it showed, on the main
// looper, and the test's handle dismisses it, clicks it and reports paid values.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.TestAds;

public final class InterstitialAd {
    private final TestAds.Fill fill;

    private InterstitialAd(TestAds.Fill fill) {
        this.fill = fill;
        fill.ad = this;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        TestAds.Fill fill = TestAds.take(TestAds.INTERSTITIAL);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill == null) {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            } else {
                callback.onAdLoaded(new InterstitialAd(fill));
            }
        });
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(fill::showed);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fill.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        fill.onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }
}
