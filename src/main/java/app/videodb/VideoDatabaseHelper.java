/*
 * Keeps a SQLite store of the video library and of watch history in two tables of identical
 * layout. Both writes map a VideoBean to columns through putColumns, and the three readers run the
 * same row loop that turns each row back into a VideoBean, differing only in table and filter.
 * History writes replace any earlier row for the same defid and stamp the time in seconds.
 */
package app.videodb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bramenex.video.videoplayer.model.VideoBean;

import java.util.ArrayList;

public final class VideoDatabaseHelper extends SQLiteOpenHelper {
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Every column but id is TEXT, so sizes, times and durations are stored and returned as
        // strings; defid holds the bean's own id, separate from the autoincrement key, and def3
        // holds its uri.
        db.execSQL("create table tbl_VIDEO(id INTEGER PRIMARY KEY AUTOINCREMENT, defid TEXT, name TEXT, videopath TEXT, folder TEXT, size TEXT, time TEXT, resolution TEXT, duration TEXT, def3 TEXT)");
        // Same layout as tbl_VIDEO so putColumns and the shared row reading serve both tables.
        db.execSQL("create table tbl_his(id INTEGER PRIMARY KEY AUTOINCREMENT, defid TEXT, name TEXT, videopath TEXT, folder TEXT, size TEXT, time TEXT, resolution TEXT, duration TEXT, def3 TEXT)");
    }

    /**
     * Left empty, so a higher version passed to the constructor leaves existing tables as they
     * are; onCreate runs only for a database that does not yet exist.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Removes every tbl_VIDEO row whose defid matches; String.valueOf turns a null id into the
     * string "null", and any SQLite error is printed and swallowed, so callers get no result.
     */
    public final void deleteVideo(String id) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.delete("tbl_VIDEO", "defid=?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No duplicate check: inserting the same video twice gives two rows with the same defid, and
     * deleteVideo later removes both.
     */
    public final void insertVideo(VideoBean video) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        putColumns(values, video);
        db.insert("tbl_VIDEO", null, values);
    }

    /** Puts the video's fields into the columns both tables share. */
    private static void putColumns(ContentValues values, VideoBean video) {
        // Column mapping: defid takes video.id, videopath takes video.path and def3 takes
        // video.uri; the readers reverse this mapping.
        values.put("defid", video.id);
        values.put("name", video.name);
        values.put("videopath", video.path);
        values.put("folder", video.folder);
        values.put("size", video.size);
        values.put("time", video.time);
        values.put("resolution", video.resolution);
        values.put("duration", video.duration);
        values.put("def3", video.uri);
    }

    /**
     * Writes a video that starts playing to tbl_his, in place of an earlier row of the same defid.
     * time is when it was watched, in seconds like the scanned date_modified.
     */
    public final void insertHistory(VideoBean video) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting first keeps at most one history row per defid; the re-added row gets a new,
        // higher autoincrement id.
        db.delete("tbl_his", "defid=?", new String[]{video.id});
        ContentValues values = new ContentValues();
        putColumns(values, video);
        // Overwrites the time putColumns wrote, since a later put on the same key replaces it;
        // integer division drops milliseconds, so 90,500 ms is stored as 90.
        values.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        db.insert("tbl_his", null, values);
    }

    /**
     * Returns a VideoBean for each readable tbl_VIDEO row; an empty table or a failed query yields
     * an empty list rather than null.
     */
    public final ArrayList getAllVideos() {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase db = getReadableDatabase();
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM tbl_VIDEO", null);
            // moveToFirst is false for an empty result, which skips the do-while so no row is read
            // that is not there.
            if (cursor.moveToFirst()) {
                do {
                    // Per-row catch: a row whose columns cannot be read is skipped and the loop
                    // moves on to the next one.
                    try {
                        String defidValue = cursor.getString(cursor.getColumnIndex("defid"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String path = cursor.getString(cursor.getColumnIndex("videopath"));
                        String folder = cursor.getString(cursor.getColumnIndex("folder"));
                        String size = cursor.getString(cursor.getColumnIndex("size"));
                        String time = cursor.getString(cursor.getColumnIndex("time"));
                        String resolution = cursor.getString(cursor.getColumnIndex("resolution"));
                        String duration = cursor.getString(cursor.getColumnIndex("duration"));
                        String def3 = cursor.getString(cursor.getColumnIndex("def3"));
                        // Constructor order differs from column order: id, path, name, resolution,
                        // size, time, duration, folder, uri.
                        VideoBean videoBean = new VideoBean(defidValue, path, name, resolution, size, time, duration, folder, def3);
                        arrayList.add(videoBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Reads tbl_his the same way as getAllVideos; time here is the seconds stamp written by
     * insertHistory.
     */
    public final ArrayList getWatchHistory() {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase db = getReadableDatabase();
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM tbl_his", null);
            if (cursor.moveToFirst()) {
                do {
                    try {
                        String defidValue = cursor.getString(cursor.getColumnIndex("defid"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String path = cursor.getString(cursor.getColumnIndex("videopath"));
                        String folder = cursor.getString(cursor.getColumnIndex("folder"));
                        String size = cursor.getString(cursor.getColumnIndex("size"));
                        String time = cursor.getString(cursor.getColumnIndex("time"));
                        String resolution = cursor.getString(cursor.getColumnIndex("resolution"));
                        String duration = cursor.getString(cursor.getColumnIndex("duration"));
                        String def3 = cursor.getString(cursor.getColumnIndex("def3"));
                        VideoBean videoBean = new VideoBean(defidValue, path, name, resolution, size, time, duration, folder, def3);
                        arrayList.add(videoBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Binding the folder as an argument gives an exact text match; a null name becomes the string
     * "null", so it never matches rows whose folder is SQL NULL.
     */
    public final ArrayList getVideosByFolder(String folderName) {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase db = getReadableDatabase();
        String queryStr = "SELECT * FROM tbl_VIDEO WHERE folder=?";
        try {
            Cursor cursor = db.rawQuery(queryStr, new String[]{String.valueOf(folderName)});
            if (cursor.moveToFirst()) {
                do {
                    try {
                        String defidValue = cursor.getString(cursor.getColumnIndex("defid"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String path = cursor.getString(cursor.getColumnIndex("videopath"));
                        String folder = cursor.getString(cursor.getColumnIndex("folder"));
                        String size = cursor.getString(cursor.getColumnIndex("size"));
                        String time = cursor.getString(cursor.getColumnIndex("time"));
                        String resolution = cursor.getString(cursor.getColumnIndex("resolution"));
                        String duration = cursor.getString(cursor.getColumnIndex("duration"));
                        String def3 = cursor.getString(cursor.getColumnIndex("def3"));
                        VideoBean videoBean = new VideoBean(defidValue, path, name, resolution, size, time, duration, folder, def3);
                        arrayList.add(videoBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * name and version go to SQLiteOpenHelper, which calls onUpgrade when a stored database has a
     * lower version than this one.
     */
    public VideoDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }
}
