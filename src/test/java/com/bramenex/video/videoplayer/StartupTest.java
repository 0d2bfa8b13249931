/*
 * Robolectric tests that launch SplashActivity and follow each activity the app starts, checking
 * the stored preferences, the static flags in AdConfig, the logged analytics events and which
 * screen opens next. Every test begins from reset(), which puts the shared static state back, so
 * no test's routing depends on the one before it. The tests drive the main looper themselves, and
 * follow() takes the started intent off Robolectric's queue, so a later getNextStartedActivity()
 * returning null proves that nothing else was started.
 */
package com.bramenex.video.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenex.video.videoplayer.app.MyApp;
import com.google.android.gms.ads.TestAds;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Locale;

import ads.DrawableIds;
import ads.RemoteConfigListener;
import ads.ViewIds;
import app.ads.AdConfig;

/** Start-up routing as the app takes it from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private Application app;
    /**
     * The preference file the app writes its start-up state to, opened in private mode (0); the
     * tests both seed it and read back what the app stored.
     */
    private SharedPreferences prefs;

    @Before
    public void reset() {
        // The fields reset below are static and outlive a single test, so each one is set back to
        // its start value here; without this, flags left by one test would steer the routing of
        // the next.
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("calculator.currencyconverter.tipcalculator.unitconverter.free1", 0);
        // True makes the splash treat the run as a first start, unless a test runs MyApp.onCreate
        // again as laterStartGoesHome does.
        MyApp.isFirstLaunch = true;
        AdConfig.splashIsShow = AdConfig.bannerIsShow = AdConfig.innerCp = AdConfig.showBigCard = false;
        AdConfig.organicUser = AdConfig.remoteConfigLoaded = AdConfig.splashNavigated = false;
        AdConfig.isShowing = AdConfig.isAppOpenAdLoading = AdConfig.skipNextStart = false;
        AdConfig.interstitialAd = null;
        AdConfig.languageNativeAd = AdConfig.fullScreenNativeAd = null;
        // Ad fills queued with fillNext by one test must not be handed to another.
        TestAds.reset();
        FirebaseAnalytics.getLoggedEvents().clear();
        // Each remote value a test may set is cleared, so a test that sets none sees no remote
        // value for these keys.
        for (String key : new String[]{"bannerIsShow", "innerCp", "splashIsShow", "isShowBigCard"}) {
            FirebaseRemoteConfig.getInstance().setValue(key, null);
        }
    }

    private static void idle() {
        // Runs only the main-looper tasks that are already due; tasks posted with a delay stay
        // pending until a test advances the clock with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<SplashActivity> launch() {
        // setup() takes the activity through create, start, resume and visible; the idle that
        // follows lets its posted routing work run, so on return the splash has normally started
        // its next activity.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        return splash;
    }

    /** Brings up the activity the app started last, checking that it is the expected one. */
    private <T extends Activity> ActivityController<T> follow(Class<T> type) {
        // The intent is taken off the queue; if nothing was started it is null, and the next line
        // fails with a NullPointerException instead of an assertion message.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the started intent passes its extras on, as a real start would.
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        idle();
        return controller;
    }

    private static boolean logged(String name) {
        // Each logged event is a pair whose first element is the event name; only that name is
        // matched, not its parameters.
        return FirebaseAnalytics.getLoggedEvents().stream().anyMatch(e -> e.first.equals(name));
    }

    private static View row(LanguageSelectActivity page, int position) {
        RecyclerView list = page.findViewById(ViewIds.mRecyclerView);
        // Both measure specs are 0, which is UNSPECIFIED; laying the list out 4000 px tall binds
        // enough rows for the asked position to have a view holder, which is otherwise null for a
        // row that is not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void firstStartOpensTheLanguagePage() {
        SplashActivity splash = launch().get();
        // After the first start the splash has stored is_first_program as false, so a new process
        // no longer counts as a first launch.
        assertFalse(prefs.getBoolean("is_first_program", true));
        // No Play Store: the referrer client reports 2, the user counts as bought, remote config runs.
        assertTrue(logged("buy3"));
        assertEquals(2, prefs.getInt("is_guiyin", 0));
        assertTrue(AdConfig.remoteConfigLoaded);
        LanguageSelectActivity page = follow(LanguageSelectActivity.class).get();
        // The splash finishes itself once it has started the language page.
        assertTrue(splash.isFinishing());
        RecyclerView list = page.findViewById(ViewIds.mRecyclerView);
        assertEquals(LanguageSelectActivity.labels.length, list.getAdapter().getItemCount());
        // Exactly one activity was started: follow() already took the language page off the queue.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void chosenLanguageIsStoredAndApplied() {
        launch();
        LanguageSelectActivity page = follow(LanguageSelectActivity.class).get();
        // Row 2 is picked; the stored value and the locale checked below are what that row stands
        // for.
        row(page, 2).findViewById(ViewIds.mRlLanguageItem).performClick();
        assertEquals("francais", prefs.getString("app_language", ""));
        assertFalse(prefs.getBoolean("lang_enter", true));
        Guide1Activity guide = follow(Guide1Activity.class).get();
        // The guide's resources carry the chosen locale as their first one.
        assertEquals(new Locale("fr", "FR"), guide.getResources().getConfiguration().getLocales().get(0));
        // The page opened again marks the stored language.
        LanguageSelectActivity again = Robolectric.buildActivity(LanguageSelectActivity.class).setup().get();
        ImageView mark = row(again, 2).findViewById(ViewIds.mImageSelectedLanguage);
        // getCreatedFromResId gives the drawable resource the mark's background was loaded from,
        // so this checks which image marks the row.
        assertEquals(DrawableIds.lang_checked, shadowOf(mark.getBackground()).getCreatedFromResId());
    }

    @Test
    public void guideNextStoresEnterGuideAndGoesHome() {
        // With lang_enter already false the splash skips the language page and opens the guide.
        prefs.edit().putBoolean("lang_enter", false).commit();
        launch();
        Guide1Activity guide = follow(Guide1Activity.class).get();
        guide.findViewById(ViewIds.rl_next).performClick();
        assertTrue(prefs.getBoolean("enter_guide", false));
        assertTrue(guide.isFinishing());
        follow(MainActivity.class);
    }

    @Test
    public void laterStartGoesHome() {
        // These three values are what an earlier first start leaves behind, so this run is a later
        // start.
        prefs.edit().putBoolean("lang_enter", false).putBoolean("enter_guide", true).putInt("is_guiyin", 2).commit();
        // A new process: is_first_program was stored by the first one.
        ((MyApp) app).onCreate();
        assertFalse(MyApp.isFirstLaunch);
        SplashActivity splash = launch().get();
        follow(MainActivity.class);
        assertTrue(splash.isFinishing());
        // With is_guiyin already stored, no buy3 event is logged this time, yet remote config
        // still loads.
        assertFalse(logged("buy3"));
        assertTrue(AdConfig.remoteConfigLoaded);
    }

    @Test
    public void welcomeScreenOpensOnReturnToTheForeground() {
        // Robolectric does not create the manifest's providers: this one starts the process lifecycle.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.bramenex.video.videoplayer.lifecycle-process");
        prefs.edit().putBoolean("lang_enter", false).putBoolean("enter_guide", true).commit();
        ActivityController<SplashActivity> splash = launch();
        ActivityController<MainActivity> main = follow(MainActivity.class);
        // The splash is fully destroyed so that only home remains for the background and
        // foreground steps.
        splash.pause().stop().destroy();
        // Coming up over the splash opened no welcome screen; home went to the background and back.
        assertNull(shadowOf(app).getNextStartedActivity());
        main.pause().stop();
        // One second is past the delay after which the process lifecycle reports that the app went
        // to the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.start().resume();
        idle();
        ActivityController<WelcomeActivity> welcome = follow(WelcomeActivity.class);
        // No app-open ad comes: the welcome screen closes.
        assertTrue(welcome.get().isFinishing());
        // The loading flag is set back once no ad came, so a later foreground may try again.
        assertFalse(AdConfig.isAppOpenAdLoading);
        welcome.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void organicUserSkipsRemoteConfigAndWaitsForTheSplashAd() {
        // With is_guiyin stored as 1 the user counts as organic: the ad flags are all set on
        // without remote config.
        prefs.edit().putBoolean("lang_enter", false).putInt("is_guiyin", 1).commit();
        launch();
        assertTrue(AdConfig.splashIsShow && AdConfig.bannerIsShow && AdConfig.organicUser);
        assertFalse(AdConfig.remoteConfigLoaded);
        // The splash interstitial found no fill: the splash moved on once, to the guide.
        follow(Guide1Activity.class);
        // Only one activity was started, so the splash did not navigate a second time.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void remoteConfigSetsTheAdFlagsAndEitherWayLoadsAds() {
        FirebaseRemoteConfig.getInstance().setValue("splashIsShow", true);
        FirebaseRemoteConfig.getInstance().setValue("innerCp", true);
        // The value 10 is given as a number, not a boolean; the assertion below shows it still
        // turns showBigCard on.
        FirebaseRemoteConfig.getInstance().setValue("isShowBigCard", 10);
        prefs.edit().putBoolean("lang_enter", false).putBoolean("enter_guide", true).putInt("is_guiyin", 2).commit();
        SplashActivity splash = launch().get();
        assertTrue(AdConfig.splashIsShow && AdConfig.innerCp && AdConfig.showBigCard);
        // bannerIsShow was left unset in remote config and stays false.
        assertFalse(AdConfig.bannerIsShow);
        follow(MainActivity.class);
        // A failed fetch turns every ad on, counts the user as bought, and still goes on to initAds.
        AdConfig.organicUser = true;
        // organicUser is set so the listener's clearing of it can be seen, and splashNavigated is
        // cleared so the listener is free to navigate again.
        AdConfig.splashNavigated = false;
        // Tasks.forException makes an already-failed task, which the listener handles as a failed
        // fetch.
        new RemoteConfigListener(splash).onComplete(Tasks.forException(new Exception("offline")));
        idle();
        assertTrue(AdConfig.splashIsShow && AdConfig.innerCp && AdConfig.showBigCard && AdConfig.bannerIsShow);
        assertFalse(AdConfig.organicUser);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashInterstitialUnitFollowsTheUserTag() {
        FirebaseRemoteConfig.getInstance().setValue("splashIsShow", true);
        // fillNext queues an interstitial for the next request and returns it, so its showing flag
        // can be read later.
        TestAds.Fill first = TestAds.fillNext(TestAds.INTERSTITIAL);
        launch();
        // On this first start both the general and the new-user splash events are logged.
        assertTrue(logged("splash_que_suc") && logged("splash_new_que_suc"));
        // The language page shows it and the user is no longer new.
        follow(LanguageSelectActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(first.showing);
        // Showing the splash ad stores the user tag as false.
        assertFalse(prefs.getBoolean("splash_ad_user_tag", true));
        FirebaseAnalytics.getLoggedEvents().clear();
        // The cached interstitial is dropped so the second launch requests a new ad, which takes
        // the second queued fill.
        AdConfig.interstitialAd = null;
        TestAds.fillNext(TestAds.INTERSTITIAL);
        launch();
        assertTrue(logged("splash_que_suc"));
        // The tag is now false, so only the general event is logged.
        assertFalse(logged("splash_new_que_suc"));
    }

    @Test
    public void guideWaitsForTheFullScreenAdAndTheAdScreenEndsAtHome() {
        FirebaseRemoteConfig.getInstance().setValue("isShowBigCard", 10);
        prefs.edit().putBoolean("lang_enter", false).putInt("is_guiyin", 2).commit();
        launch();
        // The headline set on the queued native fill is read back on the ad screen below.
        TestAds.fillNext(TestAds.NATIVE).headline = "Full-screen ad";
        // Built without visible(), which would idle the looper and so end the ad's load.
        Guide1Activity guide = Robolectric.buildActivity(Guide1Activity.class, shadowOf(app).getNextStartedActivity()).create().start().resume().get();
        // Next while the ad still loads: the loading mask shows and nothing opens yet.
        guide.findViewById(ViewIds.rl_next).performClick();
        assertEquals(View.VISIBLE, guide.findViewById(ViewIds.mLoadingView).getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Letting the queued work run ends the ad's load: the guide finishes and opens the ad
        // screen.
        idle();
        assertTrue(guide.isFinishing());
        ScreenNativeActivity screen = follow(ScreenNativeActivity.class).get();
        assertEquals("Full-screen ad", ((TextView) screen.findViewById(ViewIds.tv_ad_title)).getText().toString());
        // The close button comes after 3 s and leads home.
        assertFalse(screen.iv_close.isShown());
        // At three seconds the delayed task that shows the close button runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.iv_close.isShown());
        screen.iv_close.performClick();
        assertTrue(screen.isFinishing());
        follow(MainActivity.class);
    }

    @Test
    public void welcomeScreenClosesWhenItsAppOpenAdIsDismissed() {
        // The app-open fill is queued before the welcome screen asks for its ad.
        TestAds.Fill ad = TestAds.fillNext(TestAds.APP_OPEN);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        // Showing the ad sets the shared isShowing flag and clears the loading flag, and the
        // screen stays open under it.
        assertTrue(ad.showing && AdConfig.isShowing);
        assertFalse(welcome.isFinishing() || AdConfig.isAppOpenAdLoading);
        // dismiss() plays the user closing the ad: the welcome screen finishes and isShowing goes
        // back to false.
        ad.dismiss();
        assertTrue(welcome.isFinishing());
        assertFalse(AdConfig.isShowing);
    }

    @Test
    public void foregroundOpensNoWelcomeOverStartScreensOrWhileAnAdShows() {
        // Each foreground call below is made under one condition that should block the welcome
        // screen: the ad screen on top, the language page on top, an ad showing, and is_load_ad
        // false.
        MyApp myApp = (MyApp) app;
        Robolectric.buildActivity(ScreenNativeActivity.class).setup();
        myApp.onMoveToForeground();
        Robolectric.buildActivity(LanguageSelectActivity.class).setup();
        myApp.onMoveToForeground();
        Robolectric.buildActivity(FeedActivity.class).setup();
        AdConfig.isShowing = true;
        myApp.onMoveToForeground();
        AdConfig.isShowing = false;
        prefs.edit().putBoolean("is_load_ad", false).commit();
        myApp.onMoveToForeground();
        // null here proves that none of the four calls above started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        prefs.edit().putBoolean("is_load_ad", true).commit();
        // With FeedActivity on top, no ad showing and is_load_ad true, the same call opens the
        // welcome screen.
        myApp.onMoveToForeground();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
