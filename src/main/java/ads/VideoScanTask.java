/*
 * Scans MediaStore's external video table in doInBackground. Each row whose file still exists
 * becomes a VideoBean, and the ones whose id the cache does not hold yet are added to
 * MyApp.cacheManager. When the loop ends, or fails, it sends a message with what 1 and the
 * distinct folder names to the fragment's handler. fragment.getContext() is called from the
 * background thread, so the fragment must still be attached when the task runs.
 */
package ads;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.bramenex.video.videoplayer.app.MyApp;
import com.bramenex.video.videoplayer.model.VideoBean;

import java.io.File;
import java.util.ArrayList;

public final class VideoScanTask extends AsyncTask<Void, Void, Void> {
    public final VideoListFragment fragment;

    public VideoScanTask(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.os.AsyncTask
    public final Void doInBackground(Void[] params) {
        Cursor cursor = null;
        ArrayList<VideoBean> videos = new ArrayList<>();
        ArrayList<String> folderNames = new ArrayList<>();
        try {
            try {
                // Every column is requested (null projection), sorted by title.
                cursor = fragment.getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "title");
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    // Rows whose _data file no longer exists are skipped entirely: no folder name,
                    // no insert.
                    if (new File(path).exists()) {
                        // Name of the folder that directly contains the file
                        int lastSlash = path.lastIndexOf('/');
                        // Same folder rule as refreshVideos, e.g. "/sdcard/Movies/a.mp4" gives
                        // "Movies" and a path with fewer than two slashes gives "".
                        int folderStart = lastSlash != -1 ? path.lastIndexOf('/', lastSlash - 1) : -1;
                        if (folderStart != -1) {
                            folderStart++;
                        }
                        String folderName = folderStart != -1 ? path.substring(folderStart, lastSlash) : "";
                        if (!folderNames.contains(folderName)) {
                            folderNames.add(folderName);
                        }
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                        // The content URI is built from the row id and stored as a string for
                        // playing and sharing.
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                        String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        String resolution = cursor.getString(cursor.getColumnIndexOrThrow("resolution"));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                        // id, size, date and duration are stored as decimal strings that readers
                        // parse back to numbers.
                        VideoBean videoBean = new VideoBean("" + id, path, displayName, resolution, "" + size, "" + cursor.getLong(cursor.getColumnIndexOrThrow("date_modified")), "" + cursor.getLong(cursor.getColumnIndexOrThrow("duration")), folderName, contentUri.toString());
                        String idText = "" + id;
                        // The cache is checked by id string, so a video already cached is not
                        // inserted again on a rescan.
                        ArrayList<VideoBean> allVideos = MyApp.cacheManager.getAllVideos();
                        boolean known = false;
                        for (int i = 0; i < allVideos.size(); i++) {
                            VideoBean cached = allVideos.get(i);
                            if (cached.id.equals(idText)) {
                                known = true;
                                break;
                            }
                        }
                        if (!known) {
                            MyApp.cacheManager.insertVideo(videoBean);
                        }
                        videos.add(videoBean);
                    }
                }
            } catch (Exception e) {
                // A failure anywhere in the query or loop is printed, and the message below is
                // still sent with the names gathered so far.
                e.printStackTrace();
            }
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        Handler handler = fragment.handler;
        Message message = handler.obtainMessage();
        // what 1 marks a finished scan; obj carries only the folder-name list.
        message.what = 1;
        message.obj = folderNames;
        handler.sendMessage(message);
        return null;
    }
}
