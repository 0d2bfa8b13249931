// Stand-in for the unserved Google Mobile Ads SDK: a banner size; the banner takes its width from
// its container, so only the height is kept.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /** The anchored banner for that width: 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(50);
    }
}
