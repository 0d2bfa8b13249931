package ads;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import app.videodb.VideoDatabaseHelper;

import com.bramenex.video.videoplayer.app.MyApp;
import com.bramenex.video.videoplayer.model.VideoBean;

import java.io.File;
import java.util.ArrayList;

/**
 * Scans MediaStore videos off the main thread, stores rows not yet cached in the database, and
 * posts the folder names to the fragment's handler.
 */
public final class VideoScanTask extends AsyncTask<Void, Void, Void> {
    public final VideoListFragment fragment;

    public VideoScanTask(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.os.AsyncTask
    public final Void doInBackground(Void[] voidArr) {
        VideoListFragment fragment = this.fragment;
        Cursor cursor = null;
        ArrayList<VideoBean> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        try {
            try {
                // Rows come sorted by title. A null cursor or a missing column throws inside the
                // try. The scan then stops, keeps what it collected so far, and still sends the
                // message below.
                cursor = fragment.getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "title");
                while (cursor.moveToNext()) {
                    String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    // Rows whose file is gone from disk are skipped, so they reach neither the
                    // list nor the database.
                    if (new File(string).exists()) {
                        // Name of the folder that directly contains the file
                        int lastIndexOf = string.lastIndexOf('/');
                        int lastIndexOf2 = lastIndexOf != -1 ? string.lastIndexOf('/', lastIndexOf - 1) : -1;
                        if (lastIndexOf2 != -1) {
                            lastIndexOf2++;
                        }
                        // Example: "/storage/emulated/0/Movies/a.mp4" yields "Movies". A path with
                        // fewer than two slashes, such as "/a.mp4", yields "", which is still
                        // added as a folder name.
                        String str = lastIndexOf2 != -1 ? string.substring(lastIndexOf2, lastIndexOf) : "";
                        // Each folder name appears once, in first-seen order.
                        if (!arrayList2.contains(str)) {
                            arrayList2.add(str);
                        }
                        long j = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                        Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, j);
                        String string2 = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        String string3 = cursor.getString(cursor.getColumnIndexOrThrow("resolution"));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                        VideoBean videoBean = new VideoBean("" + j, string, string2, string3, "" + size, "" + cursor.getLong(cursor.getColumnIndexOrThrow("date_modified")), "" + cursor.getLong(cursor.getColumnIndexOrThrow("duration")), str, withAppendedId.toString());
                        VideoDatabaseHelper videoDatabaseHelper = MyApp.cacheManager;
                        String str2 = "" + j;
                        ArrayList<VideoBean> allVideos = videoDatabaseHelper.getAllVideos();
                        boolean z = false;
                        for (int i = 0; i < allVideos.size(); i++) {
                            VideoBean videoBean2 = allVideos.get(i);
                            if (videoBean2.id.equals(str2)) {
                                z = true;
                                break;
                            }
                        }
                        if (!z) {
                            MyApp.cacheManager.insertVideo(videoBean);
                        }
                        arrayList.add(videoBean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // This message is sent on every run, even after a failure. With what = 1 it carries only
        // the folder-name list, not the VideoBean list.
        Handler handler = fragment.handler;
        Message obtainMessage = handler.obtainMessage();
        obtainMessage.what = 1;
        obtainMessage.obj = arrayList2;
        handler.sendMessage(obtainMessage);
        return null;
    }
}
