package androidx.core.app;

import ads.ConsentDismissListener;
import ads.VideoListFragment;
import ads.VideoScanTask;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.bramenex.video.videoplayer.MainActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Map;

/**
 * The app's own result callbacks, told apart by index: 22 MainActivity's consent-info update,
 * 23 VideoListFragment's storage permission result.
 */
public final class AppResultCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ActivityResultCallback<Map<String, Boolean>> {
    public final Object owner;

    public AppResultCallback(Object owner, int index) {
        this.owner = owner;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity activity = (MainActivity) this.owner;
        // Shows the consent form when UMP requires one; its dismissal starts the ad requests.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(activity));
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        VideoListFragment fragment = (VideoListFragment) this.owner;
        if (result.containsValue(Boolean.TRUE)) {
            new VideoScanTask(fragment).execute(new Void[0]);
        } else {
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.permissionLayout.setVisibility(View.VISIBLE);
        }
    }
}
