package adhandlers;

import adcallbacks.AdTarget;

/**
 * The owner of a shown interstitial and the step that tells InterstitialCallback which AdConfig slot
 * to release when it is dismissed: 1, 3 and 4 interstitialAd, the others mainInterstitialAd.
 */
public final class AdEventHandler implements AdTarget {
    public final Object activity;
    public final int step;

    public AdEventHandler(Object activity, int step) {
        this.activity = activity;
        this.step = step;
    }
}
