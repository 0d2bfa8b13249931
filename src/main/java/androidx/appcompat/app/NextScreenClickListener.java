package androidx.appcompat.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.bramenex.video.videoplayer.Guide1Activity;
import com.bramenex.video.videoplayer.MainActivity;
import com.bramenex.video.videoplayer.ScreenNativeActivity;

/**
 * Index 2: the guide's next button. Index 3: the native-ad screen's close button.
 */
public final class NextScreenClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public NextScreenClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 2:
                // The guide is seen: later starts go home. A loaded full-screen ad is shown next;
                // one still loading is waited for (SplashAdCallback moves on when it ends).
                Guide1Activity guide = (Guide1Activity) owner;
                SharedPreferences.Editor edit = guide.adManager.prefs.edit();
                edit.putBoolean("enter_guide", true);
                edit.apply();
                if (guide.adShown) {
                    guide.startActivity(new Intent(guide, ScreenNativeActivity.class));
                    guide.finish();
                } else if (guide.fullScreenLoading) {
                    guide.nextClicked = true;
                    guide.loadingView.setVisibility(View.VISIBLE);
                } else {
                    guide.startActivity(new Intent(guide, MainActivity.class));
                    guide.finish();
                }
                return;
            default:
                ScreenNativeActivity screen = (ScreenNativeActivity) owner;
                screen.startActivity(new Intent(screen, MainActivity.class));
                screen.finish();
                return;
        }
    }
}
