package app.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import bus.Subscribe;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private static final Map<String, String> EVENT = Collections.singletonMap("name", "ad");

    /** Records, per method, the last thread it ran on and how often it ran. */
    public static class Listener {
        public final Map<String, Thread> thread = new ConcurrentHashMap<>();
        public final Map<String, Integer> count = new ConcurrentHashMap<>();
        public volatile CountDownLatch offMain = new CountDownLatch(2);

        void got(String method) {
            thread.put(method, Thread.currentThread());
            count.merge(method, 1, Integer::sum);
        }

        @Subscribe
        public void posting(Map<String, String> e) { got("posting"); }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void main(Map<String, String> e) { got("main"); }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void ordered(Map<String, String> e) { got("ordered"); }

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void background(Map<String, String> e) { got("background"); offMain.countDown(); }

        @Subscribe(threadMode = ThreadMode.ASYNC)
        public void async(Map<String, String> e) { got("async"); offMain.countDown(); }

        @Subscribe
        public void text(String e) { got("text"); }

        public void plain(Map<String, String> e) { got("plain"); }
    }

    private static Thread reportFromAnotherThread(Analytics bus) throws InterruptedException {
        Thread reporter = new Thread(() -> bus.report(EVENT));
        reporter.start();
        reporter.join();
        return reporter;
    }

    @Test
    public void eachSubscribeMethodTakingTheMapGetsItOnceOnTheThreadItsModeNames() throws Exception {
        Analytics bus = Analytics.getInstance();
        Listener l = new Listener();
        bus.register(l);
        bus.register(l);
        try {
            Thread main = Thread.currentThread();
            bus.report(EVENT);
            assertEquals(main, l.thread.get("posting"));
            assertEquals(main, l.thread.get("main"));
            assertNull(l.thread.get("ordered"));
            assertTrue(l.offMain.await(5, TimeUnit.SECONDS));
            assertNotEquals(main, l.thread.get("background"));
            assertNotEquals(main, l.thread.get("async"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(main, l.thread.get("ordered"));
            assertFalse(l.count.containsKey("text") || l.count.containsKey("plain"));
            assertEquals(1, (int) l.count.get("posting"));

            l.offMain = new CountDownLatch(2);
            Thread reporter = reportFromAnotherThread(bus);
            assertTrue(l.offMain.await(5, TimeUnit.SECONDS));
            assertEquals(reporter, l.thread.get("posting"));
            assertEquals(reporter, l.thread.get("background"));
            assertNotEquals(reporter, l.thread.get("async"));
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
        bus.unregister(gone);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(gone.count.containsKey("main"));
        assertTrue(stays.count.containsKey("main"));
        bus.report(EVENT);
        assertEquals(1, (int) gone.count.get("posting"));
        assertEquals(2, (int) stays.count.get("posting"));
        bus.unregister(stays);
    }
}
