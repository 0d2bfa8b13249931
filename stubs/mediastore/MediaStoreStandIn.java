// Stand-in for the device's media store, used only where no device is (the start command and tests
// under Robolectric register it for the "media" authority). It answers the app's video queries with
// the video files of one folder: size and date from the file, ids by name order, duration unknown (0).
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;

public final class MediaStoreStandIn extends ContentProvider {
    public static File folder;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_display_name", "title", "resolution", "_size", "date_modified", "duration"});
        File[] files = folder == null ? null : folder.listFiles((dir, name) -> name.matches("(?i).+\\.(mp4|mkv|avi|mov|3gp|webm|m4v|ts)"));
        if (files == null || !uri.getPath().contains("video")) {
            return cursor;
        }
        Arrays.sort(files);
        for (int i = 0; i < files.length; i++) {
            String id = String.valueOf(i + 1);
            if ("_id=?".equals(selection) && !id.equals(selectionArgs[0])) {
                continue;
            }
            File file = files[i];
            String name = file.getName();
            cursor.addRow(new Object[]{id, file.getAbsolutePath(), name, name.replaceAll("\\.[^.]*$", ""), null, file.length(), file.lastModified() / 1000, 0});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
