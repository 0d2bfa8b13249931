/*
 * Reacts to a selection in one of four radio-button sort groups of the folder video list. The
 * group is fixed at construction. A checked option of that group reverses the activity's shared
 * videos list in place. After every change, the same list is pushed to both the portrait and
 * landscape adapters.
 */
package ads;

import android.widget.RadioGroup;

import com.bramenex.video.videoplayer.FolderListActivity;

import java.util.Collections;

public final class FolderSortListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Values 0, 1 and 2 choose groups 1 to 3, and any other value falls to the default branch,
     * which watches group 4.
     */
    public final int sortType;

    /**
     * The activity owns the videos list and both adapters. This listener changes that list
     * directly instead of building a new one.
     */
    public final FolderListActivity folderActivity;

    public FolderSortListener(FolderListActivity folderListActivity, int sortType) {
        this.sortType = sortType;
        this.folderActivity = folderListActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int sortIndex = this.sortType;
        FolderListActivity activity = this.folderActivity;
        // Either option of a sort group flips the current order of the list
        switch (sortIndex) {
            case 0:
                if (checkedId == ViewIds.frag_video_pup_sort_sel1_1 || checkedId == ViewIds.frag_video_pup_sort_sel1_2) {
                    // The reversal is in place and is not tied to a direction, so each change
                    // between sel1_1 and sel1_2 flips the order again. Example: [a,b,c] becomes
                    // [c,b,a], and the next switch restores [a,b,c].
                    Collections.reverse(activity.videos);
                }
                // Both adapters are refreshed even when checkedId belongs to neither option, so
                // they always end up holding the same list object.
                activity.portraitAdapter.setItems(activity.videos);
                activity.landscapeAdapter.setItems(activity.videos);
                return;
            case 1:
                if (checkedId == ViewIds.frag_video_pup_sort_sel2_1 || checkedId == ViewIds.frag_video_pup_sort_sel2_2) {
                    Collections.reverse(activity.videos);
                }
                activity.portraitAdapter.setItems(activity.videos);
                activity.landscapeAdapter.setItems(activity.videos);
                return;
            case 2:
                if (checkedId == ViewIds.frag_video_pup_sort_sel3_1 || checkedId == ViewIds.frag_video_pup_sort_sel3_2) {
                    Collections.reverse(activity.videos);
                }
                activity.portraitAdapter.setItems(activity.videos);
                activity.landscapeAdapter.setItems(activity.videos);
                return;
            default:
                // The default branch handles every sortType above 2 and negative values too, using
                // the group 4 ids.
                if (checkedId == ViewIds.frag_video_pup_sort_sel4_1 || checkedId == ViewIds.frag_video_pup_sort_sel4_2) {
                    Collections.reverse(activity.videos);
                }
                activity.portraitAdapter.setItems(activity.videos);
                activity.landscapeAdapter.setItems(activity.videos);
                return;
        }
    }
}
