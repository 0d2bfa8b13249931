package sorting;

import com.bramenex.video.videoplayer.model.VideoBean;

import folder.FolderBean;

import java.util.Comparator;

/**
 * Orders list items for the screen that created it: index 3 puts history videos newest first
 * (HistoryActivity), index 4 puts folders in name order (VideoListFragment).
 */
public final class ItemComparator implements Comparator {
    public final int index;

    public ItemComparator(Object owner, int index) {
        this.index = index;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.index) {
            case 3:
                return Long.valueOf(((VideoBean) o2).time).compareTo(Long.valueOf(((VideoBean) o1).time));
            default:
                return ((FolderBean) o1).name.compareTo(((FolderBean) o2).name);
        }
    }
}
