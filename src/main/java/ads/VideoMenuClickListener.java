/*
 * One listener is made per panel button, with the action fixed at construction. It acts on the
 * fragment's selectedVideo, which VideoItemListener sets. Depending on the action it hides the
 * more, details, rename or sort panel; deletes the video and refreshes the list; shares it by uri;
 * opens the rename panel; fills the details panel; or saves a new name to tbl_VIDEO and reloads
 * the list. Actions 2, 3 and 8 read selectedVideo without checking for null, so an item's more
 * action must have run first.
 */
package ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.view.View;

import com.bramenex.video.videoplayer.app.MyApp;
import com.bramenex.video.videoplayer.model.VideoBean;

import java.util.ArrayList;

import util.MediaFormat;

/**
 * Click handler for the more, details and rename panels of the video list.
 */
public final class VideoMenuClickListener implements View.OnClickListener {

    public final VideoListFragment owner;
    public final int action;

    public VideoMenuClickListener(VideoListFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                owner.morePanel.setVisibility(View.GONE);
                break;
            case 1:
                owner.detailPanel.setVisibility(View.GONE);
                break;
            case 2:
                owner.morePanel.setVisibility(View.GONE);
                // The delete goes through the cache manager before refreshVideos, so the refreshed
                // list no longer holds the removed video.
                MyApp.cacheManager.deleteVideo(owner.selectedVideo.id);
                owner.refreshVideos();
                break;
            case 3:
                // Sharing uses the bean's uri field, not its path.
                String path = owner.selectedVideo.uri;
                MediaFormat.shareVideo(owner.getActivity(), path);
                owner.morePanel.setVisibility(View.GONE);
                break;
            case 4:
                owner.renamePanel.setVisibility(View.VISIBLE);
                owner.morePanel.setVisibility(View.GONE);
                break;
            case 5:
                owner.morePanel.setVisibility(View.GONE);
                // This is the only action that tolerates a null selection. The details panel is
                // still shown in that case, with whatever text it held before.
                VideoBean bean = owner.selectedVideo;
                if (bean != null) {
                    String name = bean.name;
                    // Example: "clip.final.mp4" takes the text from the last dot, giving ".mp4",
                    // and the format line shows "mp4". A name with no dot gives an empty format.
                    int dot = name.lastIndexOf('.');
                    String ext = dot >= 0 ? name.substring(dot, name.length()) : "";
                    owner.detailText1.setText(name);
                    owner.detailText2.setText(bean.path);
                    // Size, time and duration are stored as numeric strings. Long.parseLong throws
                    // NumberFormatException if one is not numeric.
                    owner.detailText3.setText(MediaFormat.formatSize(Long.parseLong(bean.size)));
                    owner.detailText4.setText(MediaFormat.formatDate(Long.parseLong(bean.time)));
                    owner.detailText5.setText(ext.replace(".", ""));
                    owner.detailText6.setText(MediaFormat.formatDuration(Long.parseLong(bean.duration)));
                    // The video and audio track lines are fixed text added to localized labels,
                    // not values read from the file.
                    owner.detailText7.setText(owner.getResources().getString(StringIds.video)
                            + ",{mime=video/avc,language=und}");
                    owner.detailText8.setText(owner.getResources().getString(StringIds.audio)
                            + ",{mime=audio/mp4a-latm,language=und}");
                }
                owner.detailPanel.setVisibility(View.VISIBLE);
                break;
            case 6:
                owner.renamePanel.setVisibility(View.GONE);
                break;
            // Actions 6 and 7 both close the rename panel without saving anything.
            case 7:
                owner.renamePanel.setVisibility(View.GONE);
                break;
            case 8:
                // The name is trimmed first, so blank input saves nothing and leaves the rename
                // panel open.
                String rename = owner.renameEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(rename)) {
                    SQLiteOpenHelper dbHelper = MyApp.cacheManager;
                    String[] args2 = {owner.selectedVideo.id};
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("name", rename);
                    // Only the row whose defid equals the selected video's id is renamed.
                    db.update("tbl_VIDEO", values, "defid=?", args2);
                    // The old list object is emptied before the field is replaced by a fresh read
                    // from the cache manager. Both adapters are then given the new list.
                    owner.videoList.clear();
                    ArrayList dbList = owner.videoList = MyApp.cacheManager.getAllVideos();
                    owner.sortAdapter.setItems(dbList);
                    owner.landAdapter.setItems(owner.videoList);
                    owner.renamePanel.setVisibility(View.GONE);
                }
                break;
            // Every remaining action value hides the sort panel.
            default:
                owner.sortPanel.setVisibility(View.GONE);
                break;
        }
    }
}
