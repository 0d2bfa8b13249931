/*
 * One click handler class serves the folder screen's popups, with the action chosen by the mode
 * passed at construction. It reads and writes FolderListActivity's fields directly. delete, share,
 * details and rename act on selectedVideo, which FolderVideoItemListener sets before the more
 * popup opens. Delete and rename change the cache database through MyApp.cacheManager and reload
 * the folder's list by the folder name shown in nameText. They then give the new list to both the
 * portrait and landscape adapters, so the two stay in step.
 */
package ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;

import com.bramenex.video.videoplayer.FolderListActivity;
import com.bramenex.video.videoplayer.app.MyApp;
import com.bramenex.video.videoplayer.model.VideoBean;
import util.MediaFormat;

public final class FolderClickListener implements View.OnClickListener {
    public final int mode;
    public final FolderListActivity activity;

    public FolderClickListener(FolderListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FolderListActivity folderListActivity = this.activity;
        switch (mode) {
            case 0:
                folderListActivity.morePopup.setVisibility(View.GONE);
                break;
            case 1:
                folderListActivity.detailPopup.setVisibility(View.GONE);
                break;
            case 2:
                folderListActivity.morePopup.setVisibility(View.GONE);
                // Deletes by the selected video's id, then reloads the folder from the cache
                // instead of removing the item from the in-memory list.
                MyApp.cacheManager.deleteVideo(folderListActivity.selectedVideo.id);
                folderListActivity.videos.clear();
                folderListActivity.videos = MyApp.cacheManager.getVideosByFolder(folderListActivity.nameText.getText().toString());
                double totalSize = 0.0d;
                for (int i = 0; i < folderListActivity.videos.size(); i++) {
                    // Size strings are summed as doubles, e.g. sizes "1024" and "2048" total
                    // 3072.0 before formatSize turns the total into text. A size that is not
                    // numeric throws NumberFormatException.
                    totalSize += Double.parseDouble(((VideoBean) folderListActivity.videos.get(i)).size);
                }
                String sizeText = MediaFormat.formatSize(totalSize);
                // The summary reads like "3 videos,<size>", with no space after the comma.
                folderListActivity.numText.setText(folderListActivity.videos.size() + " videos," + sizeText);
                folderListActivity.portraitAdapter.setItems(folderListActivity.videos);
                folderListActivity.landscapeAdapter.setItems(folderListActivity.videos);
                break;
            case 3:
                MediaFormat.shareVideo(folderListActivity, folderListActivity.selectedVideo.uri);
                folderListActivity.morePopup.setVisibility(View.GONE);
                break;
            case 4:
                folderListActivity.renameLayout.setVisibility(View.VISIBLE);
                folderListActivity.morePopup.setVisibility(View.GONE);
                break;
            case 5:
                folderListActivity.morePopup.setVisibility(View.GONE);
                VideoBean videoBean = folderListActivity.selectedVideo;
                // Without a selected video the details popup still opens, showing whatever the
                // detail fields held before.
                if (videoBean != null) {
                    String name = videoBean.name;
                    // The format runs from the last dot, so "clip.final.mp4" shows as "mp4". A name
                    // without a dot gives an empty format.
                    int dot = name.lastIndexOf('.');
                    String extension = dot >= 0 ? name.substring(dot, name.length()) : "";
                    folderListActivity.detailText1.setText(name);
                    folderListActivity.detailText2.setText(videoBean.path);
                    // size, time and duration must hold whole numbers here, since Long.parseLong
                    // throws on anything else, including a decimal point.
                    folderListActivity.detailText3.setText(MediaFormat.formatSize(Long.parseLong(videoBean.size)));
                    folderListActivity.detailText4.setText(MediaFormat.formatDate(Long.parseLong(videoBean.time)));
                    folderListActivity.detailText5.setText(extension.replace(".", ""));
                    folderListActivity.detailText6.setText(MediaFormat.formatDuration(Long.parseLong(videoBean.duration)));
                    // The track lines are fixed text after the localized label, not read from the
                    // file.
                    folderListActivity.detailText7.setText(folderListActivity.getResources().getString(StringIds.video) + ",{mime=video/avc,language=und}");
                    folderListActivity.detailText8.setText(folderListActivity.getResources().getString(StringIds.audio) + ",{mime=audio/mp4a-latm,language=und}");
                }
                folderListActivity.detailPopup.setVisibility(View.VISIBLE);
                break;
            case 6:
                // Modes 6 and 7 both close the rename box without saving.
                folderListActivity.renameLayout.setVisibility(View.GONE);
                break;
            case 7:
                folderListActivity.renameLayout.setVisibility(View.GONE);
                break;
            case 8:
                String newName = folderListActivity.renameEditText.getText().toString().trim();
                // A blank or whitespace-only name does nothing and leaves the rename box open.
                if (!TextUtils.isEmpty(newName)) {
                    SQLiteDatabase database = MyApp.cacheManager.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("name", newName);
                    // Only the name column of the tbl_VIDEO row whose defid equals the selected id
                    // is updated.
                    database.update("tbl_VIDEO", values, "defid=?", new String[]{folderListActivity.selectedVideo.id});
                    folderListActivity.videos.clear();
                    folderListActivity.videos = MyApp.cacheManager.getVideosByFolder(folderListActivity.nameText.getText().toString());
                    folderListActivity.portraitAdapter.setItems(folderListActivity.videos);
                    folderListActivity.landscapeAdapter.setItems(folderListActivity.videos);
                    folderListActivity.renameLayout.setVisibility(View.GONE);
                }
                break;
            default:
                // Any mode above 8 closes the sort popup.
                folderListActivity.sortPopup.setVisibility(View.GONE);
                break;
        }
    }
}
