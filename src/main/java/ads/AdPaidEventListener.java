/*
 * Handles paid-impression events for one app-open ad. Each event's value is logged to Firebase
 * Analytics as its own event and then added to a running total. The total is read from the
 * "ad_amount" preference and written back through the activity's AdPreferences. Once the total is
 * large enough, it is reported as a second event and reset to zero. The loader supplies the
 * activity and its prefs, and the ad supplies the mediation adapter name.
 */
package ads;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bramenex.video.videoplayer.WelcomeActivity;

public final class AdPaidEventListener implements OnPaidEventListener {
    public final AppOpenAdLoader loader;
    public final AppOpenAd ad;

    public AdPaidEventListener(AppOpenAdLoader appOpenAdLoader, AppOpenAd appOpenAd) {
        this.loader = appOpenAdLoader;
        this.ad = appOpenAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AppOpenAdLoader appOpenAdLoader = this.loader;
        float adAmount = appOpenAdLoader.activity.adManager.prefs.getFloat("ad_amount", 0.0f);
        // Converts micros to currency units: 15000 micros gives 0.015.
        double value = adValue.getValueMicros() / 1000000.0d;
        double total = adAmount + value;
        Bundle bundle = new Bundle();
        bundle.putDouble("value", value);
        bundle.putString("currency", "USD");
        // The precision type is sent as its int value in text form.
        bundle.putString("precisionType", adValue.getPrecisionType() + "");
        bundle.putString("adNetwork", this.ad.getResponseInfo().getMediationAdapterClassName());
        WelcomeActivity welcomeActivity = appOpenAdLoader.activity;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(welcomeActivity);
        firebaseAnalytics.logEvent(welcomeActivity.getResources().getString(StringIds.ad_impression_revenue), bundle);
        // Revenue is accumulated and reported once the running total reaches 0.01
        if (total >= 0.01d) {
            Bundle bundle2 = new Bundle();
            bundle2.putDouble("value", total);
            bundle2.putString("currency", "USD");
            firebaseAnalytics.logEvent(welcomeActivity.getResources().getString(StringIds.point_name), bundle2);
            welcomeActivity.adManager.setAdAmount(0.0f);
            return;
        }
        // Below the threshold the total is stored as a float, e.g. 0.004 stays pending until later
        // events bring it to 0.01 or more.
        welcomeActivity.adManager.setAdAmount((float) total);
    }
}
