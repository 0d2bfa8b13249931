/*
 * Reports the revenue of each paid interstitial impression to analytics and keeps a running sum of
 * small amounts, logging that sum as a separate event once it reaches one cent. The sum is read
 * from the ad manager's preferences under "ad_amount" and written back through setAdAmount, so
 * every instance of this listener shares one stored total.
 */
package ads;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bramenex.video.videoplayer.SplashActivity;

/**
 * Listener for paid events associated with interstitial ad.
 */
public final class AdPaidListener implements OnPaidEventListener {

    public final InterstitialLoadCallback owner;
    public final InterstitialAd ad;

    public AdPaidListener(InterstitialLoadCallback owner, InterstitialAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        SplashActivity context = owner.activity;
        float stored = context.adManager.prefs.getFloat("ad_amount", 0.0F);
        // Micros become whole currency units, e.g. 2500 micros gives 0.0025.
        double earned = adValue.getValueMicros() / 1_000_000.0;
        double total = stored + earned;
        Bundle params = new Bundle();
        params.putDouble("value", earned);
        params.putString("currency", "USD");
        params.putString("precisionType", adValue.getPrecisionType() + "");
        params.putString("adNetwork", ad.getResponseInfo().getMediationAdapterClassName());
        String adImpression = context.getResources().getString(StringIds.ad_impression_revenue);
        context.analytics.logEvent(adImpression, params);

        // Worked case: stored 0.008 plus earned 0.0025 gives 0.0105, which is at least 0.01, so
        // the point event carries 0.0105 and the stored total is reset to 0. With a stored 0.002
        // the total of 0.0045 is saved instead, narrowed to float, and waits for later
        // impressions.
        if (total >= 0.01) {
            Bundle pointParams = new Bundle();
            pointParams.putDouble("value", total);
            pointParams.putString("currency", "USD");
            String pointEvent = context.getResources().getString(StringIds.point_name);
            context.analytics.logEvent(pointEvent, pointParams);
            context.adManager.setAdAmount(0.0F);
        } else {
            context.adManager.setAdAmount((float) total);
        }
    }
}
