/*
 * Orders VideoBean objects by one field chosen at construction, always ascending. Field 0 compares
 * time and field 1 compares size, both parsed as longs. Field 2 compares the name as a string, and
 * any other value compares duration as a long. compare casts both arguments and hands them to
 * compareField; each of its branches makes the same call.
 */
package ads;

import com.bramenex.video.videoplayer.model.VideoBean;

import java.util.Comparator;

/**
 * Compares videos by date, size, name or duration.
 */
public final class VideoComparator implements Comparator {
    public final int field;

    public VideoComparator(int field) {
        this.field = field;
    }

    /**
     * Numeric fields are parsed first, so "9" sorts before "10", which a plain string comparison
     * would not do. A non-numeric or null value throws instead. Name order is case-sensitive
     * String.compareTo, so "Zoo" comes before "apple".
     */
    public final int compareField(VideoBean o1, VideoBean o2) {
        switch (field) {
            case 0:
                String date1 = o1.time;
                String date2 = o2.time;
                Long d1 = Long.valueOf(date1);
                Long d2 = Long.valueOf(date2);
                return d1.compareTo(d2);
            case 1:
                String size1 = o1.size;
                String size2 = o2.size;
                Long s1 = Long.valueOf(size1);
                Long s2 = Long.valueOf(size2);
                return s1.compareTo(s2);
            case 2:
                String n1 = o1.name;
                String n2 = o2.name;
                return n1.compareTo(n2);
            default:
                String dur1 = o1.duration;
                String dur2 = o2.duration;
                Long dl1 = Long.valueOf(dur1);
                Long dl2 = Long.valueOf(dur2);
                return dl1.compareTo(dl2);
        }
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (field) {
            case 2:
                return compareField((VideoBean) o1, (VideoBean) o2);
            case 3:
                return compareField((VideoBean) o1, (VideoBean) o2);
            default:
                return compareField((VideoBean) o1, (VideoBean) o2);
        }
    }
}
