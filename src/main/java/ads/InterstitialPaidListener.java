/*
 * Reports revenue for the main interstitial ad to analytics and carries a running total in
 * preferences. Each paid event is logged with its own value, currency, precision type and
 * mediation adapter. Totals under one cent are saved for the next event.
 */
package ads;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bramenex.video.videoplayer.MainActivity;

public final class InterstitialPaidListener implements OnPaidEventListener {

    public final MainInterstitialLoadCallback outer;

    public final InterstitialAd ad;

    public InterstitialPaidListener(MainInterstitialLoadCallback outer, InterstitialAd ad) {
        this.outer = outer;
        this.ad = ad;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        MainActivity activity = outer.activity;
        // The leftover sum from earlier events is read as a float under "ad_amount", defaulting to
        // 0 when absent.
        float savedRevenue = activity.adManager.prefs.getFloat("ad_amount", 0.0f);

        // Converts micros to whole currency units: 2500 micros becomes 0.0025.
        double adRevenue = adValue.getValueMicros() / 1000000.0d;
        double combinedRevenue = savedRevenue + adRevenue;

        Bundle bundle = new Bundle();
        bundle.putDouble("value", adRevenue);
        bundle.putString("currency", "USD");
        bundle.putString("precisionType", "" + adValue.getPrecisionType());
        // The ad network is identified by the mediation adapter class name from the ad's response
        // info.
        bundle.putString("adNetwork", this.ad.getResponseInfo().getMediationAdapterClassName());
        activity.analytics.logEvent(activity.getString(StringIds.ad_impression_revenue), bundle);

        // Accumulated revenue is reported once it reaches one cent, then reset
        if (combinedRevenue >= 0.01d) {
            Bundle pointBundle = new Bundle();
            pointBundle.putDouble("value", combinedRevenue);
            pointBundle.putString("currency", "USD");
            activity.analytics.logEvent(activity.getString(StringIds.point_name), pointBundle);
            activity.adManager.setAdAmount(0.0f);
        } else {
            activity.adManager.setAdAmount((float) combinedRevenue);
        }
    }
}
