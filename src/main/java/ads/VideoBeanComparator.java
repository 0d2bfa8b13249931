package ads;

import com.bramenex.video.videoplayer.model.VideoBean;

import java.util.Comparator;

/**
 * Order 0 sorts by date, 1 by size, 2 by name, and any other value by duration, all ascending.
 */
public final class VideoBeanComparator implements Comparator {
    public final int order;

    public VideoBeanComparator(int i) {
        this.order = i;
    }

    public final int compareBeans(VideoBean videoBean, VideoBean videoBean2) {
        switch (this.order) {
            case 0:
                String str = videoBean.time;
                String str2 = videoBean2.time;
                // Date, size and duration must parse as long; otherwise NumberFormatException
                // escapes from Collections.sort.
                return Long.valueOf(str).compareTo(Long.valueOf(str2));
            case 1:
                String str3 = videoBean.size;
                String str4 = videoBean2.size;
                return Long.valueOf(str3).compareTo(Long.valueOf(str4));
            case 2:
                // String.compareTo is case-sensitive and compares UTF-16 units, so "Zoo" sorts
                // before "apple".
                return videoBean.name.compareTo(videoBean2.name);
            default:
                String str5 = videoBean.duration;
                String str6 = videoBean2.duration;
                return Long.valueOf(str5).compareTo(Long.valueOf(str6));
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Every branch delegates the same way; the order is applied in compareBeans.
        switch (this.order) {
            case 0:
                return compareBeans((VideoBean) obj, (VideoBean) obj2);
            case 1:
                return compareBeans((VideoBean) obj, (VideoBean) obj2);
            case 2:
                return compareBeans((VideoBean) obj, (VideoBean) obj2);
            default:
                return compareBeans((VideoBean) obj, (VideoBean) obj2);
        }
    }
}
