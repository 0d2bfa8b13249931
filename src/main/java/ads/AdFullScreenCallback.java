/*
 * Full-screen callback that AppOpenAdLoader attaches to a loaded app-open ad. Besides updating the
 * shared static flag, it finishes the loader's WelcomeActivity when the user dismisses the ad.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdConfig;

/**
 * Keeps AdConfig.isShowing in step with the open ad's full-screen state.
 */
public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdLoader loader;

    public AdFullScreenCallback(AppOpenAdLoader openAdLoader) {
        this.loader = openAdLoader;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdConfig.isShowing = false;
        this.loader.activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show leaves the activity open; only dismissal finishes it.
        AdConfig.isShowing = false;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdConfig.isShowing = true;
    }
}
