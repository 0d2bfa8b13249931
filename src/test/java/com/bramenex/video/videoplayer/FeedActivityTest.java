/*
 * Checks the feedback screen reached from the settings tab. Its back button closes it without any
 * toast, while its ok button shows a thank-you toast and then closes it.
 */
package com.bramenex.video.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest {

    @Before
    public void setUp() {
        // The ad, consent and remote config state is static and outlives a test, so it is reset
        // here before each run.
        MainActivityTest.resetShared();
    }

    @Test
    public void backLeavesQuietlyAndOkThanksAndLeaves() {
        MainActivity main = MainActivityTest.startMain().get();
        main.findViewById(ViewIds.main_set).performClick();
        main.findViewById(ViewIds.set_ly2).performClick();
        // The settings row only records the intent it starts, so the intent is pulled from the
        // application shadow and the screen is built by hand below.
        Intent feed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        FeedActivity back = Robolectric.buildActivity(FeedActivity.class, feed).setup().get();
        back.findViewById(ViewIds.set1_back).performClick();
        assertTrue(back.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());

        // A fresh instance from the same intent is needed because the first one is already
        // finishing.
        FeedActivity ok = Robolectric.buildActivity(FeedActivity.class, feed).setup().get();
        assertFalse(ok.isFinishing());
        ok.findViewById(ViewIds.set1_ok).performClick();
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(ok.isFinishing());
    }
}
