/*
 * Delays loading an interstitial until Mobile Ads initialization finishes. Registered as the
 * initialization listener, it then builds a default AdRequest and loads the stored ad unit. The
 * load result goes to the stored load callback. The context, unit id and callback are all fixed at
 * construction.
 */
package app.ads;

import android.content.Context;

import util.Checks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoader implements OnInitializationCompleteListener {
    public final Context context;
    public final String adUnitId;
    public final InterstitialAdLoadCallback callback;

    public InterstitialLoader(Context context, String adUnitId, InterstitialAdLoadCallback interstitialAdLoadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.callback = interstitialAdLoadCallback;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // The status is only null-checked; the load is tried whatever the status reports.
        Checks.checkNotNullParameter(initializationStatus, "it");
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(this.context, this.adUnitId, request, this.callback);
    }
}
