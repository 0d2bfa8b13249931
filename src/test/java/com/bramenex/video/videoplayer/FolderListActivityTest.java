/*
 * Drives the folder screen end to end under Robolectric. Each test seeds the video cache and a
 * media content provider, opens the home screen, taps its Movies folder row and builds
 * FolderListActivity from the intent that tap recorded. The helpers share the application field
 * and the main looper: row and tap idle the looper so adapters bind and clicks settle before
 * assertions read view holders or item lists. The tests cover the header texts, the portrait and
 * landscape lists, sorting, the per-row more panel with delete, share, rename and details, and the
 * order in which back closes open panels.
 */
package com.bramenex.video.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramenex.video.videoplayer.app.MyApp;
import com.bramenex.video.videoplayer.model.VideoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import ads.DrawableIds;
import ads.StringIds;
import ads.ViewIds;
import app.ads.AdConfig;
import folder.FolderBean;
import mediastore.MediaStoreStandIn;

/** The folder screen as a folder row of the home tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class FolderListActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Cleared so that no ad from an earlier test is shown or waited on when screens start.
        AdConfig.mainInterstitialAd = null;
        AdConfig.interstitialAd = null;
        AdConfig.bannerAdView = null;
        // Async tasks run inline on the calling thread, so list loads finish within the click or
        // looper idle that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MediaStoreStandIn.folder = null;
        // MediaStoreStandIn answers queries for the media authority; its folder field is cleared
        // first so each test starts from the same provider state.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // Without this permission the home screen would not list folders, and openMovies could not
        // find a Movies row.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        // Sizes, dates and durations order differently as numbers than as text.
        video("1", "Movies", "c.mp4", "20", "300", "50");
        // The Movies folder holds ids 1 to 3 with sizes 20 + 300 + 1000 = 1320, the total its
        // header shows; Camera holds only id 4, so a second folder exists.
        video("2", "Movies", "a.mp4", "300", "100", "100");
        video("3", "Movies", "b.mp4", "1000", "20", "9");
        video("4", "Camera", "d.mp4", "7", "7", "7");
    }

    /**
     * The path is built as /sdcard/<folder>/<name> and the content URI ends in the id, which the
     * share and details tests read back.
     */
    private static void video(String id, String folder, String name, String size, String time, String duration) {
        MyApp.cacheManager.insertVideo(new VideoBean(id, "/sdcard/" + folder + "/" + name, name, "", size, time, duration, folder,
                "content://media/external/video/media/" + id));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started intent for this screen class or with this action, skipping others. */
    private Intent next(String screenOrAction) {
        Intent intent;
        // Drains started intents in order and drops those that match neither the action nor the
        // class name, so earlier starts such as ad or home screens do not get in the way.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (screenOrAction.equals(intent.getAction())
                    || intent.getComponent() != null && intent.getComponent().getClassName().equals(screenOrAction)) {
                return intent;
            }
        }
        // Failing loudly here makes a missing start show up as a clear assertion rather than a
        // null pointer later.
        throw new AssertionError(screenOrAction + " not started");
    }

    private static View row(RecyclerView list, int position, int id) {
        // The looper must idle first, or the adapter may not have bound the holder yet and
        // findViewHolderForAdapterPosition returns null.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's backing items rather than the bound views, so the order is checked
        // even for rows off screen.
        for (Object o : ((app.videolist.VideoListAdapter) list.getAdapter()).getItems()) {
            names.add(((VideoBean) o).name);
        }
        return names;
    }

    /** Taps the "Movies" row of the home tab's folder list and opens what it starts. */
    private FolderListActivity openMovies() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The test relies on the Movies row sitting at adapter position 1 of the home tab's folder
        // list with the seeded folders.
        row(main.homeFragment.fileRecycler, 1, ViewIds.item_folder_ly).performClick();
        return Robolectric.buildActivity(FolderListActivity.class, next(FolderListActivity.class.getName())).setup().get();
    }

    private static void tap(FolderListActivity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    @Test
    public void folderRowOpensThatFolder() {
        FolderListActivity screen = openMovies();
        assertEquals("Movies", screen.nameText.getText().toString());
        // The count text is "3 videos," joined directly to the formatted 1320 bytes, with no space
        // after the comma.
        assertEquals("3 videos," + util.MediaFormat.formatSize(1320), screen.numText.getText().toString());
        // With no sort chosen both lists keep the order c, a, b, which is the insertion order of
        // ids 1, 2, 3.
        assertEquals(List.of("c.mp4", "a.mp4", "b.mp4"), names(screen.portraitRecyclerView));
        assertEquals(List.of("c.mp4", "a.mp4", "b.mp4"), names(screen.landscapeRecyclerView));

        // Without a folder the layout's texts stay and the lists are empty.
        FolderListActivity bare = Robolectric.buildActivity(FolderListActivity.class).setup().get();
        // Both texts fall back to the layout's string resources when no folder intent is given.
        assertEquals(bare.getString(StringIds.folder), bare.nameText.getText().toString());
        assertEquals(bare.getString(StringIds.videos), bare.numText.getText().toString());
        assertEquals(0, bare.portraitAdapter.getItemCount());
    }

    @Test
    public void switchFlipsListsAndSortOpensAndClosesPanel() {
        FolderListActivity screen = openMovies();
        // Each tap swaps which list is visible and swaps the switch icon between ic_video6 and
        // ic_video5.
        tap(screen, ViewIds.filelist_switch);
        assertEquals(View.VISIBLE, screen.landscapeRecyclerView.getVisibility());
        assertEquals(View.GONE, screen.portraitRecyclerView.getVisibility());
        assertEquals(DrawableIds.ic_video6, shadowOf(screen.switchButton.getBackground()).getCreatedFromResId());
        tap(screen, ViewIds.filelist_switch);
        assertEquals(View.VISIBLE, screen.portraitRecyclerView.getVisibility());
        assertEquals(View.GONE, screen.landscapeRecyclerView.getVisibility());
        assertEquals(DrawableIds.ic_video5, shadowOf(screen.switchButton.getBackground()).getCreatedFromResId());

        // The same sort button both opens and closes the sort panel.
        tap(screen, ViewIds.filelist_sort);
        assertEquals(View.VISIBLE, screen.sortPopup.getVisibility());
        tap(screen, ViewIds.filelist_sort);
        assertEquals(View.GONE, screen.sortPopup.getVisibility());
    }

    @Test
    public void sortOrdersByNumberOrNameAndSubGroupsReverse() {
        FolderListActivity screen = openMovies();
        tap(screen, ViewIds.filelist_sort);
        // c, a, b is ascending by size (20, 300, 1000) and also descending by time (300, 100, 20),
        // so these numbers alone do not tell the two keys apart.
        tap(screen, ViewIds.frag_video_pup_sort_main2);
        assertEquals(List.of("c.mp4", "a.mp4", "b.mp4"), names(screen.portraitRecyclerView));
        // Choosing an option moves the selected mark in the panel to it and hides the mark on the
        // other choice.
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.frag_video_pup_sort_sel2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(ViewIds.frag_video_pup_sort_sel1).getVisibility());
        tap(screen, ViewIds.frag_video_pup_sort_main3);
        // a, b, c is plain name order.
        assertEquals(List.of("a.mp4", "b.mp4", "c.mp4"), names(screen.portraitRecyclerView));
        tap(screen, ViewIds.frag_video_pup_sort_main4);
        // b, c, a is ascending by duration as numbers (9, 50, 100); compared as text, "100" < "50"
        // < "9" would give a, c, b instead.
        assertEquals(List.of("b.mp4", "c.mp4", "a.mp4"), names(screen.landscapeRecyclerView));
        tap(screen, ViewIds.frag_video_pup_sort_main1);
        // b, a, c is ascending by time (20, 100, 300) and also descending by size (1000, 300, 20).
        assertEquals(List.of("b.mp4", "a.mp4", "c.mp4"), names(screen.portraitRecyclerView));

        // This sub option reverses the current order b, a, c into c, a, b, and the landscape list
        // follows the portrait one.
        tap(screen, ViewIds.frag_video_pup_sort_sel1_2);
        assertEquals(List.of("c.mp4", "a.mp4", "b.mp4"), names(screen.portraitRecyclerView));
        assertEquals(List.of("c.mp4", "a.mp4", "b.mp4"), names(screen.landscapeRecyclerView));
        // The other sub option restores b, a, c.
        tap(screen, ViewIds.frag_video_pup_sort_sel1_1);
        assertEquals(List.of("b.mp4", "a.mp4", "c.mp4"), names(screen.portraitRecyclerView));
    }

    @Test
    public void rowTapPlaysFolderAndMoreOpensPanel() {
        FolderListActivity screen = openMovies();
        row(screen.portraitRecyclerView, 1, ViewIds.item_video_por_ly).performClick();
        // The player receives the tapped position, the folder name with its count, the tapped
        // video and the whole folder list of three.
        Bundle extras = next(VideoPlayActivity.class.getName()).getExtras();
        assertEquals(1, extras.getInt("pos"));
        assertEquals("Movies (3)", extras.getString("listname"));
        assertEquals("a.mp4", ((VideoBean) extras.getParcelable("bean")).name);
        assertEquals(3, extras.getParcelableArrayList("lists").size());

        // The more button fills the panel's name and records the row's video as selectedVideo,
        // which the panel actions then act on.
        row(screen.portraitRecyclerView, 2, ViewIds.item_video_por_more).performClick();
        assertEquals(View.VISIBLE, screen.morePopup.getVisibility());
        assertEquals("b.mp4", screen.moreName.getText().toString());
        assertEquals("b.mp4", screen.selectedVideo.name);
        // Tapping the panel view itself closes it.
        tap(screen, ViewIds.frag_video_pup_more);
        assertEquals(View.GONE, screen.morePopup.getVisibility());

        // The landscape grid reports through its own listener.
        tap(screen, ViewIds.filelist_switch);
        // Position 0 in the landscape grid is c.mp4, the first item in the default order.
        row(screen.landscapeRecyclerView, 0, ViewIds.item_video_lan_ly).performClick();
        extras = next(VideoPlayActivity.class.getName()).getExtras();
        assertEquals(0, extras.getInt("pos"));
        assertEquals("c.mp4", ((VideoBean) extras.getParcelable("bean")).name);
        row(screen.landscapeRecyclerView, 0, ViewIds.item_video_lan_more).performClick();
        assertEquals(View.VISIBLE, screen.morePopup.getVisibility());
    }

    @Test
    public void moreDeleteReReadsFolderAndShareSends() {
        FolderListActivity screen = openMovies();
        row(screen.portraitRecyclerView, 1, ViewIds.item_video_por_more).performClick();
        // The more panel was opened on row 1, a.mp4, so this deletes that video.
        tap(screen, ViewIds.frag_video_pup_more_del);
        assertEquals(View.GONE, screen.morePopup.getVisibility());
        // The cache drops from 4 videos to 3, and the folder is read again, leaving c and b with a
        // size of 20 + 1000 = 1020.
        assertEquals(3, MyApp.cacheManager.getAllVideos().size());
        assertEquals(List.of("c.mp4", "b.mp4"), names(screen.portraitRecyclerView));
        assertEquals(List.of("c.mp4", "b.mp4"), names(screen.landscapeRecyclerView));
        assertEquals("2 videos," + util.MediaFormat.formatSize(1020), screen.numText.getText().toString());

        // After the delete, row 1 is b.mp4, id 3, which is why the shared stream URI ends in 3.
        row(screen.portraitRecyclerView, 1, ViewIds.item_video_por_more).performClick();
        tap(screen, ViewIds.frag_video_pup_more_share);
        assertEquals(View.GONE, screen.morePopup.getVisibility());
        // Sharing starts a chooser, and the chooser wraps the actual ACTION_SEND intent as its
        // EXTRA_INTENT.
        Intent send = next(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://media/external/video/media/3", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void moreRenameKeepsFolderAndDetailsShowVideo() {
        FolderListActivity screen = openMovies();
        row(screen.portraitRecyclerView, 0, ViewIds.item_video_por_more).performClick();
        tap(screen, ViewIds.frag_video_pup_more_rename);
        assertEquals(View.VISIBLE, screen.renameLayout.getVisibility());
        assertEquals(View.GONE, screen.morePopup.getVisibility());
        // Text that is blank after trimming is refused, so the rename panel stays open.
        screen.renameEditText.setText("  ");
        tap(screen, ViewIds.frag_video_pup_rename_o);
        assertEquals(View.VISIBLE, screen.renameLayout.getVisibility());
        // The surrounding spaces are trimmed, and c.mp4 at row 0 becomes z.mp4 in the cache and in
        // both lists without moving.
        screen.renameEditText.setText(" z.mp4 ");
        tap(screen, ViewIds.frag_video_pup_rename_o);
        assertEquals(View.GONE, screen.renameLayout.getVisibility());
        assertEquals("z.mp4", ((VideoBean) MyApp.cacheManager.getVideosByFolder("Movies").get(0)).name);
        assertEquals(List.of("z.mp4", "a.mp4", "b.mp4"), names(screen.portraitRecyclerView));
        assertEquals(List.of("z.mp4", "a.mp4", "b.mp4"), names(screen.landscapeRecyclerView));

        // Row 2 is b.mp4, so the details show its seeded size 1000, time 20 and duration 9, each
        // formatted by MediaFormat.
        row(screen.portraitRecyclerView, 2, ViewIds.item_video_por_more).performClick();
        tap(screen, ViewIds.frag_video_pup_more_dtl);
        assertEquals(View.GONE, screen.morePopup.getVisibility());
        assertEquals(View.VISIBLE, screen.detailPopup.getVisibility());
        assertEquals("b.mp4", screen.detailText1.getText().toString());
        assertEquals("/sdcard/Movies/b.mp4", screen.detailText2.getText().toString());
        assertEquals(util.MediaFormat.formatSize(1000), screen.detailText3.getText().toString());
        assertEquals(util.MediaFormat.formatDate(20), screen.detailText4.getText().toString());
        assertEquals("mp4", screen.detailText5.getText().toString());
        assertEquals(util.MediaFormat.formatDuration(9), screen.detailText6.getText().toString());
        // Tapping the details panel's root closes it.
        tap(screen, ViewIds.video_pup_dtl_ly);
        assertEquals(View.GONE, screen.detailPopup.getVisibility());
        // The format is the text after the last dot, and empty for a name with none.
        for (String[] renamed : new String[][]{{"z.v2.mp4", "mp4"}, {"z", ""}}) {
            // Each rename reopens the more panel on row 0 first, because the previous action
            // closed it.
            row(screen.portraitRecyclerView, 0, ViewIds.item_video_por_more).performClick();
            tap(screen, ViewIds.frag_video_pup_more_rename);
            screen.renameEditText.setText(renamed[0]);
            tap(screen, ViewIds.frag_video_pup_rename_o);
            row(screen.portraitRecyclerView, 0, ViewIds.item_video_por_more).performClick();
            tap(screen, ViewIds.frag_video_pup_more_dtl);
            assertEquals(renamed[0], screen.detailText1.getText().toString());
            assertEquals(renamed[1], screen.detailText5.getText().toString());
        }
    }

    @Test
    public void backClosesPanelsInOrderThenReturnsHome() {
        FolderListActivity screen = openMovies();
        // Each action closes the more panel, so it is reopened before the next one; the result is
        // all four panels open, with sort opened last.
        row(screen.portraitRecyclerView, 0, ViewIds.item_video_por_more).performClick();
        tap(screen, ViewIds.frag_video_pup_more_rename);
        row(screen.portraitRecyclerView, 0, ViewIds.item_video_por_more).performClick();
        tap(screen, ViewIds.frag_video_pup_more_dtl);
        row(screen.portraitRecyclerView, 0, ViewIds.item_video_por_more).performClick();
        tap(screen, ViewIds.filelist_sort);
        // The array lists the panels in the order back must close them, one per press, leaving
        // those after it open.
        View[] panels = {screen.sortPopup, screen.morePopup, screen.renameLayout, screen.detailPopup};
        for (int i = 0; i < panels.length; i++) {
            for (int j = i; j < panels.length; j++) {
                assertEquals(View.VISIBLE, panels[j].getVisibility());
            }
            // Even steps use the system back and odd steps use the screen's back button, showing
            // that both close the same next panel.
            if (i % 2 == 0) {
                screen.onBackPressed();
            } else {
                tap(screen, ViewIds.filelist_back);
            }
            assertEquals(View.GONE, panels[i].getVisibility());
        }
        // With no panel left open, back returns to MainActivity with the boolean extra from set to
        // true, and this screen finishes.
        screen.onBackPressed();
        assertTrue(next(MainActivity.class.getName()).getBooleanExtra("from", false));
        assertTrue(screen.isFinishing());
    }
}
