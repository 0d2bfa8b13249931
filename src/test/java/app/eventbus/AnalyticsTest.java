/*
 * Tests how the Analytics singleton delivers a reported map to registered listeners. Only methods
 * marked with the bus Subscribe annotation that take a Map receive it. Registering a listener
 * twice still gives one delivery, and delivery runs on the main thread. Reports made off the main
 * thread wait until the main looper is idled, and unregistering drops any delivery still waiting
 * for that listener.
 */
package app.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import bus.Subscribe;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private static final Map<String, String> EVENT = Collections.singletonMap("name", "ad");

    /** Records, per method, the last thread it ran on and how often it ran. */
    public static class Listener {
        public final Map<String, Thread> thread = new ConcurrentHashMap<>();
        public final Map<String, Integer> count = new ConcurrentHashMap<>();

        void got(String method) {
            thread.put(method, Thread.currentThread());
            // merge starts a method's count at 1 and adds 1 on each later call, so two deliveries
            // to main leave 2.
            count.merge(method, 1, Integer::sum);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void main(Map<String, String> e) { got("main"); }

        /**
         * Carries the annotation but takes a String, so a Map report must never reach it.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void text(String e) { got("text"); }

        /**
         * Has a matching parameter but no Subscribe annotation, so it must never be counted.
         */
        public void plain(Map<String, String> e) { got("plain"); }
    }

    /**
     * Calls report on a fresh thread and joins it, so the delivery it posts is queued, not yet
     * run, when this returns.
     */
    private static Thread reportFromAnotherThread(Analytics bus) throws InterruptedException {
        Thread reporter = new Thread(() -> bus.report(EVENT));
        reporter.start();
        reporter.join();
        return reporter;
    }

    @Test
    public void eachSubscribeMethodTakingTheMapGetsItOnceOnTheMainThread() throws Exception {
        Analytics bus = Analytics.getInstance();
        Listener l = new Listener();
        bus.register(l);
        // A second register of the same listener must not double deliveries: after one report the
        // count is still 1.
        bus.register(l);
        try {
            Thread main = Thread.currentThread();
            bus.report(EVENT);
            assertEquals(main, l.thread.get("main"));
            assertFalse(l.count.containsKey("text") || l.count.containsKey("plain"));
            assertEquals(1, (int) l.count.get("main"));

            reportFromAnotherThread(bus);
            // Still 1 after the off-thread report, because that delivery waits on the main looper
            // until it is idled.
            assertEquals(1, (int) l.count.get("main"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(main, l.thread.get("main"));
            assertEquals(2, (int) l.count.get("main"));
        } finally {
            bus.unregister(l);
        }
    }

    @Test
    public void unregisteredListenerGetsNothingMoreNotEvenWhatWasQueued() throws Exception {
        Analytics bus = Analytics.getInstance();
        Listener gone = new Listener();
        Listener stays = new Listener();
        bus.register(gone);
        bus.register(stays);
        reportFromAnotherThread(bus);
        // Unregistering after the report is queued but before the looper runs must drop gone's
        // pending delivery, while stays still gets its one.
        bus.unregister(gone);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(gone.count.containsKey("main"));
        assertTrue(stays.count.containsKey("main"));
        bus.report(EVENT);
        assertFalse(gone.count.containsKey("main"));
        // stays now has the queued delivery plus this direct one, making 2.
        assertEquals(2, (int) stays.count.get("main"));
        bus.unregister(stays);
    }
}
