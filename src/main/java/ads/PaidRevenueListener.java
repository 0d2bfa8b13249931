/*
 * Reports banner ad revenue to analytics and keeps a running total in preferences. It uses the
 * MainActivity and AdView held by the owning BannerAdListener. Each event is logged on its own,
 * and the total is reported and reset once it reaches one cent.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.bramenex.video.videoplayer.MainActivity;

public final class PaidRevenueListener implements OnPaidEventListener {

    /**
     * Must be a type 0 BannerAdListener, because context is cast to MainActivity and target to
     * AdView below.
     */
    public final BannerAdListener bannerAdListener;

    public PaidRevenueListener(BannerAdListener adListener) {
        this.bannerAdListener = adListener;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        BannerAdListener listener = this.bannerAdListener;
        // The leftover total is read from "ad_amount" with a default of 0 when it has never been
        // saved.
        float savedAmount = ((MainActivity) listener.context).adManager.prefs.getFloat("ad_amount", 0.0f);
        // 3000 micros becomes 0.003. With a saved 0.004 the total is 0.007, which stays under one
        // cent and is saved for the next event.
        double revenue = adValue.getValueMicros() / 1000000.0d;
        double totalRevenue = revenue + savedAmount;
        Bundle bundle = new Bundle();
        bundle.putDouble("value", revenue);
        bundle.putString("currency", "USD");
        bundle.putString("precisionType", "" + adValue.getPrecisionType());
        // The adapter class name comes from the AdView's current response info.
        bundle.putString("adNetwork", ((AdView) listener.target).getResponseInfo().getMediationAdapterClassName());

        Context context = listener.context;
        MainActivity activity = (MainActivity) context;
        activity.analytics.logEvent(activity.getString(StringIds.ad_impression_revenue), bundle);

        // Accumulated revenue is reported once it reaches one cent, then reset
        if (totalRevenue >= 0.01d) {
            Bundle pointBundle = new Bundle();
            pointBundle.putDouble("value", totalRevenue);
            pointBundle.putString("currency", "USD");
            MainActivity mainActivity = (MainActivity) context;
            mainActivity.analytics.logEvent(mainActivity.getString(StringIds.point_name), pointBundle);
            ((MainActivity) context).adManager.setAdAmount(0.0f);
        } else {
            ((MainActivity) context).adManager.setAdAmount((float) totalRevenue);
        }
    }
}
