package ads;

import android.view.View;
import android.widget.RadioGroup;

import com.bramenex.video.videoplayer.FolderListActivity;

import java.util.Collections;

/**
 * Sort handler shared by two hosts. Mode 0 treats host as FolderListActivity, and any other mode
 * as VideoListFragment. A host of the other type throws ClassCastException.
 */
public final class SortCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final Object host;
    public final RadioGroup optionGroup1, optionGroup2, optionGroup3, optionGroup4;

    public SortCheckedListener(Object object, RadioGroup radioGroup, RadioGroup radioGroup2, RadioGroup radioGroup3, RadioGroup radioGroup4, int i) {
        this.mode = i;
        this.host = object;
        this.optionGroup1 = radioGroup;
        this.optionGroup2 = radioGroup2;
        this.optionGroup3 = radioGroup3;
        this.optionGroup4 = radioGroup4;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        Object obj = this.host;
        // The four groups serve only as check markers, one per sort option.
        View view = this.optionGroup4;
        View view2 = this.optionGroup3;
        View view3 = this.optionGroup2;
        View view4 = this.optionGroup1;
        switch (this.mode) {
            case 0:
                // All markers are hidden first so at most one shows. An unknown id leaves all
                // hidden but still pushes the unsorted list to both adapters.
                view4.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                if (i == ViewIds.frag_video_pup_sort_main1) {
                    view4.setVisibility(View.VISIBLE);
                    // Sorts videos in place. Option 1 is date, 2 size, 3 name and 4 duration.
                    Collections.sort(((FolderListActivity) obj).videos, new VideoBeanComparator(0));
                } else if (i == ViewIds.frag_video_pup_sort_main2) {
                    view3.setVisibility(View.VISIBLE);
                    Collections.sort(((FolderListActivity) obj).videos, new VideoBeanComparator(1));
                } else if (i == ViewIds.frag_video_pup_sort_main3) {
                    view2.setVisibility(View.VISIBLE);
                    Collections.sort(((FolderListActivity) obj).videos, new VideoBeanComparator(2));
                } else if (i == ViewIds.frag_video_pup_sort_main4) {
                    view.setVisibility(View.VISIBLE);
                    Collections.sort(((FolderListActivity) obj).videos, new VideoBeanComparator(3));
                }
                ((FolderListActivity) obj).portraitAdapter.setItems(((FolderListActivity) obj).videos);
                ((FolderListActivity) obj).landscapeAdapter.setItems(((FolderListActivity) obj).videos);
                return;
            default:
                view4.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                if (i == ViewIds.frag_video_pup_sort_main1) {
                    view4.setVisibility(View.VISIBLE);
                    // Same option-to-index mapping, but sorted with VideoComparator, and the
                    // result goes to sortAdapter and landAdapter.
                    Collections.sort(((VideoListFragment) obj).videoList, new VideoComparator(0));
                } else if (i == ViewIds.frag_video_pup_sort_main2) {
                    view3.setVisibility(View.VISIBLE);
                    Collections.sort(((VideoListFragment) obj).videoList, new VideoComparator(1));
                } else if (i == ViewIds.frag_video_pup_sort_main3) {
                    view2.setVisibility(View.VISIBLE);
                    Collections.sort(((VideoListFragment) obj).videoList, new VideoComparator(2));
                } else if (i == ViewIds.frag_video_pup_sort_main4) {
                    view.setVisibility(View.VISIBLE);
                    Collections.sort(((VideoListFragment) obj).videoList, new VideoComparator(3));
                }
                ((VideoListFragment) obj).sortAdapter.setItems(((VideoListFragment) obj).videoList);
                ((VideoListFragment) obj).landAdapter.setItems(((VideoListFragment) obj).videoList);
                return;
        }
    }
}
