/*
 * Reacts to a change in the sort popup's main radio group for two hosts, chosen by mode. Mode 0
 * treats host as FolderListActivity and sorts its videos; any other mode treats it as
 * VideoListFragment and sorts its videoList. In both cases the four option groups are hidden and
 * the one matching the checked main button is shown. The list is sorted ascending in place, and
 * the same list is then given to both of the host's adapters. host is held as Object and cast on
 * each use, so a host of the wrong kind fails with ClassCastException.
 */
package ads;

import android.view.View;
import android.widget.RadioGroup;

import com.bramenex.video.videoplayer.FolderListActivity;

import java.util.Collections;

public final class SortCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    /**
     * Must be a FolderListActivity for mode 0 and a VideoListFragment otherwise.
     */
    public final Object host;
    public final RadioGroup optionGroup1, optionGroup2, optionGroup3, optionGroup4;

    public SortCheckedListener(Object host, RadioGroup optionGroup1, RadioGroup optionGroup2, RadioGroup optionGroup3, RadioGroup optionGroup4, int mode) {
        this.mode = mode;
        this.host = host;
        this.optionGroup1 = optionGroup1;
        this.optionGroup2 = optionGroup2;
        this.optionGroup3 = optionGroup3;
        this.optionGroup4 = optionGroup4;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.mode) {
            case 0:
                // Hiding all four first leaves exactly one option group visible when a known id is
                // checked, and none when the id matches no main button.
                optionGroup1.setVisibility(View.GONE);
                optionGroup2.setVisibility(View.GONE);
                optionGroup3.setVisibility(View.GONE);
                optionGroup4.setVisibility(View.GONE);
                if (checkedId == ViewIds.frag_video_pup_sort_main1) {
                    optionGroup1.setVisibility(View.VISIBLE);
                    // Sorts videos in place. Option 1 is date, 2 size, 3 name and 4 duration.
                    Collections.sort(((FolderListActivity) host).videos, new VideoBeanComparator(0));
                } else if (checkedId == ViewIds.frag_video_pup_sort_main2) {
                    optionGroup2.setVisibility(View.VISIBLE);
                    Collections.sort(((FolderListActivity) host).videos, new VideoBeanComparator(1));
                } else if (checkedId == ViewIds.frag_video_pup_sort_main3) {
                    optionGroup3.setVisibility(View.VISIBLE);
                    Collections.sort(((FolderListActivity) host).videos, new VideoBeanComparator(2));
                } else if (checkedId == ViewIds.frag_video_pup_sort_main4) {
                    optionGroup4.setVisibility(View.VISIBLE);
                    Collections.sort(((FolderListActivity) host).videos, new VideoBeanComparator(3));
                }
                ((FolderListActivity) host).portraitAdapter.setItems(((FolderListActivity) host).videos);
                ((FolderListActivity) host).landscapeAdapter.setItems(((FolderListActivity) host).videos);
                return;
            default:
                optionGroup1.setVisibility(View.GONE);
                optionGroup2.setVisibility(View.GONE);
                optionGroup3.setVisibility(View.GONE);
                optionGroup4.setVisibility(View.GONE);
                if (checkedId == ViewIds.frag_video_pup_sort_main1) {
                    optionGroup1.setVisibility(View.VISIBLE);
                    // The fragment path uses VideoComparator instead of VideoBeanComparator, with
                    // order codes 0 to 3 in the same button order.
                    Collections.sort(((VideoListFragment) host).videoList, new VideoComparator(0));
                } else if (checkedId == ViewIds.frag_video_pup_sort_main2) {
                    optionGroup2.setVisibility(View.VISIBLE);
                    Collections.sort(((VideoListFragment) host).videoList, new VideoComparator(1));
                } else if (checkedId == ViewIds.frag_video_pup_sort_main3) {
                    optionGroup3.setVisibility(View.VISIBLE);
                    Collections.sort(((VideoListFragment) host).videoList, new VideoComparator(2));
                } else if (checkedId == ViewIds.frag_video_pup_sort_main4) {
                    optionGroup4.setVisibility(View.VISIBLE);
                    Collections.sort(((VideoListFragment) host).videoList, new VideoComparator(3));
                }
                ((VideoListFragment) host).sortAdapter.setItems(((VideoListFragment) host).videoList);
                ((VideoListFragment) host).landAdapter.setItems(((VideoListFragment) host).videoList);
                return;
        }
    }
}
