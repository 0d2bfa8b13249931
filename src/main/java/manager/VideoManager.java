package manager;

import android.content.Context;

/**
 * The one shared media manager of GSYVideoPlayer (stand-in, as the app names it).
 */
public class VideoManager extends VideoManagerImpl {
    public static VideoManager instance;

    public static VideoManager getInstance() {
        if (instance == null) {
            instance = new VideoManager();
        }
        return instance;
    }

    /**
     * Back first leaves a player shown in a fullscreen window; the stand-in opens none, so back is
     * never consumed here.
     */
    public static boolean consumeBack(Context context) {
        return false;
    }
}
