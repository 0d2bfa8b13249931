/*
 * Reacts to a sort choice in the popup. It reverses the fragment's videoList in place when the
 * checked button is one of the two ids tied to this listener's sortMode. sortMode picks the pair:
 * 0 uses the sel4 ids, 1 uses sel1, 2 uses sel2, and anything else uses sel3. No comparator runs
 * here. The new order depends entirely on the list's current order, and the reordered list is
 * pushed to both adapters.
 */
package ads;

import android.widget.RadioGroup;

import java.util.Collections;

/**
 * Sort option listener for the video list.
 */
public final class SortRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final VideoListFragment owner;
    public final int sortMode;

    public SortRadioListener(VideoListFragment owner, int sortMode) {
        this.sortMode = sortMode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The four branches differ only in which pair of ids triggers the reversal.
        switch (sortMode) {
            case 0:
                if (checkedId == ViewIds.frag_video_pup_sort_sel4_1
                        || checkedId == ViewIds.frag_video_pup_sort_sel4_2) {
                    // Reversal is in place and cumulative, so two matching changes bring back the
                    // original order.
                    Collections.reverse(owner.videoList);
                }
                // Both adapters get the list even when it was not reversed, so each change
                // refreshes them with the current order.
                owner.sortAdapter.setItems(owner.videoList);
                owner.landAdapter.setItems(owner.videoList);
                break;
            case 1:
                if (checkedId == ViewIds.frag_video_pup_sort_sel1_1
                        || checkedId == ViewIds.frag_video_pup_sort_sel1_2) {
                    Collections.reverse(owner.videoList);
                }
                owner.sortAdapter.setItems(owner.videoList);
                owner.landAdapter.setItems(owner.videoList);
                break;
            case 2:
                if (checkedId == ViewIds.frag_video_pup_sort_sel2_1
                        || checkedId == ViewIds.frag_video_pup_sort_sel2_2) {
                    Collections.reverse(owner.videoList);
                }
                owner.sortAdapter.setItems(owner.videoList);
                owner.landAdapter.setItems(owner.videoList);
                break;
            default:
                if (checkedId == ViewIds.frag_video_pup_sort_sel3_1
                        || checkedId == ViewIds.frag_video_pup_sort_sel3_2) {
                    Collections.reverse(owner.videoList);
                }
                owner.sortAdapter.setItems(owner.videoList);
                owner.landAdapter.setItems(owner.videoList);
                break;
        }
    }
}
