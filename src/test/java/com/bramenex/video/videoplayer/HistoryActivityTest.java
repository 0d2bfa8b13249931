/*
 * Tests the watch history screen opened from the home tab's history button. History rows come
 * either from playing a video through VideoPlayActivity's full lifecycle or from direct cache
 * inserts, and watchedAgo then shifts their stored times. The tests check day grouping under date
 * headers, replay from a row, the delete-all confirm panel and the empty state.
 */
package com.bramenex.video.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bramenex.video.videoplayer.app.MyApp;
import com.bramenex.video.videoplayer.model.VideoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import ads.StringIds;
import ads.ViewIds;
import app.ads.AdConfig;
import manager.VideoManager;
import util.MediaFormat;

/** The watch history screen as the home tab's history button opens it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the shared player manager keeps a player from an earlier test from carrying
        // over into play.
        VideoManager.instance = null;
        AdConfig.mainInterstitialAd = null;
        AdConfig.interstitialAd = null;
        AdConfig.bannerAdView = null;
        // Every media source reports a duration of 60000 ms, so the shadow player can prepare any
        // video URI.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private static VideoBean bean(String id, String size) {
        // Every bean starts with time "1" and duration "60000"; the history time comes from when
        // it is stored, and watchedAgo shifts that value.
        return new VideoBean(id, "/sdcard/Movies/v" + id + ".mp4", "v" + id + ".mp4", "", size, "1", "60000", "Movies",
                "content://media/external/video/media/" + id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next(Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        // Returns null instead of failing, so a test can assert that nothing of that class was
        // started.
        return null;
    }

    /** Plays the video in the player the way a list row starts it, then leaves the player. */
    private static void play(VideoBean video) {
        ArrayList<VideoBean> list = new ArrayList<>(List.of(video));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("pos", 0)
                .putExtra("listname", "Movies (1)").putExtra("bean", (android.os.Parcelable) video).putParcelableArrayListExtra("lists", list);
        // The full lifecycle from setup to destroy is run because the first test relies on it
        // writing a history row.
        Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().pause().stop().destroy();
        idle();
    }

    /** Moves a history row back in time, as if it had been watched that long ago. */
    private static void watchedAgo(String id, long seconds) {
        // Subtracts from the stored time column of the rows whose defid matches the id, for
        // example 86400 to move a row back a day.
        MyApp.cacheManager.getWritableDatabase().execSQL("update tbl_his set time = time - ? where defid = ?", new Object[]{seconds, id});
    }

    /** Taps the home tab's history button and opens what it starts. */
    private HistoryActivity openHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.homeFragment.historyButton.performClick();
        // The looper is idled after setup so the history list has loaded before the tests read the
        // adapter.
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class, next(HistoryActivity.class)).setup().get();
        idle();
        return screen;
    }

    private static View row(HistoryActivity screen, int position) {
        // No idle happens here, so callers must already have idled after the screen was built.
        return screen.rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(HistoryActivity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    @Test
    public void playedVideosShowNewestDayFirstUnderDateHeaders() {
        play(bean("1", "100"));
        play(bean("2", "200"));
        play(bean("3", "300"));
        // Video 1 moves back one day and video 2 moves back 1 second. The rows become a header, 3,
        // 2, a second header, 1: five rows in all, with headers carrying a null id.
        watchedAgo("1", 86400);
        watchedAgo("2", 1);

        HistoryActivity screen = openHistory();
        List<?> rows = screen.adapter.getItems();
        assertEquals(5, rows.size());
        String[] ids = {null, "3", "2", null, "1"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], ((VideoBean) rows.get(i)).id);
        }
        String newDay = ((TextView) row(screen, 0).findViewById(ViewIds.item_his_time_tv)).getText().toString();
        // Each header shows the formatted date of the first video under it, and the two days
        // format differently.
        assertEquals(MediaFormat.formatDate(Long.parseLong(((VideoBean) rows.get(1)).time)), newDay);
        assertNotEquals(newDay, MediaFormat.formatDate(Long.parseLong(((VideoBean) rows.get(4)).time)));
        assertEquals("v3.mp4", ((TextView) row(screen, 1).findViewById(ViewIds.item_video_por_name)).getText().toString());
        // The total covers only the three videos, 100 + 200 + 300 = 600, not the headers.
        assertEquals("3 videos," + MediaFormat.formatSize(600), screen.tv_num.getText().toString());
    }

    @Test
    public void rowTapPlaysThatVideoAgain() {
        MyApp.cacheManager.insertHistory(bean("1", "100"));
        MyApp.cacheManager.insertHistory(bean("2", "200"));
        watchedAgo("1", 86400);
        HistoryActivity screen = openHistory();

        // The more button of a history row does nothing.
        row(screen, 3).findViewById(ViewIds.item_video_por_more).performClick();
        assertNull(next(VideoPlayActivity.class));

        // Rows are header, 2, header, 1, so position 3 is video 1. Its pos is 1 because the list
        // passed on holds only the two videos, without headers.
        row(screen, 3).findViewById(ViewIds.item_video_por_ly).performClick();
        Intent intent = next(VideoPlayActivity.class);
        Bundle extras = intent.getExtras();
        assertEquals("1", ((VideoBean) extras.getParcelable("bean")).id);
        assertEquals(1, extras.getInt("pos"));
        assertEquals(2, extras.getParcelableArrayList("lists").size());
        assertEquals(screen.getString(StringIds.history) + " (2)", extras.getString("listname"));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertEquals("v1.mp4", player.titleText.getText().toString());
    }

    @Test
    public void deleteAllEmptiesTableAndList() {
        MyApp.cacheManager.insertHistory(bean("1", "100"));
        HistoryActivity screen = openHistory();
        tap(screen, ViewIds.his_del);
        assertEquals(View.VISIBLE, screen.rl_del.getVisibility());
        // Three ways out of the panel: the cancel button and the panel root close it without
        // deleting, while the confirm button clears the history.
        tap(screen, ViewIds.his_pup_del_c);
        assertEquals(View.GONE, screen.rl_del.getVisibility());
        tap(screen, ViewIds.his_del);
        tap(screen, ViewIds.his_pup_del);
        assertEquals(View.GONE, screen.rl_del.getVisibility());

        tap(screen, ViewIds.his_del);
        tap(screen, ViewIds.his_pup_del_o);
        assertEquals(View.GONE, screen.rl_del.getVisibility());
        assertTrue(MyApp.cacheManager.getWatchHistory().isEmpty());
        assertEquals(0, screen.adapter.getItemCount());
        // With nothing left to delete the confirm panel no longer opens.
        tap(screen, ViewIds.his_del);
        assertEquals(View.GONE, screen.rl_del.getVisibility());
    }

    @Test
    public void emptyHistoryKeepsPanelClosedAndBackFinishes() {
        HistoryActivity screen = openHistory();
        // With no history, the count keeps the layout's string resource text.
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals(screen.getString(StringIds.videos), screen.tv_num.getText().toString());
        tap(screen, ViewIds.his_del);
        assertEquals(View.GONE, screen.rl_del.getVisibility());
        tap(screen, ViewIds.his_back);
        assertTrue(screen.isFinishing());
    }
}
