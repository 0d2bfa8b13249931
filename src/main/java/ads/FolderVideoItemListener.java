/*
 * Routes taps on a folder's video items, and both entry points end in one handler. Action 0 starts
 * VideoPlayActivity with the tapped video, its position and the whole adapter list. Action 1 makes
 * that video selectedVideo and toggles the more popup. Any other action is ignored. The video
 * selected here is the one FolderClickListener later deletes, shares, renames or describes.
 */
package ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bramenex.video.videoplayer.FolderListActivity;
import com.bramenex.video.videoplayer.VideoPlayActivity;
import app.videolist.VideoActionListener;
import app.videolist.VideoItemCallback;
import com.bramenex.video.videoplayer.model.VideoBean;

/**
 * Item callback for the folder screen. Mode 0 reads portraitAdapter's list; any other mode
 * reads landscapeAdapter's.
 */
public final class FolderVideoItemListener implements VideoItemCallback, VideoActionListener {
    public final int mode;
    public final FolderListActivity activity;

    /**
     * mode never changes after construction, so one instance always reads the same adapter.
     */
    public FolderVideoItemListener(FolderListActivity folderListActivity, int mode) {
        this.mode = mode;
        this.activity = folderListActivity;
    }

    /** VideoItemCallback's entry, with the same actions as onVideoAction. */
    @Override
    public final void playVideo(VideoBean videoBean, int position, int action) {
        onVideoAction(videoBean, position, action);
    }

    @Override
    public final void onVideoAction(VideoBean videoBean, int position, int actionId) {
        FolderListActivity folderListActivity = this.activity;
        switch (this.mode) {
            case 0: {
                if (actionId != 0) {
                    if (actionId == 1) {
                        // The video is stored before the toggle, so the popup's buttons act on it
                        // even when this tap closes the popup.
                        folderListActivity.selectedVideo = videoBean;
                        // A tap on a second item while the popup is open closes the popup instead
                        // of moving it; the selection and the shown name still switch to the new
                        // item.
                        if (folderListActivity.morePopup.getVisibility() == View.VISIBLE) {
                            folderListActivity.morePopup.setVisibility(View.GONE);
                        } else {
                            folderListActivity.morePopup.setVisibility(View.VISIBLE);
                        }
                        folderListActivity.moreName.setText(folderListActivity.selectedVideo.name);
                        return;
                    }
                    return;
                }
                // The position is passed unchanged, alongside the list the tap came from.
                Intent intent = new Intent(folderListActivity, VideoPlayActivity.class);
                Bundle bundle = new Bundle();
                // Extras for VideoPlayActivity: "pos" is position, "listname" is the folder name
                // plus count (e.g. "Camera (12)"), "bean" is the tapped video and "lists" is the
                // adapter's full list.
                bundle.putInt("pos", position);
                bundle.putString("listname", folderListActivity.nameText.getText().toString() + " (" + folderListActivity.portraitAdapter.getItems().size() + ")");
                bundle.putParcelable("bean", videoBean);
                // putParcelableArrayList takes an ArrayList, so getItems returns one, and the
                // beans travel as Parcelables.
                bundle.putParcelableArrayList("lists", folderListActivity.portraitAdapter.getItems());
                intent.putExtras(bundle);
                folderListActivity.startActivity(intent);
                return;
            }
            default: {
                if (actionId != 0) {
                    if (actionId == 1) {
                        // Same toggle as in mode 0; only the play path differs between the modes.
                        folderListActivity.selectedVideo = videoBean;
                        if (folderListActivity.morePopup.getVisibility() == View.VISIBLE) {
                            folderListActivity.morePopup.setVisibility(View.GONE);
                        } else {
                            folderListActivity.morePopup.setVisibility(View.VISIBLE);
                        }
                        folderListActivity.moreName.setText(folderListActivity.selectedVideo.name);
                        return;
                    }
                    return;
                }
                // Same as mode 0, except that the count and list come from landscapeAdapter.
                Intent intent = new Intent(folderListActivity, VideoPlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("pos", position);
                bundle.putString("listname", folderListActivity.nameText.getText().toString() + " (" + folderListActivity.landscapeAdapter.getItems().size() + ")");
                bundle.putParcelable("bean", videoBean);
                bundle.putParcelableArrayList("lists", folderListActivity.landscapeAdapter.getItems());
                intent.putExtras(bundle);
                folderListActivity.startActivity(intent);
                return;
            }
        }
    }
}
