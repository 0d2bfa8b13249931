/*
 * Robolectric tests that drive the home tab through MainActivity: the permission flow, the
 * media-store scan, the folder and video lists, the sort panel and the more, rename and detail
 * panels. Videos reach the app in two ways. file writes real files into a temporary Movies folder
 * that MediaStoreStandIn serves under the media store authority, and cache inserts rows straight
 * into MyApp.cacheManager. start launches the activity, lets the first scan's one-second delay
 * pass, settles the looper and clears started activities, so each test sees only the intents its
 * own clicks cause.
 */
package ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.bramenex.video.videoplayer.FolderListActivity;
import com.bramenex.video.videoplayer.HistoryActivity;
import com.bramenex.video.videoplayer.MainActivity;
import com.bramenex.video.videoplayer.VideoPlayActivity;
import com.bramenex.video.videoplayer.app.MyApp;
import com.bramenex.video.videoplayer.model.VideoBean;

import folder.FolderBean;
import mediastore.MediaStoreStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home tab (VideoListFragment) as MainActivity hosts it, with the classes it joins. */
@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {
    /**
     * TemporaryFolder deletes its files after each test, so files never carry over from one test
     * to the next.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Application app;
    File movies;
    MainActivity act;
    VideoListFragment home;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        movies = tmp.newFolder("Movies");
        // folder is reset for each test; file sets it to movies once a video file has been
        // written.
        MediaStoreStandIn.folder = null;
        // Registers MediaStoreStandIn under MediaStore.AUTHORITY, so the app's media-store queries
        // reach it.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // The scan (an AsyncTask) runs at once on the calling thread; its message still goes through the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    void launch(boolean granted) {
        // Only READ_MEDIA_VIDEO is granted; without it the app requests that permission, as the
        // first test checks.
        if (granted) shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        // setup runs create, start and resume, so the fragment exists and homeFragment can be
        // read.
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = act.homeFragment;
    }

    void start(boolean granted) throws Exception {
        launch(granted);
        // One second covers the delay before the first scan or permission request; settle then
        // runs the scan's message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        // Drops intents from startup, so later reads return only what the test's clicks start.
        shadowOf(app).clearNextStartedActivities();
    }

    static void settle() {
        // Advances the main looper 300 ms, running every message due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    void file(String name, int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(movies, name))) {
            // The file holds exactly that many zero bytes, so its size is the given count.
            out.write(new byte[bytes]);
        }
        MediaStoreStandIn.folder = movies;
    }

    static void cache(String id, String folder, String name, String size, String time, String duration) {
        // Path and uri are built from folder, name and id, so id 7 gets the content uri the share
        // test expects; resolution is left empty.
        MyApp.cacheManager.insertVideo(new VideoBean(id, "/sdcard/" + folder + "/" + name, name, "", size, time, duration, folder, "content://media/external/video/media/" + id));
    }

    /** Two cached videos in Movies, b.mp4 first; the app scans at start and lists them. */
    void startWithTwoVideos() throws Exception {
        // b.mp4 is the newer one (time 1700049600 against 1600000000) and the longer one; sizes
        // 2048 and 1024 add to 3072 bytes, shown as 3.0 KB.
        cache("7", "Movies", "b.mp4", "2048", "1700049600", "3723000");
        cache("8", "Movies", "a.mp4", "1024", "1600000000", "5000");
        start(true);
    }

    void click(int id) {
        act.findViewById(id).performClick();
    }

    static View row(androidx.recyclerview.widget.RecyclerView list, int position, int id) {
        // getChildAt counts laid-out children, so position is a visible row; it matches the
        // adapter position only while the list is at its top.
        return list.getChildAt(position).findViewById(id);
    }

    static List<String> names(List<?> videos) {
        List<String> names = new ArrayList<>();
        for (Object v : videos) names.add(((VideoBean) v).name);
        return names;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void firstStartAsksForPermissionAfterOneSecondThenScansTheMediaStore() throws Exception {
        file("a.mp4", 1000);
        file("b.mp4", 3000);
        start(false);
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        // With the permission missing, startup asks for exactly READ_MEDIA_VIDEO and keeps the
        // loading layout shown.
        assertArrayEquals(new String[]{"android.permission.READ_MEDIA_VIDEO"}, request.requestedPermissions);
        assertEquals(View.VISIBLE, home.loadingLayout.getVisibility());
        // The result is fed back by hand, because Robolectric does not answer permission requests
        // on its own.
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
        assertEquals(2, MyApp.cacheManager.getAllVideos().size());
        // The two files add to 1000 + 3000 = 4000 bytes, and 4000 / 1024 shows as 3.9 KB.
        assertEquals("1 folders,3.9 KB", home.countText.getText().toString());
        assertEquals("Movies", text(row(home.fileRecycler, 0, ViewIds.item_folder_tv1)));
        assertEquals("2 videos", text(row(home.fileRecycler, 0, ViewIds.item_folder_tv2)));
    }

    @Test
    public void firstScanWaitsOneSecondWhenTheCacheIsEmpty() throws Exception {
        file("a.mp4", 1000);
        launch(true);
        // At 999 ms nothing is stored; the next millisecond runs the scan, so with an empty cache
        // the delay is exactly one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, MyApp.cacheManager.getAllVideos().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, MyApp.cacheManager.getAllVideos().size());
    }

    @Test
    public void refusedPermissionShowsThePermissionPanelWhoseButtonOpensAppSettings() throws Exception {
        start(false);
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        // A refusal hides loading and shows the permission panel instead.
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, home.permissionLayout.getVisibility());
        click(ViewIds.frag_video_per_ok);
        assertEquals(View.GONE, home.permissionLayout.getVisibility());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings intent carries a package uri naming this app.
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
    }

    @Test
    public void cachedVideosAreRescannedAtOnceKnownIdsAndMissingFilesNotStored() throws Exception {
        file("a.mp4", 1000);
        file("b.mp4", 3000);
        // The link points at a missing target, so gone.mp4 has a name but no file behind it; the
        // expected count of 3 shows it is not stored.
        Files.createSymbolicLink(new File(movies, "gone.mp4").toPath(), new File(movies, "nothing").toPath());
        cache("1", "Movies", "a.mp4", "1000", "1600000000", "0");
        cache("12", "Other", "c.mp4", "1", "1600000000", "0");
        // The cache is not empty, so the scan runs at launch without the one-second wait, and the
        // count is checked before any settle.
        launch(true);
        // b.mp4 (id 2) is stored although a cached id contains its id.
        assertEquals(3, MyApp.cacheManager.getAllVideos().size());
        settle();
        // After settling, the sort adapter lists all three videos, including c.mp4 in Other, which
        // no file backs.
        assertEquals(3, home.sortAdapter.getItemCount());
    }

    @Test
    public void handlerMessageOneEndsLoadingAndRefreshesOthersAreIgnored() throws Exception {
        cache("7", "Movies", "b.mp4", "2048", "1700049600", "0");
        start(false);
        home.loadingLayout.setVisibility(View.VISIBLE);
        // Message 2 leaves both the loading layout and the count text untouched.
        home.handler.sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.loadingLayout.getVisibility());
        assertEquals("", home.countText.getText().toString());
        // Message 1 hides loading and fills the count: one folder holding 2048 bytes, shown as 2.0
        // KB.
        home.handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
        assertEquals("1 folders,2.0 KB", home.countText.getText().toString());
    }

    @Test
    public void refreshListsOneRowPerFolderInNameOrderWithSummariesPerTab() throws Exception {
        cache("1", "Zed", "z.mp4", "1024", "1", "0");
        cache("2", "Alpha", "a.mp4", "1024", "1", "0");
        cache("3", "Alpha", "b.mp4", "2048", "1", "0");
        start(true);
        List<?> folders = home.folderAdapter.getItems();
        // Folders come out in name order, Alpha before Zed, although Zed was inserted first.
        assertEquals("Alpha", ((FolderBean) folders.get(0)).name);
        assertEquals("2 videos", ((FolderBean) folders.get(0)).details);
        assertEquals("Zed", ((FolderBean) folders.get(1)).name);
        assertEquals("1 videos", ((FolderBean) folders.get(1)).details);
        // The folder tab counts folders; the sizes add to 1024 + 1024 + 2048 = 4096 bytes, shown
        // as 4.0 KB.
        assertEquals("2 folders,4.0 KB", home.countText.getText().toString());
        click(ViewIds.frag_video_video);
        // The video tab counts videos over the same total size.
        assertEquals("3 videos,4.0 KB", home.countText.getText().toString());
        assertEquals(3, home.landAdapter.getItemCount());
    }

    @Test
    public void tabsSwitchBetweenTheFolderAndVideoViews() throws Exception {
        startWithTwoVideos();
        click(ViewIds.frag_video_video);
        assertEquals(View.GONE, home.fileRecycler.getVisibility());
        assertEquals(View.VISIBLE, home.sortRecycler.getVisibility());
        assertEquals(View.VISIBLE, home.sortButton.getVisibility());
        assertEquals(View.VISIBLE, home.videoIcon.getVisibility());
        assertEquals(View.INVISIBLE, home.folderIcon.getVisibility());
        click(ViewIds.frag_video_folder);
        assertEquals(View.VISIBLE, home.fileRecycler.getVisibility());
        assertEquals(View.GONE, home.sortRecycler.getVisibility());
        // The switch button is hidden on the folder tab, while the sort button shows on the video
        // tab.
        assertEquals(View.GONE, home.switchButton.getVisibility());
        assertEquals("1 folders,3.0 KB", home.countText.getText().toString());
    }

    @Test
    public void switchFlipsPortraitAndLandscapeListsAndItsIcon() throws Exception {
        startWithTwoVideos();
        click(ViewIds.frag_video_video);
        click(ViewIds.frag_video_switch);
        assertEquals(View.VISIBLE, home.landRecycler.getVisibility());
        assertEquals(View.GONE, home.sortRecycler.getVisibility());
        // ic_video6 marks the landscape list.
        assertEquals(DrawableIds.ic_video6, shadowOf(home.switchButton.getBackground()).getCreatedFromResId());
        click(ViewIds.frag_video_folder);
        click(ViewIds.frag_video_video);
        // The landscape choice survives a switch to the folder tab and back.
        assertEquals(View.VISIBLE, home.landRecycler.getVisibility());
        click(ViewIds.frag_video_switch);
        assertEquals(View.GONE, home.landRecycler.getVisibility());
        assertEquals(View.VISIBLE, home.sortRecycler.getVisibility());
        // A second flip returns to the portrait list and ic_video5.
        assertEquals(DrawableIds.ic_video5, shadowOf(home.switchButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void rescanButtonPicksUpNewFiles() throws Exception {
        file("a.mp4", 1000);
        start(true);
        assertEquals(1, MyApp.cacheManager.getAllVideos().size());
        file("c.mp4", 1000);
        // The rescan button shows loading at once; the new file is stored only after the looper
        // settles.
        click(ViewIds.frag_video_shuax);
        assertEquals(View.VISIBLE, home.loadingLayout.getVisibility());
        settle();
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
        assertEquals(2, MyApp.cacheManager.getAllVideos().size());
        // a.mp4 and c.mp4 now share the one Movies folder.
        assertEquals("2 videos", ((FolderBean) home.folderAdapter.getItems().get(0)).details);
    }

    @Test
    public void historyButtonOpensHistory() throws Exception {
        start(true);
        click(ViewIds.frag_video_his);
        assertEquals(HistoryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sortPanelSortsByEachMainOptionAndItsSubGroupReverses() throws Exception {
        startWithTwoVideos();
        click(ViewIds.frag_video_video);
        click(ViewIds.frag_video_sort);
        assertEquals(View.VISIBLE, home.sortPanel.getVisibility());
        // Date (main1) is checked from the start, so it is picked last.
        int[][] options = {
                {ViewIds.frag_video_pup_sort_main2, ViewIds.frag_video_pup_sort_sel2, ViewIds.frag_video_pup_sort_sel2_2, ViewIds.frag_video_pup_sort_sel2_1},
                {ViewIds.frag_video_pup_sort_main3, ViewIds.frag_video_pup_sort_sel3, ViewIds.frag_video_pup_sort_sel3_2, ViewIds.frag_video_pup_sort_sel3_1},
                {ViewIds.frag_video_pup_sort_main4, ViewIds.frag_video_pup_sort_sel4, ViewIds.frag_video_pup_sort_sel4_2, ViewIds.frag_video_pup_sort_sel4_1},
                {ViewIds.frag_video_pup_sort_main1, ViewIds.frag_video_pup_sort_sel1, ViewIds.frag_video_pup_sort_sel1_2, ViewIds.frag_video_pup_sort_sel1_1}};
        // For each option, the main entry opens its sub group and sorts ascending: a.mp4 comes
        // before b.mp4 by date, size, duration and name alike. The second sub entry reverses the
        // order and the first restores it. The test reads sortAdapter and landAdapter
        // interchangeably, so both must hold the same order.
        for (int[] option : options) {
            click(option[0]);
            assertEquals(View.VISIBLE, act.findViewById(option[1]).getVisibility());
            assertEquals(List.of("a.mp4", "b.mp4"), names(home.sortAdapter.getItems()));
            click(option[2]);
            assertEquals(List.of("b.mp4", "a.mp4"), names(home.landAdapter.getItems()));
            click(option[3]);
            assertEquals(List.of("a.mp4", "b.mp4"), names(home.sortAdapter.getItems()));
        }
        // Picking another main option hides the previous option's sub group, so after main1 the
        // sel4 group is gone.
        assertEquals(View.GONE, act.findViewById(ViewIds.frag_video_pup_sort_sel4).getVisibility());
        // The panel's own button closes it.
        click(ViewIds.frag_video_pup_sort);
        assertEquals(View.GONE, home.sortPanel.getVisibility());
    }

    @Test
    public void mainSortOptionsCompareDateSizeAndDurationAsNumbers() throws Exception {
        // The values are chosen so that text order and numeric order differ: as text "10" sorts
        // before "9".
        cache("1", "M", "x.mp4", "9", "100", "20");
        cache("2", "M", "y.mp4", "10", "20", "100");
        cache("3", "M", "z.mp4", "100", "9", "9");
        start(true);
        click(ViewIds.frag_video_pup_sort_main2);
        // Size ascending as numbers: 9, 10, 100 gives x, y, z.
        assertEquals(List.of("x.mp4", "y.mp4", "z.mp4"), names(home.videoList));
        click(ViewIds.frag_video_pup_sort_main1);
        // Date ascending: times 9, 20, 100 give z, y, x.
        assertEquals(List.of("z.mp4", "y.mp4", "x.mp4"), names(home.videoList));
        click(ViewIds.frag_video_pup_sort_main4);
        // Duration ascending: 9, 20, 100 give z, x, y.
        assertEquals(List.of("z.mp4", "x.mp4", "y.mp4"), names(home.sortAdapter.getItems()));
    }

    @Test
    public void folderRowOpensTheFolderListWithItsBean() throws Exception {
        startWithTwoVideos();
        // Row 0 is the only folder, Movies.
        row(home.fileRecycler, 0, ViewIds.item_folder_ly).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FolderListActivity.class.getName(), intent.getComponent().getClassName());
        // The bean travels as a Serializable extra and carries its list of videos with it.
        FolderBean bean = (FolderBean) intent.getSerializableExtra("bean");
        assertEquals("Movies", bean.name);
        assertEquals(2, bean.videos.size());
    }

    @Test
    public void videoRowTapPlaysItWithTheList() throws Exception {
        startWithTwoVideos();
        click(ViewIds.frag_video_video);
        settle();
        // Before any sort choice the newer b.mp4 is listed first, so row 1 is a.mp4 and its pos is
        // 1.
        row(home.sortRecycler, 1, ViewIds.item_video_por_ly).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("pos", -1));
        // listname is the list title followed by the video count in parentheses.
        assertEquals("Recent Added (2)", intent.getStringExtra("listname"));
        assertEquals("a.mp4", ((VideoBean) intent.getParcelableExtra("bean")).name);
        // The whole list travels with the intent as the playlist.
        assertEquals(2, intent.getParcelableArrayListExtra("lists").size());
        click(ViewIds.frag_video_switch);
        settle();
        // The landscape list holds the same order, so its row 0 is b.mp4 at pos 0.
        row(home.landRecycler, 0, ViewIds.item_video_lan_ly).performClick();
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("pos", -1));
        assertEquals("b.mp4", ((VideoBean) intent.getParcelableExtra("bean")).name);
    }

    @Test
    public void moreButtonOpensTheMorePanelForThatVideo() throws Exception {
        startWithTwoVideos();
        click(ViewIds.frag_video_video);
        settle();
        // The more button opens the panel for its own row's video, shown by name.
        row(home.sortRecycler, 1, ViewIds.item_video_por_more).performClick();
        assertEquals(View.VISIBLE, home.morePanel.getVisibility());
        assertEquals("a.mp4", home.moreNameText.getText().toString());
        click(ViewIds.frag_video_pup_more);
        assertEquals(View.GONE, home.morePanel.getVisibility());
        click(ViewIds.frag_video_switch);
        settle();
        row(home.landRecycler, 0, ViewIds.item_video_lan_more).performClick();
        assertEquals(View.VISIBLE, home.morePanel.getVisibility());
        assertEquals("b.mp4", home.moreNameText.getText().toString());
    }

    /**
     * Opens the more panel for a row of the portrait video list, where row 0 is b.mp4 and row 1 is
     * a.mp4.
     */
    void openMore(int position) throws Exception {
        startWithTwoVideos();
        click(ViewIds.frag_video_video);
        settle();
        row(home.sortRecycler, position, ViewIds.item_video_por_more).performClick();
    }

    @Test
    public void deleteRemovesTheVideoAndRefreshesTheLists() throws Exception {
        openMore(1);
        // Deleting a.mp4 removes it from the database and the adapter, and the summary drops to
        // one video of 2048 bytes.
        click(ViewIds.frag_video_pup_more_del);
        assertEquals(View.GONE, home.morePanel.getVisibility());
        assertEquals(List.of("b.mp4"), names(MyApp.cacheManager.getAllVideos()));
        assertEquals(List.of("b.mp4"), names(home.sortAdapter.getItems()));
        assertEquals("1 videos,2.0 KB", home.countText.getText().toString());
    }

    @Test
    public void shareSendsTheVideoContentUri() throws Exception {
        openMore(0);
        click(ViewIds.frag_video_pup_more_share);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is the video's content uri for id 7, not its file path.
        assertEquals(Uri.parse("content://media/external/video/media/7"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(View.GONE, home.morePanel.getVisibility());
    }

    @Test
    public void renameUpdatesTheDatabaseAndBothListsBlankKeepsThePanelOpen() throws Exception {
        openMore(0);
        click(ViewIds.frag_video_pup_more_rename);
        // Cancel closes the rename panel without changing anything.
        click(ViewIds.frag_video_pup_rename_c);
        assertEquals(View.GONE, home.renamePanel.getVisibility());
        click(ViewIds.frag_video_pup_more_rename);
        assertEquals(View.VISIBLE, home.renamePanel.getVisibility());
        home.renameEditText.setText("   ");
        // A name made only of spaces is refused: the panel stays open and the database is
        // unchanged.
        click(ViewIds.frag_video_pup_rename_o);
        assertEquals(View.VISIBLE, home.renamePanel.getVisibility());
        assertEquals(List.of("b.mp4", "a.mp4"), names(MyApp.cacheManager.getAllVideos()));
        home.renameEditText.setText(" holiday ");
        // The new name is trimmed before it is saved, so " holiday " is stored and shown as
        // "holiday" in the database and both adapters.
        click(ViewIds.frag_video_pup_rename_o);
        assertEquals(View.GONE, home.renamePanel.getVisibility());
        assertEquals(List.of("holiday", "a.mp4"), names(MyApp.cacheManager.getAllVideos()));
        assertEquals(List.of("holiday", "a.mp4"), names(home.sortAdapter.getItems()));
        assertEquals(List.of("holiday", "a.mp4"), names(home.landAdapter.getItems()));
    }

    @Test
    public void detailsShowTheVideoFacts() throws Exception {
        openMore(0);
        click(ViewIds.frag_video_pup_more_dtl);
        assertEquals(View.GONE, home.morePanel.getVisibility());
        assertEquals(View.VISIBLE, home.detailPanel.getVisibility());
        // The details come from b.mp4's cached values: size 2048 as 2.0 KB, time through
        // formatDate, mp4 taken from the name, and duration 3723000 ms as 01:02:03.
        assertEquals("b.mp4", home.detailText1.getText().toString());
        assertEquals("/sdcard/Movies/b.mp4", home.detailText2.getText().toString());
        assertEquals("2.0 KB", home.detailText3.getText().toString());
        assertEquals("2023-11-15", home.detailText4.getText().toString());
        assertEquals("mp4", home.detailText5.getText().toString());
        assertEquals("01:02:03", home.detailText6.getText().toString());
        // Only the ending of each track line is checked: the mime and language of the video track,
        // then of the audio track.
        assertTrue(home.detailText7.getText().toString().endsWith(",{mime=video/avc,language=und}"));
        assertTrue(home.detailText8.getText().toString().endsWith(",{mime=audio/mp4a-latm,language=und}"));
        // Tapping the detail layout closes the panel.
        click(ViewIds.video_pup_dtl_ly);
        assertEquals(View.GONE, home.detailPanel.getVisibility());
    }
}
