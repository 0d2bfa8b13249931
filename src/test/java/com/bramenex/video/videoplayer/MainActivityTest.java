/*
 * Tests the home screen and holds the shared helpers the other tests call: resetShared clears
 * static ad, consent and remote config state, and mainIntent runs the splash as a returning user
 * and returns the intent it starts. startMain builds MainActivity from that intent and idles the
 * main looper so posted work such as consent, ads and the feedback popup has run. The tests cover
 * tab and page switching, consent handling, back order over panels and the popup, when the
 * feedback popup shows and whether it blocks touches, refresh on a new intent, and banner hiding
 * from events on the analytics bus.
 */
package com.bramenex.video.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.bramenex.video.videoplayer.app.MyApp;
import com.bramenex.video.videoplayer.model.VideoBean;
import com.google.android.gms.ads.TestAds;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

import ads.ColorResources;
import ads.DrawableIds;
import ads.ViewIds;
import app.ads.AdConfig;
import app.eventbus.Analytics;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The preferences file the app's screens read and write; the tests seed entry counts and flags
     * in it.
     */
    public static final String PREFS = "calculator.currencyconverter.tipcalculator.unitconverter.free1";

    /** Resets the shared state the home screen reads: no ads, consent given, no popup shown yet. */
    public static void resetShared() {
        // These remote config values are cleared so the ad and popup flags start the same in every
        // test.
        for (String key : new String[]{"splashIsShow", "bannerIsShow", "innerCp"}) {
            FirebaseRemoteConfig.getInstance().setValue(key, null);
        }
        AdConfig.popupShown = false;
        AdConfig.interstitialAd = null;
        AdConfig.bannerAdView = null;
        TestAds.reset();
        ConsentInformation.consented = true;
        ConsentInformation.updateError = null;
    }

    /** A returning user: the splash routes straight to MainActivity; this is the intent it starts it with. */
    public static Intent mainIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // This pair of flags makes the splash route straight to MainActivity, which the assertion
        // below checks.
        app.getSharedPreferences(PREFS, 0).edit().putBoolean("lang_enter", false).putBoolean("enter_guide", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling runs the splash's posted work, so the next activity has been started before the
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    public static ActivityController<MainActivity> startMain(Intent intent) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    public static ActivityController<MainActivity> startMain() {
        return startMain(mainIntent());
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0);
    }

    @Before
    public void setUp() {
        resetShared();
    }

    private static void assertTabs(MainActivity a, int homeIcon, int homeColor, int setIcon, int setColor) {
        // Icons are compared by the drawable resource each background was built from, and text
        // colours by their resolved colour value.
        assertEquals(homeIcon, shadowOf(a.img_home.getBackground()).getCreatedFromResId());
        assertEquals(a.getColor(homeColor), a.tv_home.getCurrentTextColor());
        assertEquals(setIcon, shadowOf(a.img_set.getBackground()).getCreatedFromResId());
        assertEquals(a.getColor(setColor), a.tv_set.getCurrentTextColor());
    }

    @Test
    public void tabsAndSwipesSwitchPageIconsAndColours() {
        MainActivity a = startMain().get();
        assertTrue(a.homeFragment.isAdded());
        a.findViewById(ViewIds.main_set).performClick();
        assertEquals(1, a.vp.getCurrentItem());
        assertTabs(a, DrawableIds.ic_video_u, ColorResources.white, DrawableIds.ic_set_s, ColorResources.red);
        assertTrue(a.findViewById(ViewIds.set_ly1).isShown());
        // A swipe ends in the pager selecting the page.
        a.vp.setCurrentItem(0);
        assertTabs(a, DrawableIds.ic_video_s, ColorResources.red, DrawableIds.ic_set_u, ColorResources.white);
        a.vp.setCurrentItem(1);
        a.findViewById(ViewIds.main_home).performClick();
        assertEquals(0, a.vp.getCurrentItem());
        assertTabs(a, DrawableIds.ic_video_s, ColorResources.red, DrawableIds.ic_set_u, ColorResources.white);
    }

    @Test
    public void consentUpdateGoesThroughTheFormAndAFailureIsLogged() {
        // Not consented yet: only the form's dismissal lets the ads start.
        ConsentInformation.consented = false;
        // The flag is already true once startMain returns, so the form path completes within setup
        // and the looper idle.
        assertTrue(startMain().get().adsInitStarted.get());

        ConsentInformation.consented = false;
        // With a consent update error the ads never start, and the error text is logged under the
        // MainActivity tag.
        ConsentInformation.updateError = "offline";
        ShadowLog.clear();
        MainActivity a = startMain().get();
        assertFalse(a.adsInitStarted.get());
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.msg.contains("offline")));
    }

    @Test
    public void backClosesPanelsInOrderThenThePopupThenLeaves() {
        // A stored count of 2 makes this the third entry, so the feedback popup is showing.
        prefs().edit().putInt("enter_count", 2).commit();
        MainActivity a = startMain().get();
        View[] panels = {a.homeFragment.sortPanel, a.homeFragment.morePanel, a.homeFragment.renamePanel, a.homeFragment.detailPanel};
        for (View panel : panels) {
            panel.setVisibility(View.VISIBLE);
        }
        assertTrue(a.popup.isShowing());
        for (int i = 0; i < panels.length; i++) {
            // Each back press closes only the first still-visible panel in the order sort, more,
            // rename, detail, and the popup stays up throughout.
            a.onBackPressed();
            for (int j = 0; j < panels.length; j++) {
                assertEquals(j <= i ? View.GONE : View.VISIBLE, panels[j].getVisibility());
            }
            assertTrue(a.popup.isShowing());
        }
        // After all panels are closed, one back press dismisses the popup and the next one
        // finishes the activity.
        a.onBackPressed();
        assertFalse(a.popup.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void thirdEntryShowsTheFeedbackPopupAtTheBottomAndSwallowsTouches() {
        prefs().edit().putInt("enter_count", 2).commit();
        MainActivity a = startMain().get();
        // Each start of MainActivity adds one to enter_count, 2 to 3 here.
        assertEquals(3, prefs().getInt("enter_count", 0));
        assertTrue(a.popup.isShowing());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((WindowManager.LayoutParams) a.popup.getContentView().getRootView().getLayoutParams()).gravity);
        // While the popup shows, a tap on the settings tab does not change the page; after it is
        // dismissed the same tap moves to page 1.
        tap(a, a.rl_set);
        assertEquals(0, a.vp.getCurrentItem());
        a.popup.dismiss();
        tap(a, a.rl_set);
        assertEquals(1, a.vp.getCurrentItem());
    }

    /** A finger down and up on the middle of the view, through the activity's touch dispatch. */
    private static void tap(MainActivity a, View view) {
        // Coordinates are taken in the window and go through the activity's dispatchTouchEvent,
        // the same route a real finger takes.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackPopupOnlyOnTheThirdAndFifthEntryUntilShown() {
        // Each pair is the stored count before entry and whether the popup is expected. Entries 2,
        // 4 and 6 show none and entry 5 shows it; the third entry is covered by the other tests.
        int[][] cases = {{1, 0}, {3, 0}, {4, 1}, {5, 0}};
        for (int[] c : cases) {
            prefs().edit().putInt("enter_count", c[0]).commit();
            AdConfig.popupShown = false;
            MainActivity a = startMain().get();
            assertEquals(c[0] + 1, prefs().getInt("enter_count", 0));
            assertEquals("entry " + (c[0] + 1), c[1] == 1, a.popup != null && a.popup.isShowing());
        }
        // Once shown in this run, a later 5th entry waits for the next run.
        AdConfig.popupShown = true;
        prefs().edit().putInt("enter_count", 4).commit();
        assertNull(startMain().get().popup);
        AdConfig.popupShown = false;
        // With feedback_is_show set there is no popup, and the count also stays at 2 instead of
        // going up.
        prefs().edit().putInt("enter_count", 2).putBoolean("feedback_is_show", true).commit();
        assertNull(startMain().get().popup);
        assertEquals(2, prefs().getInt("enter_count", 0));
    }

    @Test
    public void returningWithFromRefreshesTheListAndOffersFeedback() {
        ActivityController<MainActivity> main = startMain();
        MainActivity a = main.get();
        assertNull(a.popup);
        MyApp.cacheManager.insertVideo(new VideoBean("7", "/sdcard/Movies/a.mp4", "a.mp4", "", "1024", "0", "1000", "Movies", ""));
        // A new intent without the from extra neither reloads the list, which stays empty despite
        // the inserted video, nor offers the popup.
        main.newIntent(new Intent(a, MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.homeFragment.videoList.isEmpty());
        assertNull(a.popup);
        // With from set to true the list reloads from the cache and the popup opens.
        main.newIntent(new Intent(a, MainActivity.class).putExtra("from", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", a.homeFragment.videoList.get(0).id);
        assertTrue(a.popup.isShowing());
    }

    @Test
    public void adEventHidesTheBannerOnTheMainThread() throws Exception {
        // The splash run inside mainIntent happens before the banner flag and the fill are set.
        Intent intent = mainIntent();
        AdConfig.bannerIsShow = true;
        TestAds.fillNext(TestAds.BANNER);
        ActivityController<MainActivity> main = startMain(intent);
        MainActivity a = main.get();
        // The banner fill places one ad view in the banner frame.
        assertEquals(1, a.fl_banner.getChildCount());
        Map<String, String> event = new HashMap<>();
        event.put("name", "language");
        // Only an event named "ad" hides the banner; "language" leaves it visible.
        Analytics.getInstance().report(event);
        assertEquals(View.VISIBLE, a.fl_banner.getVisibility());
        event.put("name", "ad");
        Thread reporter = new Thread(() -> Analytics.getInstance().report(event));
        reporter.start();
        reporter.join();
        // An "ad" event reported on another thread does not touch the view directly. It takes
        // effect only after the main looper runs, and it also clears the shared banner view.
        assertEquals(View.VISIBLE, a.fl_banner.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.fl_banner.getVisibility());
        assertNull(AdConfig.bannerAdView);

        // A destroyed screen no longer hears the bus.
        main.pause().stop().destroy();
        // The banner is forced visible so the check below can show that a later event leaves it
        // untouched.
        a.fl_banner.setVisibility(View.VISIBLE);
        Analytics.getInstance().report(event);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.fl_banner.getVisibility());
    }
}
