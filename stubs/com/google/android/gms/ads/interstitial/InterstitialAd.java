// Stand-in for the unserved Google Mobile Ads SDK: load reports no fill on the main looper unless a
// test has queued an interstitial fill (TestAds); a filled ad's show reports it showed, on the main
// looper, and the test's handle dismisses it, clicks it and reports paid values.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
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
        TestAds.load(TestAds.INTERSTITIAL, fill -> callback.onAdLoaded(new InterstitialAd(fill)), callback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        fill.show();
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
