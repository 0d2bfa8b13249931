/*
 * Lists the device's videos either as folders or as one flat list, and holds the sort panel, the
 * per-video menu, the details panel and the rename panel. onCreateView finds every view and gives
 * each touch target a listener. When MyApp.cacheManager already holds videos, it checks
 * permissions and starts a VideoScanTask; otherwise it posts a delayed task on handler.
 * VideoScanTask sends its result as a message to handler, and refreshVideos rebuilds the folder
 * list, both video adapters and the two summary strings from the cache. viewMode and sortMode are
 * the shared state: onClick switches them and refreshVideos reads viewMode.
 */
package ads;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.videolist.VideoListAdapter;

import com.bramenex.video.videoplayer.HistoryActivity;
import com.bramenex.video.videoplayer.MainActivity;
import com.bramenex.video.videoplayer.app.MyApp;
import com.bramenex.video.videoplayer.model.VideoBean;

import folder.FolderBean;

import java.util.ArrayList;
import java.util.Collections;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import sorting.ItemComparator;

import util.MediaFormat;

public class VideoListFragment extends Fragment implements View.OnClickListener {
    public static final int initialTab = 0;
    /**
     * Adapter of type 0 that holds FolderBean items for fileRecycler; refreshVideos replaces its
     * items wholesale.
     */
    public VideoListAdapter folderAdapter;
    public RecyclerView fileRecycler;
    public LinearLayout loadingLayout;
    public RecyclerView landRecycler;
    public VideoListAdapter landAdapter;
    public ImageView refreshButton;
    public ImageView historyButton;
    public RelativeLayout folderTab;
    public ImageView folderIcon;
    public RelativeLayout videoTab;
    public ImageView videoIcon;
    public TextView countText;
    public ImageView sortButton;
    public ImageView switchButton;
    public ActivityResultLauncher permissionLauncher;
    public RelativeLayout sortPanel;
    public RelativeLayout morePanel;
    public TextView moreNameText;
    public RelativeLayout detailPanel;
    public TextView detailText1;
    public TextView detailText2;
    public TextView detailText3;
    public TextView detailText4;
    public TextView detailText5;
    public TextView detailText6;
    public TextView detailText7;
    public TextView detailText8;
    public RelativeLayout renamePanel;
    public EditText renameEditText;
    public RecyclerView sortRecycler;
    public VideoListAdapter sortAdapter;
    public LinearLayout permissionLayout;
    public TextView permissionOkButton;
    /**
     * In video mode, 0 shows sortRecycler (adapter type 3) and 1 shows landRecycler (adapter type
     * 2); only the switch button flips it.
     */
    public int sortMode = 0;
    /**
     * 0 means the folder tab and 1 the video tab; refreshVideos uses it to pick which summary
     * countText shows.
     */
    public int viewMode = 0;
    /**
     * Both summaries stay empty until refreshVideos first finds a non-empty cache, so switching
     * tabs before that shows empty text.
     */
    public String folderSummary = "";
    public String videoSummary = "";
    /**
     * Copy of the cached videos, cleared and refilled by each refreshVideos that finds any.
     */
    public ArrayList<VideoBean> videoList = new ArrayList<>();
    public VideoBean selectedVideo = null;
    /**
     * Target of the message VideoScanTask sends (what 1, folder names as obj) and runner of the
     * delayed task posted from onCreateView.
     */
    public final android.support.v4.media.session.ScreenHandler handler = new android.support.v4.media.session.ScreenHandler(this, 7);

    /**
     * Returns true when every permission needed on this API level is already granted, so the
     * caller may scan at once. Returns false once it has launched the system request for the
     * missing ones, and the caller then does not scan. If any step throws, the exception is
     * printed and true is returned.
     */
    public final boolean checkPermissions() {
        try {
            // Collects only the permissions that are not yet granted.
            ArrayList arrayList = new ArrayList();
            // API 33 and above ask only for READ_MEDIA_VIDEO. Older versions ask for both read and
            // write storage.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (getActivity().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                }
                if (getActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                }
            } else if (getActivity().checkSelfPermission("android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED) {
                arrayList.add("android.permission.READ_MEDIA_VIDEO");
            }
            // Copies the list into the String[] the launcher takes; for example, below API 33 with
            // read granted and write not, strArr is just {WRITE_EXTERNAL_STORAGE}.
            if (arrayList.size() != 0) {
                String[] strArr = new String[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    strArr[i] = (String) arrayList.get(i);
                }
                this.permissionLauncher.launch(strArr);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Rebuilds all list state from MyApp.cacheManager and not from a scan result: the folder list,
     * both video adapters, videoList and the summaries in countText.
     */
    public final void refreshVideos() {
        ArrayList<VideoBean> allVideos = MyApp.cacheManager.getAllVideos();
        // An empty cache returns at once, leaving adapters, videoList and summaries exactly as
        // they were.
        if (allVideos.isEmpty()) {
            return;
        }
        this.videoList.clear();
        this.videoList.addAll(allVideos);
        // Distinct folder names in first-seen order, for building the FolderBean list and the
        // folder count.
        ArrayList folderNames = new ArrayList();
        double totalSize = 0.0d;
        for (int i = 0; i < allVideos.size(); i++) {
            String path = allVideos.get(i).path;
            // The folder is the segment between the last two slashes, e.g. "/sdcard/Movies/a.mp4"
            // gives "Movies". "/a.mp4" or "a.mp4" gives "", because no second slash is found
            // (lastIndexOf with a negative start returns -1).
            int lastSlash = path.lastIndexOf('/');
            int folderStart = lastSlash != -1 ? path.lastIndexOf('/', lastSlash - 1) : -1;
            if (folderStart != -1) {
                folderStart++;
            }
            String folderName = folderStart != -1 ? path.substring(folderStart, lastSlash) : "";
            if (!folderNames.contains(folderName)) {
                folderNames.add(folderName);
            }
            // size is stored as a string and must parse as a number; the sum feeds both summaries.
            totalSize += Double.parseDouble(allVideos.get(i).size);
        }
        ArrayList folders = new ArrayList();
        for (int j = 0; j < folderNames.size(); j++) {
            String folder = (String) folderNames.get(j);
            // Each folder's count comes from a fresh cache query by folder name, not from the loop
            // above, e.g. "12 videos".
            ArrayList<VideoBean> videosByFolder = MyApp.cacheManager.getVideosByFolder(folder);
            folders.add(new FolderBean(folder, videosByFolder.size() + " videos", videosByFolder));
        }
        // Folders are ordered by ItemComparator with index 4 before they reach the adapter.
        Collections.sort(folders, new ItemComparator(this, 4));
        // Adapters are rebuilt only if still null. This method does not attach such adapters to a
        // RecyclerView, and onCreateView creates its own.
        if (this.folderAdapter == null) {
            this.folderAdapter = new VideoListAdapter(getActivity(), new ArrayList(), 0);
        }
        if (this.sortAdapter == null) {
            this.sortAdapter = new VideoListAdapter(getActivity(), new ArrayList(), 3);
        }
        if (this.landAdapter == null) {
            this.landAdapter = new VideoListAdapter(getActivity(), new ArrayList(), 2);
        }
        // folderAdapter gets the list by direct assignment followed by a full refresh, while the
        // other two go through setItems.
        this.folderAdapter.items = folders;
        this.folderAdapter.notifyDataSetChanged();
        this.sortAdapter.setItems(allVideos);
        this.landAdapter.setItems(allVideos);
        String sizeText = MediaFormat.formatSize(totalSize);
        // For example, 3 folders gives "3 folders," followed by the formatted size, with no space
        // after the comma.
        this.folderSummary = folderNames.size() + " folders," + sizeText;
        this.videoSummary = allVideos.size() + " videos," + sizeText;
        // Only the summary of the visible tab is shown; the other one waits until a tab click.
        if (this.viewMode == 0) {
            this.countText.setText(this.folderSummary);
        } else {
            this.countText.setText(this.videoSummary);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dispatches on the clicked view's id; each branch returns, so only one runs.
        int id = view.getId();
        if (id == ViewIds.frag_video_shuax) {
            // The loading layout is shown before the check and stays shown if a permission request
            // was launched instead of a scan.
            this.loadingLayout.setVisibility(View.VISIBLE);
            if (checkPermissions()) {
                // A scan starts here only when permissions are already granted.
                new VideoScanTask(this).execute(new Void[0]);
                return;
            }
            return;
        }
        if (id == ViewIds.frag_video_his) {
            startActivity(new Intent(getActivity(), HistoryActivity.class));
            return;
        }
        if (id == ViewIds.frag_video_folder) {
            // Folder tab: only fileRecycler is visible and the sort and switch buttons are hidden.
            this.viewMode = 0;
            this.countText.setText(this.folderSummary);
            this.folderIcon.setVisibility(View.VISIBLE);
            this.videoIcon.setVisibility(View.INVISIBLE);
            this.fileRecycler.setVisibility(View.VISIBLE);
            this.sortRecycler.setVisibility(View.GONE);
            this.landRecycler.setVisibility(View.GONE);
            this.sortButton.setVisibility(View.GONE);
            this.switchButton.setVisibility(View.GONE);
            return;
        }
        if (id == ViewIds.frag_video_video) {
            // Video tab: sortMode picks which of the two video recyclers is shown.
            this.viewMode = 1;
            this.countText.setText(this.videoSummary);
            this.sortButton.setVisibility(View.VISIBLE);
            this.switchButton.setVisibility(View.VISIBLE);
            this.folderIcon.setVisibility(View.INVISIBLE);
            this.videoIcon.setVisibility(View.VISIBLE);
            this.fileRecycler.setVisibility(View.GONE);
            if (this.sortMode == 0) {
                this.sortRecycler.setVisibility(View.VISIBLE);
                this.landRecycler.setVisibility(View.GONE);
                return;
            } else {
                this.sortRecycler.setVisibility(View.GONE);
                this.landRecycler.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (id == ViewIds.frag_video_sort) {
            // The sort button toggles the sort panel open or shut.
            if (this.sortPanel.getVisibility() == View.VISIBLE) {
                this.sortPanel.setVisibility(View.GONE);
                return;
            } else {
                this.sortPanel.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (id == ViewIds.frag_video_switch) {
            // Flips sortMode and swaps the visible video recycler and the switch icon; viewMode is
            // left unchanged.
            if (this.sortMode == 0) {
                this.sortMode = 1;
                this.landRecycler.setVisibility(View.VISIBLE);
                this.sortRecycler.setVisibility(View.GONE);
                this.switchButton.setBackgroundResource(DrawableIds.ic_video6);
                return;
            }
            this.sortMode = 0;
            this.sortRecycler.setVisibility(View.VISIBLE);
            this.landRecycler.setVisibility(View.GONE);
            this.switchButton.setBackgroundResource(DrawableIds.ic_video5);
            return;
        }
        if (id == ViewIds.frag_video_per_ok) {
            // Hides the permission layout, shows the host's mRoot and opens this app's system
            // details page via a "package:" URI. The cast requires the host activity to be
            // MainActivity.
            this.permissionLayout.setVisibility(View.GONE);
            ((MainActivity) getActivity()).mRoot.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            startActivity(intent);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The launcher has to be registered here, before checkPermissions below can launch it.
        this.permissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), new androidx.core.app.AppResultCallback(this, 23));
        View inflate = layoutInflater.inflate(LayoutIds.frag_video, viewGroup, false);
        this.refreshButton = (ImageView) inflate.findViewById(ViewIds.frag_video_shuax);
        this.historyButton = (ImageView) inflate.findViewById(ViewIds.frag_video_his);
        this.folderTab = (RelativeLayout) inflate.findViewById(ViewIds.frag_video_folder);
        this.folderIcon = (ImageView) inflate.findViewById(ViewIds.frag_video_folder_img);
        this.videoTab = (RelativeLayout) inflate.findViewById(ViewIds.frag_video_video);
        this.videoIcon = (ImageView) inflate.findViewById(ViewIds.frag_video_video_img);
        this.countText = (TextView) inflate.findViewById(ViewIds.frag_video_num);
        this.sortButton = (ImageView) inflate.findViewById(ViewIds.frag_video_sort);
        this.switchButton = (ImageView) inflate.findViewById(ViewIds.frag_video_switch);
        this.fileRecycler = (RecyclerView) inflate.findViewById(ViewIds.frag_video_file_rv);
        this.sortRecycler = (RecyclerView) inflate.findViewById(ViewIds.frag_video_por_rv);
        this.landRecycler = (RecyclerView) inflate.findViewById(ViewIds.frag_video_lan_rv);
        this.permissionLayout = (LinearLayout) inflate.findViewById(ViewIds.frag_video_per);
        this.permissionOkButton = (TextView) inflate.findViewById(ViewIds.frag_video_per_ok);
        this.loadingLayout = (LinearLayout) inflate.findViewById(ViewIds.frag_video_pup_load);
        this.refreshButton.setOnClickListener(this);
        this.historyButton.setOnClickListener(this);
        this.folderTab.setOnClickListener(this);
        this.videoTab.setOnClickListener(this);
        this.sortButton.setOnClickListener(this);
        this.switchButton.setOnClickListener(this);
        this.permissionOkButton.setOnClickListener(this);
        // Each adapter starts with an empty list, is attached to its recycler and gets a
        // VideoItemListener with its own index (0 folders, 1 and 2 video lists).
        this.folderAdapter = new VideoListAdapter(getActivity(), new ArrayList(), 0);
        this.fileRecycler.setAdapter(this.folderAdapter);
        this.folderAdapter.host = new VideoItemListener(this, 0);
        this.sortAdapter = new VideoListAdapter(getActivity(), new ArrayList(), 3);
        this.sortRecycler.setAdapter(this.sortAdapter);
        this.sortAdapter.host = new VideoItemListener(this, 1);
        this.landAdapter = new VideoListAdapter(getActivity(), new ArrayList(), 2);
        this.landRecycler.setAdapter(this.landAdapter);
        this.landAdapter.host = new VideoItemListener(this, 2);
        // A non-empty cache triggers the permission check and a scan now; an empty cache defers to
        // a task run 1000 ms later through handler.
        ArrayList<VideoBean> allVideos = MyApp.cacheManager.getAllVideos();
        if (!allVideos.isEmpty()) {
            if (checkPermissions()) {
                new VideoScanTask(this).execute(new Void[0]);
            }
        } else {
            this.handler.postDelayed(new androidx.activity.DeferredTask(this, 16), 1000L);
        }
        this.sortPanel = (RelativeLayout) inflate.findViewById(ViewIds.frag_video_pup_sort);
        this.sortPanel.setOnClickListener(new VideoMenuClickListener(this, 9));
        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(ViewIds.frag_video_pup_sort_sel1);
        RadioGroup radioGroup2 = (RadioGroup) inflate.findViewById(ViewIds.frag_video_pup_sort_sel2);
        RadioGroup radioGroup3 = (RadioGroup) inflate.findViewById(ViewIds.frag_video_pup_sort_sel3);
        RadioGroup radioGroup4 = (RadioGroup) inflate.findViewById(ViewIds.frag_video_pup_sort_sel4);
        ((RadioGroup) inflate.findViewById(ViewIds.frag_video_pup_sort_main)).setOnCheckedChangeListener(new SortCheckedListener(this, radioGroup, radioGroup2, radioGroup3, radioGroup4, 1));
        radioGroup.setOnCheckedChangeListener(new SortRadioListener(this, 1));
        radioGroup2.setOnCheckedChangeListener(new SortRadioListener(this, 2));
        radioGroup3.setOnCheckedChangeListener(new SortRadioListener(this, 3));
        radioGroup4.setOnCheckedChangeListener(new SortRadioListener(this, 0));
        this.morePanel = (RelativeLayout) inflate.findViewById(ViewIds.frag_video_pup_more);
        this.moreNameText = (TextView) inflate.findViewById(ViewIds.frag_video_pup_more_name);
        // Details panel with eight text views, filled elsewhere for the selected video.
        this.detailPanel = (RelativeLayout) inflate.findViewById(ViewIds.video_pup_dtl_ly);
        this.detailText1 = (TextView) inflate.findViewById(ViewIds.video_pup_dtl_tv1);
        this.detailText2 = (TextView) inflate.findViewById(ViewIds.video_pup_dtl_tv2);
        this.detailText3 = (TextView) inflate.findViewById(ViewIds.video_pup_dtl_tv3);
        this.detailText4 = (TextView) inflate.findViewById(ViewIds.video_pup_dtl_tv4);
        this.detailText5 = (TextView) inflate.findViewById(ViewIds.video_pup_dtl_tv5);
        this.detailText6 = (TextView) inflate.findViewById(ViewIds.video_pup_dtl_tv6);
        this.detailText7 = (TextView) inflate.findViewById(ViewIds.video_pup_dtl_tv7);
        this.detailText8 = (TextView) inflate.findViewById(ViewIds.video_pup_dtl_tv8);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(ViewIds.frag_video_pup_more_del);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(ViewIds.frag_video_pup_more_share);
        LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(ViewIds.frag_video_pup_more_rename);
        LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(ViewIds.frag_video_pup_more_dtl);
        // There is one VideoMenuClickListener per touch target, told apart by index 0 to 9.
        this.morePanel.setOnClickListener(new VideoMenuClickListener(this, 0));
        this.detailPanel.setOnClickListener(new VideoMenuClickListener(this, 1));
        linearLayout.setOnClickListener(new VideoMenuClickListener(this, 2));
        linearLayout2.setOnClickListener(new VideoMenuClickListener(this, 3));
        linearLayout3.setOnClickListener(new VideoMenuClickListener(this, 4));
        linearLayout4.setOnClickListener(new VideoMenuClickListener(this, 5));
        // The rename panel's background and its two buttons get listener indexes 6, 7 and 8.
        this.renamePanel = (RelativeLayout) inflate.findViewById(ViewIds.frag_video_pup_rename);
        this.renameEditText = (EditText) inflate.findViewById(ViewIds.frag_video_pup_rename_et);
        TextView textView = (TextView) inflate.findViewById(ViewIds.frag_video_pup_rename_c);
        TextView textView2 = (TextView) inflate.findViewById(ViewIds.frag_video_pup_rename_o);
        this.renamePanel.setOnClickListener(new VideoMenuClickListener(this, 6));
        textView.setOnClickListener(new VideoMenuClickListener(this, 7));
        textView2.setOnClickListener(new VideoMenuClickListener(this, 8));
        return inflate;
    }
}
