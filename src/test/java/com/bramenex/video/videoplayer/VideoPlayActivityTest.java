/*
 * Robolectric tests of the video player screen: most start VideoPlayActivity with an intent
 * holding three VideoBeans, tap its controls, and check texts, background drawables, visibility,
 * player state and the watch history kept in MyApp.cacheManager. Robolectric's media player plays
 * every source for 60 s unless a test sets another media info provider, and playback, completion
 * and the control timers move only when idle(ms) advances the main looper's clock. The helpers at
 * the end read state through Robolectric shadows; start() stores the controller and activity in
 * fields that tap, text and rotate use.
 */
package com.bramenex.video.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramenex.video.videoplayer.app.MyApp;
import com.bramenex.video.videoplayer.model.VideoBean;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.DrawableIds;
import ads.ViewIds;
import app.ads.AdConfig;
import manager.VideoManager;
import mediastore.MediaStoreStandIn;
import util.MediaFormat;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    ActivityController<VideoPlayActivity> controller;
    VideoPlayActivity act;

    @Before
    public void reset() {
        // Clearing the player singleton keeps a player made in one test out of the next.
        VideoManager.instance = null;
        AdConfig.mainInterstitialAd = null;
        // The show type is static and the aspect-ratio test changes it, so each test starts from
        // the default.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        // Every data source gets a 60000 ms duration and no preparation delay, so playback starts
        // as soon as the looper runs.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    static VideoBean bean(int n) {
        // The duration string is n times 60000 ms, so bean(2) shows as 02:00 and bean(3) as 03:00;
        // the size and time strings are what the details panel formats.
        return new VideoBean("" + n, "/sdcard/Movies/v" + n + ".mp4", "v" + n + ".mp4", "1920x1080", "1048576",
                "1700000000", "" + n * 60000, "Movies", "content://media/external/video/media/" + n);
    }

    static Intent intent(int pos) {
        ArrayList<VideoBean> list = new ArrayList<>(Arrays.asList(bean(1), bean(2), bean(3)));
        // pos selects both the extra and the bean; the Parcelable cast picks the putExtra overload
        // that stores the bean as a parcel.
        return new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("pos", pos)
                .putExtra("listname", "Recent Added (3)").putExtra("bean", (android.os.Parcelable) list.get(pos)).putParcelableArrayListExtra("lists", list);
    }

    void start(int pos) {
        start(intent(pos));
    }

    void start(Intent intent) {
        controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        act = controller.get();
        // Ten milliseconds let the posted start of playback run before a test checks anything.
        idle(10);
    }

    static void idle(long ms) {
        // Every task due within the given span runs in time order, so a span of 60000 ms plays a
        // default video to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    void tap(int id) {
        // The click's handler runs at once; the short idle then runs what it posted.
        act.findViewById(id).performClick();
        idle(10);
    }

    @Test
    public void loadsTheIntentPlaysAndWritesTheHistory() {
        // History times are checked in seconds, so the bounds are taken in seconds too.
        long before = System.currentTimeMillis() / 1000;
        start(1);
        assertEquals("v2.mp4", text(ViewIds.video_name));
        assertEquals("00:00", text(ViewIds.video_time));
        // The total comes from the bean's 120000 ms, not from the player's 60000 ms.
        assertEquals("02:00", text(ViewIds.video_alltime));
        assertEquals("1X", text(ViewIds.video_beis));
        assertEquals("Recent Added (3)", text(ViewIds.video_list_land_ly_title));
        assertEquals(3, act.playlistAdapter.getItemCount());
        assertPlaying();
        List<VideoBean> his = MyApp.cacheManager.getWatchHistory();
        // The newest entry comes first, and it is the video just opened.
        assertEquals("2", his.get(0).id);
        long watched = Long.parseLong(his.get(0).time);
        // The stored time is in seconds and falls between the start of the test and now.
        assertTrue(watched >= before && watched <= System.currentTimeMillis() / 1000);
    }

    @Test
    public void aVideoRowOfTheHomeTabShowsTheLengthFromItsHeaderAndOpensAndPlaysInThePlayer() throws Exception {
        File dir = tmp.newFolder("Camera");
        try (FileOutputStream out = new FileOutputStream(new File(dir, "v1.mp4"))) {
            // Each box() call gives a size-prefixed box, so the file is an ftyp box followed by a
            // moov box.
            out.write(box("ftyp", "isom".getBytes()));
            // mvhd version 1: 50100 units at 600 a second, 83.5 s; an audio track of no size, then 640x360
            out.write(box("moov", box("mvhd", ByteBuffer.allocate(32).put(0, (byte) 1).putInt(20, 600).putLong(24, 50100).array()),
                    box("trak", box("tkhd", new byte[84])), box("trak", box("tkhd", ByteBuffer.allocate(84).putInt(76, 640 << 16).putInt(80, 360 << 16).array()))));
        }
        MediaStoreStandIn.folder = dir;
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        // Granting the video permission lets the home screen read the media store.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the empty cache starts the first scan of the media store after 1 s
        for (int i = 0; i < 10; i++) {
            // Ten rounds give about 3 s of looper time, each with a short real sleep that lets the
            // scan's background thread post its result.
            Thread.sleep(30);
            idle(300);
        }
        main.findViewById(ViewIds.frag_video_video).performClick();
        idle(100);
        // Earlier starts are cleared, so the next started intent is the one from the row tap.
        shadowOf(app).clearNextStartedActivities();
        View row = main.homeFragment.sortRecycler.getChildAt(0);
        // 50100 / 600 is 83.5 s, shown as 01:23 because the seconds are cut, not rounded.
        assertEquals("01:23", ((TextView) row.findViewById(ViewIds.item_video_por_dur)).getText().toString());
        // The size comes from the second track; the first, 0 by 0, is passed over.
        assertEquals("640x360", ((VideoBean) MyApp.cacheManager.getAllVideos().get(0)).resolution);
        row.findViewById(ViewIds.item_video_por_ly).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        // The player is built from the intent the row started, as a real start would be.
        act = Robolectric.buildActivity(VideoPlayActivity.class, next).setup().get();
        idle(10);
        assertEquals("v1.mp4", text(ViewIds.video_name));
        assertEquals("01:23", text(ViewIds.video_alltime));
        assertPlaying();
    }

    /** An ISO base media box: its size, its type, then the payloads. */
    static byte[] box(String type, byte[]... payloads) {
        // The buffer holds the 8-byte header and every payload; the size starts as 0 because the
        // total is written only once the box is complete.
        ByteBuffer box = ByteBuffer.allocate(8 + Arrays.stream(payloads).mapToInt(p -> p.length).sum()).putInt(0).put(type.getBytes());
        Arrays.stream(payloads).forEach(box::put);
        // The size is the whole box, header included: box("ftyp", "isom".getBytes()) is 16 bytes.
        return box.putInt(0, box.capacity()).array();
    }

    @Test
    public void playPausesAndResumesAndRestartsAVideoThatEndedInTheBackground() {
        start(0);
        tap(ViewIds.video_playorpause);
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, act.player.getCurrentState());
        // The button shows the play image while the video is paused and the pause image while it
        // plays.
        assertEquals(DrawableIds.ic_play, background(ViewIds.video_playorpause));
        tap(ViewIds.video_playorpause);
        assertPlaying();
        assertEquals(DrawableIds.ic_pause, background(ViewIds.video_playorpause));
        // back in portrait with no panel open sends the app to the background, where completion plays nothing more
        tap(ViewIds.video_back);
        assertTrue(shadowOf(act).isTaskMovedToBack());
        // The rest of the 60 s plays out; the player ends in the completed state and no other
        // video starts.
        idle(60000);
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, act.player.getCurrentState());
        tap(ViewIds.video_playorpause);
        assertPlaying();
        assertEquals("v1.mp4", text(ViewIds.video_name));
        // The same video starts again from its beginning, not from where it ended.
        assertTrue(act.player.getCurrentPositionWhenPlaying() < 1000);
    }

    @Test
    public void previousAndNextStopAtTheEndsAndResetTheSpeed() {
        start(0);
        // At the first video previous stays where it is.
        tap(ViewIds.video_pre);
        assertEquals("v1.mp4", text(ViewIds.video_name));
        act.player.setSpeedPlaying(2f, true);
        // Speed and label are set by hand so the next video can be seen to reset both.
        act.speedButton.setText("2.0X");
        tap(ViewIds.video_next);
        assertEquals("v2.mp4", text(ViewIds.video_name));
        assertEquals("02:00", text(ViewIds.video_alltime));
        assertEquals("1X", text(ViewIds.video_beis));
        assertEquals(1f, act.player.getSpeed(), 0f);
        assertPlaying();
        tap(ViewIds.video_next);
        // At the last video next stays, so two taps still end on index 2.
        tap(ViewIds.video_next);
        assertEquals("v3.mp4", text(ViewIds.video_name));
        assertEquals(2, act.currentIndex);
        tap(ViewIds.video_pre);
        assertEquals("v2.mp4", text(ViewIds.video_name));
        // v1, v2 and v3 were each played and v2 again, yet there are three entries, so playing a
        // video again adds no second one.
        assertEquals(3, MyApp.cacheManager.getWatchHistory().size());
    }

    @Test
    public void aSingleVideoSentWithNoListStaysAtNextAndReplaysOnceEnded() {
        Intent single = intent(0);
        // Without the list extra there is nothing to step to.
        single.removeExtra("lists");
        start(single);
        tap(ViewIds.video_next);
        assertEquals("v1.mp4", text(ViewIds.video_name));
        assertEquals(0, act.playlistAdapter.getItemCount());
        idle(60000);
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, act.player.getCurrentState());
        // After completion the play button starts the same video over.
        tap(ViewIds.video_playorpause);
        assertPlaying();
        assertEquals("v1.mp4", text(ViewIds.video_name));
    }

    @Test
    public void playModeCyclesWithToastAndIconAndDecidesWhatPlaysOnCompletionWhenAutoplayIsOn() {
        start(2);
        // With the autoplay preference unset, completion leaves the last video in place.
        idle(60000);
        assertEquals("autoplay switch off: the finished video stays", "v3.mp4", text(ViewIds.video_name));
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, act.player.getCurrentState());
        // Value 1 under "name" in the "auto" preferences turns autoplay on, as the assertion
        // message below says.
        act.getSharedPreferences("auto", Activity.MODE_PRIVATE).edit().putInt("name", 1).commit();
        tap(ViewIds.video_playorpause);
        // Completion of the last video in list loop wraps to the first.
        idle(60000);
        assertEquals("switch on: list loop wraps to the first", "v1.mp4", text(ViewIds.video_name));
        tap(ViewIds.video_playmode);
        assertEquals("Single tune circulation", ShadowToast.getTextOfLatestToast());
        assertEquals(DrawableIds.ic_video8_1, background(ViewIds.video_playmode));
        // In single mode completion replays the current video: the index stays 0 and it plays
        // again.
        idle(60000);
        assertEquals(0, act.currentIndex);
        assertPlaying();
        tap(ViewIds.video_playmode);
        assertEquals("Random play", ShadowToast.getTextOfLatestToast());
        assertEquals(DrawableIds.ic_video8_2, background(ViewIds.video_playmode));
        idle(60000);
        assertPlaying();
        tap(ViewIds.video_playmode);
        // Three taps bring the mode back to list loop, so the modes form a cycle of three.
        assertEquals("List Loop", ShadowToast.getTextOfLatestToast());
        assertEquals(DrawableIds.ic_video8, background(ViewIds.video_playmode));
    }

    @Test
    public void muteLastsAcrossVideosAndNightAndFullscreenToggle() {
        start(0);
        tap(ViewIds.video_voice);
        assertEquals(DrawableIds.ic_vol_x, background(ViewIds.video_voice));
        tap(ViewIds.video_next);
        // Mute is kept when the next video starts: its media player gets volume 0.
        assertEquals(0f, mediaPlayer().getLeftVolume(), 0f);
        tap(ViewIds.video_voice);
        assertEquals(1f, mediaPlayer().getLeftVolume(), 0f);
        assertEquals(DrawableIds.ic_vol, background(ViewIds.video_voice));
        tap(ViewIds.video_night);
        assertEquals(View.VISIBLE, act.coverLayout.getVisibility());
        tap(ViewIds.video_night);
        assertEquals(View.GONE, act.coverLayout.getVisibility());
        tap(ViewIds.video_full);
        // Full screen only requests landscape; rotate() then applies the new configuration before
        // the second tap asks for portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, act.getRequestedOrientation());
        rotate("land");
        tap(ViewIds.video_full);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, act.getRequestedOrientation());
    }

    @Test
    public void aspectRatioCyclesAndThePlayerIsSizedByOrientation() {
        start(0);
        // Portrait screen width and height, read before any rotation.
        int w = MediaFormat.screenWidth(act), h = MediaFormat.screenHeight(act);
        tap(ViewIds.video_huang);
        assertEquals("16:9", text(ViewIds.huang_tv));
        assertEquals(GSYVideoType.SCREEN_TYPE_16_9, GSYVideoType.getShowType());
        assertEquals(DrawableIds.ic_video11, background(ViewIds.video_huang));
        assertSize(w, h);
        tap(ViewIds.video_huang);
        assertEquals("4:3", text(ViewIds.huang_tv));
        // In portrait 4:3 sizes the player w by w * 16 / 9.
        assertSize(w, w * 16 / 9);
        idle(2000);
        // The ratio label hides again within 2 s.
        assertEquals(View.GONE, act.aspectText.getVisibility());
        // Three more taps come back to Auto fit, so the ratios form a cycle of five.
        for (int i = 0; i < 3; i++) tap(ViewIds.video_huang);
        assertEquals("Auto fit", text(ViewIds.huang_tv));
        assertEquals(GSYVideoType.SCREEN_TYPE_DEFAULT, GSYVideoType.getShowType());
        // In portrait Auto fit makes the player four sixths of the screen tall; with a 1280 px
        // screen that is 853 px.
        assertSize(w, h * 4 / 6);
        rotate("land");
        w = MediaFormat.screenWidth(act);
        h = MediaFormat.screenHeight(act);
        // In landscape Auto fit fills the whole screen.
        assertSize(w, h);
        tap(ViewIds.video_huang);
        // From Auto fit, two taps reach 4:3 again.
        tap(ViewIds.video_huang);
        assertEquals(GSYVideoType.SCREEN_TYPE_4_3, GSYVideoType.getShowType());
        // In landscape 4:3 sizes the player h * 16 / 9 wide by the screen height.
        assertSize(h * 16 / 9, h);
        rotate("port");
        // Back in portrait the player takes four sixths of the height again, though 4:3 stays set.
        assertSize(MediaFormat.screenWidth(act), MediaFormat.screenHeight(act) * 4 / 6);
    }

    @Test
    public void theSpeedPanelSetsThePickedSpeed() {
        start(0);
        tap(ViewIds.video_beis);
        assertEquals(View.VISIBLE, act.speedPanel.getVisibility());
        // The idle lets the recycler lay out its rows before a row is clicked.
        idle(100);
        // The sixth row is the 1.5X speed; picking it also closes the panel.
        act.speedRecycler.getChildAt(5).findViewById(ViewIds.item_beis_ly).performClick();
        assertEquals(1.5f, act.player.getSpeed(), 0f);
        assertEquals("1.5X", text(ViewIds.video_beis));
        assertEquals(View.GONE, act.speedPanel.getVisibility());
        tap(ViewIds.video_beis);
        idle(100);
        // On reopening, only the picked row's mark shows.
        assertEquals(View.VISIBLE, act.speedRecycler.getChildAt(5).findViewById(ViewIds.item_beis_iv).getVisibility());
        assertEquals(View.GONE, act.speedRecycler.getChildAt(3).findViewById(ViewIds.item_beis_iv).getVisibility());
        tap(ViewIds.video_beis);
        // A tap on the speed button while the panel is open closes it.
        assertEquals(View.GONE, act.speedPanel.getVisibility());
    }

    @Test
    public void controlsHideThreeSecondsAfterATapAndTheLockKeepsThemHidden() {
        start(0);
        tap(ViewIds.video_player);
        // At 2.9 s the controls still show; the next 100 ms reach the 3 s at which they hide.
        idle(2900);
        assertEquals(View.VISIBLE, act.bottomBar.getVisibility());
        idle(100);
        assertEquals(View.GONE, act.titleBar.getVisibility());
        assertEquals(View.GONE, act.lockButton.getVisibility());
        // a touch on the picture closes the panels and shows the controls for 3 s
        tap(ViewIds.video_more);
        // Touching the picture closes the open more panel and brings the controls back.
        touchPicture();
        assertEquals(View.GONE, act.morePopup.getVisibility());
        assertEquals(View.VISIBLE, act.titleBar.getVisibility());
        idle(3000);
        assertEquals(View.GONE, act.titleBar.getVisibility());
        touchPicture();
        tap(ViewIds.video_suod);
        // Locking shows the unlock image and hides the controls.
        assertEquals(DrawableIds.ic_tabler_unlock, background(ViewIds.video_suod));
        assertEquals(View.GONE, act.titleBar.getVisibility());
        touchPicture();
        // While locked, a touch shows only the lock button, never the bottom bar.
        assertEquals(View.VISIBLE, act.lockButton.getVisibility());
        assertEquals(View.GONE, act.bottomBar.getVisibility());
        idle(3000);
        assertEquals(View.GONE, act.lockButton.getVisibility());
        touchPicture();
        tap(ViewIds.video_suod);
        // Unlocking brings the bottom bar back and restores the lock image.
        assertEquals(View.VISIBLE, act.bottomBar.getVisibility());
        assertEquals(DrawableIds.ic_tabler_lock, background(ViewIds.video_suod));
    }

    @Test
    public void volumeAndBrightnessBarsSetTheirValueAndLabel() {
        start(0);
        tap(ViewIds.video_more);
        tap(ViewIds.video_pup_vol);
        assertEquals(View.GONE, act.morePopup.getVisibility());
        assertEquals(View.VISIBLE, act.volumePanel.getVisibility());
        idle(100);
        touchBar(act.volumeSeekBar);
        // A third of the music stream's maximum of 15 is 5.
        assertEquals(5, act.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("5", act.volumeText.getText().toString());
        assertEquals(View.VISIBLE, act.volumeText.getVisibility());
        tap(ViewIds.video_more);
        tap(ViewIds.video_pup_vol);
        // Choosing the volume item again closes its panel.
        assertEquals(View.GONE, act.volumePanel.getVisibility());
        tap(ViewIds.video_more);
        tap(ViewIds.video_pup_bri);
        idle(100);
        touchBar(act.brightnessSeekBar);
        // A third of 255 is 85, and the window brightness is that value over 255.
        assertEquals(85 / 255f, act.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals("85", act.brightnessText.getText().toString());
    }

    @Test
    public void theMorePanelShowsDetailsAndShares() {
        start(1);
        tap(ViewIds.video_more);
        tap(ViewIds.video_pup_dtl);
        assertEquals(View.VISIBLE, act.detailPanel.getVisibility());
        assertEquals("v2.mp4", text(ViewIds.video_pup_dtl_tv1));
        assertEquals("/sdcard/Movies/v2.mp4", text(ViewIds.video_pup_dtl_tv2));
        // The size string 1048576 is 1024 * 1024 bytes, shown as 1.0 MB.
        assertEquals("1.0 MB", text(ViewIds.video_pup_dtl_tv3));
        assertEquals("2023-11-14", text(ViewIds.video_pup_dtl_tv4));
        assertEquals("mp4", text(ViewIds.video_pup_dtl_tv5));
        assertEquals("02:00", text(ViewIds.video_pup_dtl_tv6));
        tap(ViewIds.video_more);
        tap(ViewIds.video_pup_share);
        // Share starts a chooser whose wrapped intent sends the video's content uri.
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(Uri.parse("content://media/external/video/media/2"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theProgressBarFollowsPlaybackAndSeeks() {
        start(0);
        // 30.3 s of the 60 s played; progress is 50 on this bar, which the next line shows as
        // 00:30.
        idle(30300);
        assertEquals(50, act.progressBar.getProgress());
        assertEquals("00:30", text(ViewIds.video_time));
        SeekBar bar = act.progressBar;
        // x lies 55 % across the bar's track between its paddings; 55 % of 60 s is 33 s.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.55f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        // The time label follows the touch at once; the player's own position follows after the
        // idle.
        assertEquals("00:33", text(ViewIds.video_time));
        idle(10);
        // The seek lands within 100 ms of 33 s.
        assertEquals(33000, act.player.getCurrentPositionWhenPlaying(), 100);
    }

    @Test
    public void playlistPanelsOpenByOrientationCloseAndARowPlaysItsVideo() {
        start(0);
        tap(ViewIds.video_list);
        assertEquals(View.VISIBLE, act.playlistPanel.getVisibility());
        // Both the close button and the panel's outer layout close the portrait list.
        tap(ViewIds.video_list_ly_c);
        assertEquals(View.GONE, act.playlistPanel.getVisibility());
        tap(ViewIds.video_list);
        tap(ViewIds.video_list_ly);
        assertEquals(View.GONE, act.playlistPanel.getVisibility());
        tap(ViewIds.video_list);
        idle(100);
        act.playlistRecycler.getChildAt(2).findViewById(ViewIds.item_video_por_ly).performClick();
        idle(10);
        assertEquals("v3.mp4", text(ViewIds.video_name));
        assertEquals(2, act.currentIndex);
        assertPlaying();
        // Two entries: v1 from the start and v3 from the row tap.
        assertEquals(2, MyApp.cacheManager.getWatchHistory().size());
        rotate("land");
        tap(ViewIds.video_list);
        // In landscape the list button opens the landscape panel and leaves the portrait one
        // closed.
        assertEquals(View.VISIBLE, act.landscapePlaylistPanel.getVisibility());
        assertEquals(View.GONE, act.playlistPanel.getVisibility());
        tap(ViewIds.video_list_land_ly_c);
        assertEquals(View.GONE, act.landscapePlaylistPanel.getVisibility());
        tap(ViewIds.video_list);
        tap(ViewIds.video_list_land_ly);
        assertEquals(View.GONE, act.landscapePlaylistPanel.getVisibility());
    }

    @Test
    public void aPlayErrorShowsTheFailPanelWhoseButtonOpensFeedback() {
        // A provider that returns null gives every source Robolectric's media player error, so
        // playback fails.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> null);
        start(0);
        assertEquals(View.VISIBLE, act.failPanel.getVisibility());
        tap(ViewIds.video_pup_fail_ly_fd);
        assertEquals(View.GONE, act.failPanel.getVisibility());
        assertEquals(FeedActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesPanelsThenLeavesFullscreenFirst() {
        start(0);
        tap(ViewIds.video_list);
        // The first back press closes the open list and does not leave the screen.
        act.onBackPressed();
        assertEquals(View.GONE, act.playlistPanel.getVisibility());
        rotate("land");
        tap(ViewIds.video_list);
        act.onBackPressed();
        assertEquals(View.GONE, act.landscapePlaylistPanel.getVisibility());
        act.onBackPressed();
        // With no panel open in landscape, back requests portrait instead of moving the task to
        // the back.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, act.getRequestedOrientation());
        assertFalse(shadowOf(act).isTaskMovedToBack());
    }

    @Test
    public void aPickedVideoPlaysOnlyForRequest111() throws Exception {
        File dir = tmp.newFolder("Movies");
        new File(dir, "a.mp4").createNewFile();
        MediaStoreStandIn.folder = dir;
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        start(0);
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/video%3A1");
        // The manager in use before any result, compared with the one in use after.
        IPlayerManager playing = VideoManager.getInstance().playerManager;
        act.onActivityResult(112, Activity.RESULT_OK, new Intent().setData(picked));
        // A result under request code 112, and one under 111 whose uri differs only in its last
        // id, both leave the same player manager in place.
        act.onActivityResult(111, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/video%3A9")));
        assertSame(playing, VideoManager.getInstance().playerManager);
        act.onActivityResult(111, Activity.RESULT_OK, new Intent().setData(picked));
        idle(10);
        // The new player's data source is the picked uri itself.
        assertEquals(DataSource.toDataSource(picked.toString()), mediaPlayer().getDataSource());
        assertPlaying();
    }

    @Test
    public void aNewIntentReloadsThePlayer() {
        start(0);
        // newIntent hands the running activity a new intent instead of building a new one.
        controller.newIntent(intent(2));
        idle(10);
        assertEquals("v3.mp4", text(ViewIds.video_name));
        assertEquals("03:00", text(ViewIds.video_alltime));
        assertEquals(2, act.currentIndex);
        assertPlaying();
        // Two history entries: v1 from the first intent and v3 from the new one.
        assertEquals(2, MyApp.cacheManager.getWatchHistory().size());
    }

    void assertPlaying() {
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, act.player.getCurrentState());
    }

    int background(int id) {
        // The drawable resource the view's background was loaded from, for comparing with
        // DrawableIds.
        return shadowOf(act.findViewById(id).getBackground()).getCreatedFromResId();
    }

    ShadowMediaPlayer mediaPlayer() {
        // The cast works only while the player manager is a MediaPlayer; otherwise it throws
        // ClassCastException.
        return shadowOf((MediaPlayer) VideoManager.getInstance().playerManager);
    }

    void assertSize(int width, int height) {
        // Layout params are read, so these are the sizes the activity set, not measured ones.
        assertEquals(width, act.player.getLayoutParams().width);
        assertEquals(height, act.player.getLayoutParams().height);
    }

    void rotate(String orientation) {
        // "+" adds the qualifier to the current ones instead of replacing them, so the screen size
        // stays.
        RuntimeEnvironment.setQualifiers("+" + orientation);
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        idle(10);
    }

    void touchPicture() {
        View surface = act.findViewById(ViewIds.surface_container);
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A down and up at the same point read as a tap on the picture.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(10);
    }

    /** A touch two thirds of the way down the vertical bar sets a third of its maximum. */
    static void touchBar(View bar) {
        // Only a down event is sent; it sets the bar's value without an up.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 2 / 3f, 0));
    }
}
