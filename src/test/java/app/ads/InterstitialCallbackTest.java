/*
 * Checks, under Robolectric, which shared interstitial slot in AdConfig an InterstitialCallback
 * empties when its ad is dismissed, depending on the step number given to its AdEventHandler.
 * Before each of steps 0 through 6 the test puts both slots back and sets the showing flag again,
 * so every step starts from the same state.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.TestAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adhandlers.AdEventHandler;

@RunWith(RobolectricTestRunner.class)
public class InterstitialCallbackTest {

    /**
     * Makes TestAds fill the next interstitial request and starts a load with an empty callback.
     * It then idles the main looper so the queued load work runs before the filled ad is returned.
     */
    static InterstitialAd loaded() {
        TestAds.Fill fill = TestAds.fillNext(TestAds.INTERSTITIAL);
        InterstitialAd.load(RuntimeEnvironment.getApplication(), "unit", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
        });
        shadowOf(Looper.getMainLooper()).idle();
        return (InterstitialAd) fill.ad;
    }

    @Test
    public void dismissalClearsOnlyTheSlotTheStepNames() {
        InterstitialAd splashAd = loaded();
        InterstitialAd homeAd = loaded();
        // 1 guide, 3 language page, 4 home: the splash's ad; 0 folder, 2 history, 5 home's own, 6 player: the home's.
        for (int step = 0; step <= 6; step++) {
            AdConfig.interstitialAd = splashAd;
            AdConfig.mainInterstitialAd = homeAd;
            AdConfig.isShowing = true;
            new InterstitialCallback(RuntimeEnvironment.getApplication(), new AdEventHandler(null, step)).onAdDismissedFullScreenContent();
            // Steps 1, 3 and 4 must empty interstitialAd and leave mainInterstitialAd, and the
            // other steps do the reverse; for example, step 2 keeps splashAd and nulls homeAd.
            boolean splashSlot = step == 1 || step == 3 || step == 4;
            assertSame("step " + step, splashSlot ? null : splashAd, AdConfig.interstitialAd);
            assertSame("step " + step, splashSlot ? homeAd : null, AdConfig.mainInterstitialAd);
            // Step 5 (the home's own ad, shown on load) leaves the showing flag as it was.
            assertFalse("step " + step, step != 5 && AdConfig.isShowing);
        }
    }
}
