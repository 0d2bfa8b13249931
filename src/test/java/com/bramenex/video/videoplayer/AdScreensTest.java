/*
 * Runs the app's activities under Robolectric against TestAds, which is told in advance to fill
 * the next ad request of a given kind. Each fill exposes its ad and hooks to click, dismiss or pay
 * it. reset() runs before every test and clears the static AdConfig slots and flags, the remote
 * config value, queued fills and logged analytics events, since all of these are static and
 * outlive a single test. start() builds and sets up an activity, then idles the main looper so
 * posted ad loads and callbacks finish before the asserts read AdConfig, preference counters,
 * started intents and logged events.
 */
package com.bramenex.video.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.bramenex.video.videoplayer.model.VideoBean;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.TestAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.LanguageAdCallback;
import ads.SplashAdCallback;
import ads.StringIds;
import ads.ViewIds;
import app.ads.AdConfig;
import manager.VideoManager;

/** The app's ad logic on each screen that uses it, with ads the test hands the AdMob stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences file where the app's ad code keeps click_count, first_time, is_load_ad and
     * ad_amount. Robolectric gives each test a fresh application, so it starts empty.
     */
    final SharedPreferences prefs = app.getSharedPreferences("calculator.currencyconverter.tipcalculator.unitconverter.free1", 0);

    @Before
    public void reset() {
        AdConfig.interstitialAd = null;
        AdConfig.mainInterstitialAd = null;
        AdConfig.languageNativeAd = null;
        AdConfig.fullScreenNativeAd = null;
        AdConfig.bannerAdView = null;
        AdConfig.isShowing = false;
        AdConfig.isAppOpenAdLoading = false;
        AdConfig.splashIsShow = AdConfig.bannerIsShow = AdConfig.innerCp = AdConfig.showBigCard = false;
        // popupShown starts true while the other flags start false.
        AdConfig.popupShown = true;
        FirebaseRemoteConfig.getInstance().setValue("splashIsShow", null);
        TestAds.reset();
        FirebaseAnalytics.getLoggedEvents().clear();
        // Clears the static VideoManager so a player from one test does not carry into the next.
        VideoManager.instance = null;
        // Every media source reports a 60000 ms duration and no preparation delay, so the player
        // screen can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() drives the activity through create, start, resume and becoming visible. The idle
        // that follows lets posted ad work run.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app, screen));
    }

    Intent nextStarted() {
        // Takes the oldest started-activity intent not yet consumed, or null if there is none.
        return shadowOf(app).getNextStartedActivity();
    }

    /** An interstitial the stand-in filled, loaded the way the app loads one; fill.ad is the ad. */
    static TestAds.Fill interstitial() {
        TestAds.Fill fill = TestAds.fillNext(TestAds.INTERSTITIAL);
        // The empty callback ignores the result; callers read the ad from fill.ad instead.
        InterstitialAd.load(RuntimeEnvironment.getApplication(), "unit", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
        });
        idle();
        return fill;
    }

    Intent playerIntent() {
        VideoBean bean = new VideoBean("1", "/sdcard/Movies/v1.mp4", "v1.mp4", "1920x1080", "1048576",
                "1700000000", "60000", "Movies", "content://media/external/video/media/1");
        ArrayList<VideoBean> list = new ArrayList<>(List.of(bean));
        // The cast picks the Parcelable overload of putExtra for the bean.
        return new Intent(app, VideoPlayActivity.class).putExtra("bean", (android.os.Parcelable) bean)
                .putParcelableArrayListExtra("lists", list).putExtra("listname", "Movies");
    }

    /**
     * Collects the "value" double from each logged event whose name equals the string resource
     * nameId, in logging order. A missing value reads as 0.0.
     */
    List<Double> logged(int nameId) {
        String name = app.getString(nameId);
        List<Double> values = new ArrayList<>();
        for (Pair<String, Bundle> event : FirebaseAnalytics.getLoggedEvents()) {
            if (name.equals(event.first)) {
                values.add(event.second.getDouble("value"));
            }
        }
        return values;
    }

    boolean logged(String name) {
        // True if any event with exactly this name was logged since reset().
        return FirebaseAnalytics.getLoggedEvents().stream().anyMatch(e -> name.equals(e.first));
    }

    /**
     * For each screen, loads an interstitial into the slot that screen uses, starts the screen,
     * and expects the ad to be showing with AdConfig.isShowing set. Dismissing it must clear that
     * slot and the flag.
     */
    @Test
    public void interstitialOnEnteringEachScreenIsShownAndItsSlotClearedOnDismissal() {
        // Language page, home and guide show the splash's interstitial, the others the home's.
        Object[][] screens = {{LanguageSelectActivity.class, false}, {MainActivity.class, false}, {Guide1Activity.class, false}, {FolderListActivity.class, true},
                {HistoryActivity.class, true}, {VideoPlayActivity.class, true}};
        for (Object[] screen : screens) {
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            boolean homeSlot = (Boolean) screen[1];
            TestAds.Fill fill = interstitial();
            if (homeSlot) {
                AdConfig.mainInterstitialAd = (InterstitialAd) fill.ad;
            } else {
                AdConfig.interstitialAd = (InterstitialAd) fill.ad;
            }
            // The player screen gets an intent carrying a video bean, its list and a list name.
            start(type, type == VideoPlayActivity.class ? playerIntent() : new Intent(app, type));
            assertTrue(type.getSimpleName(), fill.showing && AdConfig.isShowing);
            // Only the language page is checked for click logging, under splash_ad_click.
            if (type == LanguageSelectActivity.class) {
                fill.click();
                assertTrue(logged("splash_ad_click"));
            }
            fill.dismiss();
            assertNull(type.getSimpleName(), homeSlot ? AdConfig.mainInterstitialAd : AdConfig.interstitialAd);
            assertFalse(AdConfig.isShowing);
        }
    }

    /**
     * With innerCp on, home requests an interstitial itself. The fill set up before start must
     * land in mainInterstitialAd, be shown at once, and be cleared on dismissal.
     */
    @Test
    public void homeLoadsItsOwnInterstitialAfterInitializationAndShowsIt() {
        AdConfig.innerCp = true;
        TestAds.Fill next = TestAds.fillNext(TestAds.INTERSTITIAL);
        start(MainActivity.class);
        assertSame(next.ad, AdConfig.mainInterstitialAd);
        assertTrue(next.showing && AdConfig.isShowing);
        next.dismiss();
        assertNull(AdConfig.mainInterstitialAd);
    }

    /**
     * One banner view is shared: home loads it into AdConfig.bannerAdView and its own container,
     * and the folder and history screens then host that same view.
     */
    @Test
    public void bannerLoadsIntoHomeIsSharedWithFolderAndHistoryAndFailureClearsIt() {
        AdConfig.bannerIsShow = true;
        TestAds.Fill first = TestAds.fillNext(TestAds.BANNER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertSame(first.ad, AdConfig.bannerAdView);
        assertSame(first.ad, main.fl_banner.getChildAt(0));
        main.onPause();
        assertSame(first.ad, start(FolderListActivity.class).bannerContainer.getChildAt(0));

        // Each resume of home requests a new banner; the second fill replaces the first in home
        // and then in history.
        TestAds.Fill second = TestAds.fillNext(TestAds.BANNER);
        main.onResume();
        idle();
        assertSame(second.ad, main.fl_banner.getChildAt(0));
        main.onPause();
        assertSame(second.ad, start(HistoryActivity.class).fl_banner.getChildAt(0));

        // No fill is set up for this resume, so the load fails and both the slot and home's
        // container end up empty.
        main.onResume();
        idle();
        assertNull(AdConfig.bannerAdView);
        assertEquals(0, main.fl_banner.getChildCount());
    }

    @Test
    public void nativeAdsFillTheLanguagePageAndTheGuidesFullScreen() {
        // The splash loads the language page's ad; the page shows it, and a tap on it is its click.
        TestAds.Fill language = TestAds.fillNext(TestAds.NATIVE);
        language.headline = "Language ad";
        start(SplashActivity.class);
        assertSame(language.ad, AdConfig.languageNativeAd);
        // The language page opens from the intent the splash started, so it sees what the splash
        // passed on.
        LanguageSelectActivity page = start(LanguageSelectActivity.class, nextStarted());
        assertEquals("Language ad", ((TextView) page.adContainer.findViewById(ViewIds.tv_ad_title)).getText().toString());
        page.adContainer.findViewById(ViewIds.tv_action).performClick();
        assertTrue(logged("language_ad_click"));
        // Tapping the action view counts as one click in preferences.
        assertEquals(1, prefs.getInt("click_count", 0));

        // Without the splash's ad, the page loads its own.
        AdConfig.languageNativeAd = null;
        TestAds.Fill own = TestAds.fillNext(TestAds.NATIVE);
        own.headline = "Own ad";
        // With the held ad cleared and nativeLoadComplete set, the page requests and shows its own
        // ad.
        page = start(LanguageSelectActivity.class, new Intent(app, LanguageSelectActivity.class).putExtra("nativeLoadComplete", true));
        assertEquals("Own ad", ((TextView) page.adContainer.findViewById(ViewIds.tv_ad_title)).getText().toString());
        // The page's own load logs an impression and the small_card event.
        assertTrue(logged("language_ad_impression") && logged(app.getString(StringIds.small_card)));

        // The guide loads the full-screen ad; next opens ScreenNativeActivity, which shows it.
        AdConfig.showBigCard = true;
        TestAds.Fill full = TestAds.fillNext(TestAds.NATIVE);
        full.headline = "Full ad";
        full.callToAction = "Open";
        Guide1Activity guide = start(Guide1Activity.class);
        assertSame(full.ad, AdConfig.fullScreenNativeAd);
        guide.findViewById(ViewIds.rl_next).performClick();
        ScreenNativeActivity screen = start(ScreenNativeActivity.class, nextStarted());
        assertEquals("Full ad", ((TextView) screen.findViewById(ViewIds.tv_ad_title)).getText().toString());
        screen.findViewById(ViewIds.rl_action).performClick();
        // The full-screen ad's action tap adds a second click to the count.
        assertEquals(2, prefs.getInt("click_count", 0));
        // Three seconds pass before the close button is tapped; the no-fill test checks that it is
        // visible after the same wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        screen.iv_close.performClick();
        // Closing the full-screen ad screen starts home.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNativeAdThatLoadsAsItsScreenFinishesIsNeitherKeptNorShown() {
        // Each screen's own load found no fill; an ad that then arrives at the finishing screen is dropped.
        SplashActivity splash = start(SplashActivity.class);
        splash.finish();
        // The callback is built with 1 here and with 0 for the guide below; in both cases a screen
        // that is finishing keeps nothing.
        new SplashAdCallback(splash, 1).onNativeAdLoaded(new NativeAd(new TestAds.Fill()));
        assertNull(AdConfig.languageNativeAd);

        LanguageSelectActivity page = start(LanguageSelectActivity.class);
        page.finish();
        new LanguageAdCallback(page, false).onNativeAdLoaded(new NativeAd(new TestAds.Fill()));
        assertFalse(logged("language_ad_impression"));
        // No ad view was inflated into the container, and no impression was logged.
        assertNull(page.adContainer.findViewById(ViewIds.tv_ad_title));

        // The guide keeps the full-screen ad it already held.
        AdConfig.showBigCard = true;
        Guide1Activity guide = start(Guide1Activity.class);
        guide.finish();
        // The chained assignment makes held and the slot the same object, so assertSame proves the
        // late ad did not replace it.
        NativeAd held = AdConfig.fullScreenNativeAd = new NativeAd(new TestAds.Fill());
        new SplashAdCallback(guide, 0).onNativeAdLoaded(new NativeAd(new TestAds.Fill()));
        assertSame(held, AdConfig.fullScreenNativeAd);
    }

    @Test
    public void eachAdClickIsCountedWithTheTimeOfTheFirst() {
        AdConfig.bannerIsShow = true;
        TestAds.Fill fill = TestAds.fillNext(TestAds.BANNER);
        start(MainActivity.class);
        ((View) fill.ad).performClick();
        // first_time is stamped on the first click. A minute later the second click raises the
        // count to 2 but leaves the stamp alone.
        long first = prefs.getLong("first_time", 0);
        assertEquals(1, prefs.getInt("click_count", 0));
        assertTrue(first > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        fill.click();
        assertEquals(2, prefs.getInt("click_count", 0));
        assertEquals(first, prefs.getLong("first_time", 0));
    }

    @Test
    public void atTheClickLimitAdsStayOffForADayThenComeBack() {
        long now = System.currentTimeMillis();
        // One click short of the limit: ads stay on.
        prefs.edit().putInt("click_count", 9).putLong("first_time", now).commit();
        TestAds.Fill fill = interstitial();
        AdConfig.interstitialAd = (InterstitialAd) fill.ad;
        start(MainActivity.class);
        assertTrue(fill.showing);

        // At the limit, within the day: no interstitial on entering, and the app-open screen closes with no ad.
        prefs.edit().putInt("click_count", 10).putLong("first_time", now - DAY + 60000).commit();
        fill = interstitial();
        AdConfig.interstitialAd = (InterstitialAd) fill.ad;
        start(MainActivity.class);
        assertFalse(fill.showing);
        // While blocked, is_load_ad is written false, and the welcome screen finishes without
        // showing its app-open ad.
        assertFalse(prefs.getBoolean("is_load_ad", true));
        TestAds.Fill open = TestAds.fillNext(TestAds.APP_OPEN);
        assertTrue(start(WelcomeActivity.class).isFinishing());
        assertFalse(open.showing);

        // A day after the first click, ads are back and the count starts again.
        TestAds.reset();
        // Now exactly one day old: the block lifts, the welcome ad shows, the counters go back to
        // 0 and is_load_ad goes back to true.
        prefs.edit().putLong("first_time", now - DAY).commit();
        open = TestAds.fillNext(TestAds.APP_OPEN);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        assertTrue(open.showing && !welcome.isFinishing());
        assertTrue(prefs.getBoolean("is_load_ad", false));
        assertEquals(0, prefs.getInt("click_count", -1));
        assertEquals(0, prefs.getLong("first_time", -1));
        start(MainActivity.class);
        // fill is the interstitial left in the slot, never shown while blocked, so home now shows
        // it.
        assertTrue(fill.showing);
    }

    @Test
    public void paidEventsAreLoggedAndSummedAndTheSumReportedOnceItReachesACent() {
        // The splash interstitial (AdPaidListener).
        FirebaseRemoteConfig.getInstance().setValue("splashIsShow", true);
        prefs.edit().putBoolean("lang_enter", false).putBoolean("enter_guide", true).commit();
        TestAds.Fill splash = TestAds.fillNext(TestAds.INTERSTITIAL);
        start(SplashActivity.class);
        assertSame(splash.ad, AdConfig.interstitialAd);
        // pay takes micros: 4000 becomes 0.004, held in ad_amount below the one-cent mark.
        splash.pay(4000);
        assertEquals(0.004f, prefs.getFloat("ad_amount", 0), 1e-6);

        // The home's interstitial (InterstitialPaidListener) and banner (PaidRevenueListener).
        AdConfig.innerCp = true;
        AdConfig.bannerIsShow = true;
        TestAds.Fill inner = TestAds.fillNext(TestAds.INTERSTITIAL);
        TestAds.Fill banner = TestAds.fillNext(TestAds.BANNER);
        // Home is started from the intent the splash launched.
        start(MainActivity.class, nextStarted());
        inner.pay(4000);
        assertEquals(0.008f, prefs.getFloat("ad_amount", 0), 1e-6);
        assertTrue(logged(StringIds.point_name).isEmpty());
        // 0.008 + 0.003 = 0.011 reaches a cent, so 0.011 is logged as a point event and ad_amount
        // goes back to 0.
        banner.pay(3000);
        assertEquals(0f, prefs.getFloat("ad_amount", -1), 0);

        // The app-open ad (AdPaidEventListener): exactly one cent is reported at once.
        TestAds.Fill open = TestAds.fillNext(TestAds.APP_OPEN);
        start(WelcomeActivity.class);
        // 10000 micros = 0.01 reaches the mark on its own, so it is logged as the second point and
        // ad_amount stays 0.
        open.pay(10000);
        assertEquals(0f, prefs.getFloat("ad_amount", -1), 0);

        // Each payment is also logged by itself: 0.004, 0.004, 0.003 and 0.01, so index 2 is the
        // banner's 0.003.
        List<Double> paid = logged(StringIds.ad_impression_revenue);
        List<Double> points = logged(StringIds.point_name);
        assertEquals(4, paid.size());
        assertEquals(0.003, paid.get(2), 1e-9);
        assertEquals(2, points.size());
        assertEquals(0.011, points.get(0), 1e-6);
        assertEquals(0.01, points.get(1), 1e-9);
    }

    @Test
    public void withNoFillEveryScreenStillWorks() {
        FirebaseRemoteConfig.getInstance().setValue("splashIsShow", true);
        start(SplashActivity.class);
        Intent language = nextStarted();
        assertEquals(LanguageSelectActivity.class.getName(), language.getComponent().getClassName());
        AdConfig.bannerIsShow = AdConfig.innerCp = AdConfig.showBigCard = true;
        assertEquals(View.GONE, start(LanguageSelectActivity.class, language).adContainer.getVisibility());

        Guide1Activity guide = start(Guide1Activity.class);
        // With no full-screen ad, the guide finishes and starts home.
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        MainActivity main = start(MainActivity.class);
        assertEquals(0, main.fl_banner.getChildCount());
        assertNull(AdConfig.bannerAdView);
        assertNull(AdConfig.mainInterstitialAd);
        assertFalse(main.isFinishing());
        assertFalse(start(FolderListActivity.class).isFinishing());
        assertFalse(start(HistoryActivity.class).isFinishing());
        assertFalse(start(VideoPlayActivity.class, playerIntent()).isFinishing());
        ScreenNativeActivity screen = start(ScreenNativeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, screen.iv_close.getVisibility());
        // With no app-open ad, the welcome screen finishes at once and leaves neither the showing
        // flag nor the loading flag set.
        assertTrue(start(WelcomeActivity.class).isFinishing());
        assertFalse(AdConfig.isShowing || AdConfig.isAppOpenAdLoading);
    }
}
