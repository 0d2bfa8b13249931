/*
 * Raw Comparator for VideoBean lists whose order code, set once, picks the key. Code 0 sorts by
 * time, 1 by size and any other value by duration, each parsed as a long from its string field.
 * Code 2 sorts by name with String.compareTo, which is case-sensitive. Every order is ascending.
 */
package ads;

import com.bramenex.video.videoplayer.model.VideoBean;

import java.util.Comparator;

public final class VideoBeanComparator implements Comparator {
    public final int order;

    public VideoBeanComparator(int order) {
        this.order = order;
    }

    public final int compareBeans(VideoBean o1, VideoBean o2) {
        switch (this.order) {
            case 0:
                // Parsing happens on every comparison; a field that is not a whole number throws
                // NumberFormatException and aborts the sort.
                return Long.valueOf(o1.time).compareTo(Long.valueOf(o2.time));
            case 1:
                return Long.valueOf(o1.size).compareTo(Long.valueOf(o2.size));
            case 2:
                return o1.name.compareTo(o2.name);
            default:
                return Long.valueOf(o1.duration).compareTo(Long.valueOf(o2.duration));
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        switch (this.order) {
            case 0:
                return compareBeans((VideoBean) o1, (VideoBean) o2);
            case 1:
                return compareBeans((VideoBean) o1, (VideoBean) o2);
            case 2:
                return compareBeans((VideoBean) o1, (VideoBean) o2);
            default:
                return compareBeans((VideoBean) o1, (VideoBean) o2);
        }
    }
}
