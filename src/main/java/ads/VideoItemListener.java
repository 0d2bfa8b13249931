/*
 * Handles taps on video list items. mode picks which adapter supplies the list: 1 uses sortAdapter
 * and any other value uses landAdapter. Action 0 opens VideoPlayActivity with the position, a
 * title holding the item count, the tapped bean and that adapter's full item list. Action 1 stores
 * the bean as the fragment's selectedVideo and toggles the more panel, showing the bean's name.
 * VideoMenuClickListener's delete, share, rename and details buttons then read that selectedVideo.
 */
package ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bramenex.video.videoplayer.VideoPlayActivity;
import app.videolist.VideoActionListener;
import app.videolist.VideoItemCallback;
import com.bramenex.video.videoplayer.model.VideoBean;

/**
 * Callback interface VideoItemCallback implementation.
 * Handles onVideoAction(VideoBean, int position, int actionType).
 */
public final class VideoItemListener implements VideoItemCallback, VideoActionListener {

    public final VideoListFragment owner;
    public final int mode;

    public VideoItemListener(VideoListFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /** VideoItemCallback's entry, with the same actions as onVideoAction. */
    @Override
    public final void playVideo(VideoBean videoBean, int position, int action) {
        onVideoAction(videoBean, position, action);
    }

    @Override
    public final void onVideoAction(VideoBean bean, int position, int actionType) {
        switch (mode) {
            case 1:
                if (actionType == 0) {
                    Intent intent = new Intent(owner.getActivity(), VideoPlayActivity.class);
                    Bundle extras = new Bundle();
                    extras.putInt("pos", position);
                    // For an adapter holding 12 items the title becomes "Recent Added (12)".
                    extras.putString("listname", "Recent Added" + "" + " (" + owner.sortAdapter.getItems().size() + ")");
                    extras.putParcelable("bean", bean);
                    extras.putParcelableArrayList("lists", owner.sortAdapter.getItems());
                    intent.putExtras(extras);
                    owner.startActivity(intent);
                } else if (actionType == 1) {
                    Toast.makeText(owner.getActivity(), "1111", Toast.LENGTH_SHORT).show();
                    owner.selectedVideo = bean;
                    // The panel toggle does not depend on which item is tapped. Visible becomes
                    // gone, and any other state becomes visible. The name line is still updated to
                    // the newly tapped bean even when the panel is being hidden.
                    if (owner.morePanel.getVisibility() != View.VISIBLE) {
                        owner.morePanel.setVisibility(View.VISIBLE);
                    } else {
                        owner.morePanel.setVisibility(View.GONE);
                    }
                    owner.moreNameText.setText(owner.selectedVideo.name);
                }
                break;
            default:
                // The default branch covers mode 0 and every value other than 1. It behaves like
                // mode 1 except that it uses landAdapter's items.
                if (actionType == 0) {
                    Intent intent = new Intent(owner.getActivity(), VideoPlayActivity.class);
                    Bundle extras = new Bundle();
                    extras.putInt("pos", position);
                    extras.putString("listname", "Recent Added" + "" + " (" + owner.landAdapter.getItems().size() + ")");
                    extras.putParcelable("bean", bean);
                    extras.putParcelableArrayList("lists", owner.landAdapter.getItems());
                    intent.putExtras(extras);
                    owner.startActivity(intent);
                } else if (actionType == 1) {
                    owner.selectedVideo = bean;
                    if (owner.morePanel.getVisibility() != View.VISIBLE) {
                        owner.morePanel.setVisibility(View.VISIBLE);
                    } else {
                        owner.morePanel.setVisibility(View.GONE);
                    }
                    owner.moreNameText.setText(owner.selectedVideo.name);
                }
                break;
        }
    }
}
