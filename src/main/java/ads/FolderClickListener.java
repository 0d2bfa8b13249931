package ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.view.View;

import com.bramenex.video.videoplayer.FolderListActivity;
import com.bramenex.video.videoplayer.app.MyApp;
import com.bramenex.video.videoplayer.model.VideoBean;
import com.bramenex.video.videoplayer.util.MediaFormat;

/**
 * One click handler for the folder screen's panels. Modes 0–8 pick an action; any other value
 * closes the sort panel.
 */
public final class FolderClickListener implements View.OnClickListener {
    public final int mode;
    public final FolderListActivity activity;

    public FolderClickListener(FolderListActivity folderListActivity, int i) {
        this.mode = i;
        this.activity = folderListActivity;
    }

    @Override
    public final void onClick(View view) {
        FolderListActivity folderListActivity = this.activity;
        switch (mode) {
            case 0:
                folderListActivity.morePanel.setVisibility(8);
                break;
            case 1:
                folderListActivity.detailPanel.setVisibility(8);
                break;
            case 2:
                folderListActivity.morePanel.setVisibility(8);
                // After the delete, the list is queried again by the folder name shown on screen,
                // so the count and adapters drop the removed video.
                MyApp.cacheManager.deleteVideo(folderListActivity.selectedVideo.id);
                folderListActivity.videoList.clear();
                folderListActivity.videoList = MyApp.cacheManager.queryVideos(folderListActivity.folderNameText.getText().toString());
                double d = 0.0d;
                // Each size is a numeric string; Double.parseDouble throws on null or non-numeric
                // text. Example: "1048576" and "2097152" sum to 3145728.
                for (int i = 0; i < folderListActivity.videoList.size(); i++) {
                    d += Double.parseDouble(((VideoBean) folderListActivity.videoList.get(i)).size);
                }
                String formatSize = MediaFormat.formatSize(d);
                // Shows the count, " videos," and the formatted total, with no space after the
                // comma.
                folderListActivity.countText.setText(folderListActivity.videoList.size() + " videos," + formatSize);
                // Both adapters receive the same list instance.
                folderListActivity.fileAdapter.setData(folderListActivity.videoList);
                folderListActivity.landAdapter.setData(folderListActivity.videoList);
                break;
            case 3:
                MediaFormat.shareVideo(folderListActivity, folderListActivity.selectedVideo.uri);
                folderListActivity.morePanel.setVisibility(8);
                break;
            case 4:
                folderListActivity.renamePanel.setVisibility(0);
                folderListActivity.morePanel.setVisibility(8);
                break;
            case 5:
                folderListActivity.morePanel.setVisibility(8);
                VideoBean videoBean = folderListActivity.selectedVideo;
                if (videoBean != null) {
                    String str = videoBean.name;
                    // The format runs from the first dot, so "clip.final.mp4" shows as "finalmp4".
                    // The name must contain a dot, or substring throws.
                    String substring = str.substring(str.indexOf('.'), str.length());
                    folderListActivity.detailNameText.setText(str);
                    folderListActivity.detailPathText.setText(videoBean.path);
                    // Size, date and duration are stored as strings and must parse as long.
                    folderListActivity.detailSizeText.setText(MediaFormat.formatSize(Long.parseLong(videoBean.size)));
                    folderListActivity.detailDateText.setText(MediaFormat.formatDate(Long.parseLong(videoBean.date)));
                    folderListActivity.detailFormatText.setText(substring.replace(".", ""));
                    folderListActivity.detailDurationText.setText(MediaFormat.formatDuration(Long.parseLong(videoBean.duration)));
                    // The codec lines are fixed text and are not read from the file.
                    folderListActivity.detailVideoText.setText(folderListActivity.getResources().getString(StringIds.video) + ",{mime=video/avc,language=und}");
                    folderListActivity.detailAudioText.setText(folderListActivity.getResources().getString(StringIds.audio) + ",{mime=audio/mp4a-latm,language=und}");
                }
                // The panel opens even with no selected video and then keeps whatever it showed
                // before.
                folderListActivity.detailPanel.setVisibility(0);
                break;
            case 6:
                folderListActivity.renamePanel.setVisibility(8);
                break;
            case 7:
                folderListActivity.renamePanel.setVisibility(8);
                break;
            case 8:
                // Blank or whitespace-only names are ignored, and the rename panel stays open.
                String trim = folderListActivity.renameInput.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    SQLiteOpenHelper cacheManager = MyApp.cacheManager;
                    String str2 = folderListActivity.selectedVideo.id;
                    SQLiteDatabase writableDatabase = cacheManager.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("name", trim);
                    // Only the name column of the row whose defid equals the selected video's id
                    // changes here.
                    writableDatabase.update("tbl_VIDEO", contentValues, "defid=?", new String[]{str2});
                    folderListActivity.videoList.clear();
                    folderListActivity.videoList = MyApp.cacheManager.queryAll();
                    folderListActivity.fileAdapter.setData(folderListActivity.videoList);
                    folderListActivity.landAdapter.setData(folderListActivity.videoList);
                    folderListActivity.renamePanel.setVisibility(8);
                }
                break;
            default:
                folderListActivity.sortPanel.setVisibility(8);
                break;
        }
    }
}
