/*
 * Adapts Google Mobile Ads banner callbacks for two uses, chosen by which constructor is called.
 * The MainActivity form puts the loaded AdView into the activity's banner container, keeps it in
 * AdConfig and attaches revenue tracking. The callback form records clicks and reports clicks and
 * failures to an AdEventCallback. Each callback calls the AdListener super method before acting on
 * its type.
 */
package ads;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.bramenex.video.videoplayer.MainActivity;

import adcallback.AdEventCallback;
import app.ads.AdConfig;

// type 0: banner shown in MainActivity; type 1: forwards events to an AdEventCallback
public final class BannerAdListener extends AdListener {
    /**
     * Set only by the constructors: 1 by the callback constructor and 0 by the MainActivity
     * constructor. Any value other than 0 takes the default branch of every switch.
     */
    public final int type;
    /**
     * Holds an AdView for type 0 or an AdEventCallback for type 1. The callbacks cast it without
     * checking, so it must match the type.
     */
    public final Object target;
    public final Context context;

    public BannerAdListener(AdEventCallback callback, Context context) {
        this.type = 1;
        this.target = callback;
        this.context = context;
    }

    @Override
    public final void onAdClicked() {
        switch (type) {
            case 0:
                super.onAdClicked();
                // For type 0 the context is cast to MainActivity before the click is recorded, so
                // this constructor must receive a MainActivity.
                AdConfig.recordAdClick((MainActivity) context);
                return;
            default:
                super.onAdClicked();
                AdConfig.recordAdClick(context);
                ((AdEventCallback) target).onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (type) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                // A failed load leaves AdConfig with no banner, so no reference is kept to a view
                // that never showed an ad.
                AdConfig.bannerAdView = null;
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                ((AdEventCallback) target).onAdFailed();
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        // Both branches only call the super method, so impressions have no extra effect for either
        // type.
        switch (type) {
            case 0:
                super.onAdImpression();
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (type) {
            case 0:
                super.onAdLoaded();
                // The banner is added to fl_banner only after it has loaded, so the container
                // stays empty until an ad is ready.
                ViewGroup bannerContainer = ((MainActivity) context).fl_banner;
                AdView adView = (AdView) target;
                bannerContainer.addView(adView);
                AdConfig.bannerAdView = adView;
                // PaidRevenueListener later reads this listener's context and target back as
                // MainActivity and AdView, which only holds for type 0.
                adView.setOnPaidEventListener(new PaidRevenueListener(this));
                return;
            default:
                super.onAdLoaded();
                return;
        }
    }

    public BannerAdListener(MainActivity mainActivity, AdView adView) {
        this.type = 0;
        this.context = mainActivity;
        this.target = adView;
    }
}
