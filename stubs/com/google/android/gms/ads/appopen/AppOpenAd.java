// Stand-in for the unserved Google Mobile Ads SDK: load reports no fill on the main looper unless a
// test has queued an app-open fill (TestAds); a filled ad's show reports it showed, on the main
// looper, and the test's handle dismisses it, clicks it and reports paid values.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.TestAds;

public final class AppOpenAd {
    private final TestAds.Fill fill;

    private AppOpenAd(TestAds.Fill fill) {
        this.fill = fill;
        fill.ad = this;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        TestAds.load(TestAds.APP_OPEN, fill -> callback.onAdLoaded(new AppOpenAd(fill)), callback::onAdFailedToLoad);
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

    /** Told how an app-open load ended; the loaded ad comes as an Object, as the app's callback takes it. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(Object appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
