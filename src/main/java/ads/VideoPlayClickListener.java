/*
 * Serves as the click listener for many buttons and panels of VideoPlayActivity, with the action
 * fixed at construction choosing which branch of onClick runs. Branches close or toggle the
 * activity's panels, fill the details panel from the current video, share the current video's
 * content URI through a chooser, or close the failure panel and open FeedActivity. Branches 4 and
 * 5 read videoList at currentIndex, so they need currentIndex to be a valid position.
 */
package ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bramenex.video.videoplayer.FeedActivity;
import com.bramenex.video.videoplayer.VideoPlayActivity;
import com.bramenex.video.videoplayer.model.VideoBean;

import util.MediaFormat;

public final class VideoPlayClickListener implements View.OnClickListener {
    /**
     * 0 and 1 close the landscape playlist, 2 toggles brightness, 3 toggles volume, 4 toggles
     * details, 5 shares, 6 opens FeedActivity, and 7 or any other value closes the playlist.
     */
    public final int action;
    public final VideoPlayActivity activity;

    public VideoPlayClickListener(VideoPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoPlayActivity videoPlayActivity = this.activity;
        switch (this.action) {
            case 0:
                videoPlayActivity.landscapePlaylistPanel.setVisibility(View.GONE);
                return;
            case 1:
                videoPlayActivity.landscapePlaylistPanel.setVisibility(View.GONE);
                return;
            case 2:
                // Each toggle closes morePopup first; opening the brightness panel also hides
                // brightnessText.
                videoPlayActivity.morePopup.setVisibility(View.GONE);
                if (videoPlayActivity.brightnessPanel.getVisibility() == View.VISIBLE) {
                    videoPlayActivity.brightnessPanel.setVisibility(View.GONE);
                    return;
                } else {
                    videoPlayActivity.brightnessText.setVisibility(View.GONE);
                    videoPlayActivity.brightnessPanel.setVisibility(View.VISIBLE);
                    return;
                }
            case 3:
                videoPlayActivity.morePopup.setVisibility(View.GONE);
                // Same toggle as brightness, for the volume panel and volumeText.
                if (videoPlayActivity.volumePanel.getVisibility() == View.VISIBLE) {
                    videoPlayActivity.volumePanel.setVisibility(View.GONE);
                    return;
                } else {
                    videoPlayActivity.volumeText.setVisibility(View.GONE);
                    videoPlayActivity.volumePanel.setVisibility(View.VISIBLE);
                    return;
                }
            case 4:
                videoPlayActivity.morePopup.setVisibility(View.GONE);
                // A second press only closes the details panel, without refilling it.
                if (videoPlayActivity.detailPanel.getVisibility() == View.VISIBLE) {
                    videoPlayActivity.detailPanel.setVisibility(View.GONE);
                    return;
                }
                // Details always describe the item at currentIndex; size, time and duration must
                // parse as long.
                VideoBean videoBean = (VideoBean) videoPlayActivity.videoList.get(videoPlayActivity.currentIndex);
                if (videoBean != null) {
                    String name = videoBean.name;
                    // File extension, empty when the name has none
                    int dotIndex = name.lastIndexOf('.');
                    String extension = dotIndex != -1 ? name.substring(dotIndex, name.length()) : "";
                    videoPlayActivity.detailText1.setText(name);
                    videoPlayActivity.detailText2.setText(videoBean.path);
                    videoPlayActivity.detailText3.setText(MediaFormat.formatSize(Long.parseLong(videoBean.size)));
                    videoPlayActivity.detailText4.setText(MediaFormat.formatDate(Long.parseLong(videoBean.time)));
                    // For example, "clip.mp4" gives ".mp4", shown as "mp4".
                    videoPlayActivity.detailText5.setText(extension.replace(".", ""));
                    videoPlayActivity.detailText6.setText(MediaFormat.formatDuration(Long.parseLong(videoBean.duration)));
                    // The two track lines are fixed strings after the localized label, not read
                    // from the file.
                    videoPlayActivity.detailText7.setText(videoPlayActivity.getResources().getString(StringIds.video) + ",{mime=video/avc,language=und}");
                    videoPlayActivity.detailText8.setText(videoPlayActivity.getResources().getString(StringIds.audio) + ",{mime=audio/mp4a-latm,language=und}");
                }
                videoPlayActivity.detailPanel.setVisibility(View.VISIBLE);
                return;
            case 5:
                videoPlayActivity.morePopup.setVisibility(View.GONE);
                // The stored uri string of the current video is parsed and sent as the stream
                // extra.
                String uri = ((VideoBean) videoPlayActivity.videoList.get(videoPlayActivity.currentIndex)).uri;
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", Uri.parse(uri));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("video/*");
                    // setFlags replaces all earlier flags. That is why the read-URI grant is
                    // added again after NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    videoPlayActivity.startActivity(Intent.createChooser(intent, "Share Files"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while building or starting the chooser ends in a short toast and
                    // not a crash.
                    Toast.makeText(videoPlayActivity, "The shared file does not exist", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 6:
                // The failure panel is closed before FeedActivity is opened.
                videoPlayActivity.failPanel.setVisibility(View.GONE);
                videoPlayActivity.startActivity(new Intent(videoPlayActivity, FeedActivity.class));
                return;
            case 7:
                videoPlayActivity.playlistPanel.setVisibility(View.GONE);
                return;
            default:
                videoPlayActivity.playlistPanel.setVisibility(View.GONE);
                return;
        }
    }
}
