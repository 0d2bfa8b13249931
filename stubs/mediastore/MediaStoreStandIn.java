// Stand-in for the device's media store, used only where no device is (the start command and tests
// under Robolectric register it for the "media" authority). It answers the app's video queries with
// the video files of one folder: size and date from the file, ids by name order, and for the ISO base
// media format (mp4, m4v, mov, 3gp) length and resolution read from its header, as a device's store reads them.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
            Object[] header = readHeader(file);
            cursor.addRow(new Object[]{id, file.getAbsolutePath(), name, name.replaceAll("\\.[^.]*$", ""), header[1], file.length(), file.lastModified() / 1000, header[0]});
        }
        return cursor;
    }

    /**
     * The length in ms (moov/mvhd duration * 1000 / timescale) and "WIDTHxHEIGHT" (the 16.16 size of
     * the first trak/tkhd that has one) of an ISO base media file; 0 and null for any other file, or a
     * header that can't be read.
     */
    static Object[] readHeader(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            ByteBuffer moov = null;
            for (long at = 0, size; moov == null && at + 8 <= in.length(); at += size) {
                in.seek(at);
                size = in.readInt() & 0xffffffffL;
                byte[] type = new byte[4];
                in.readFully(type);
                size = size == 1 ? in.readLong() : size == 0 ? in.length() - at : size;
                if (size < in.getFilePointer() - at) {
                    break;
                }
                if ("moov".equals(new String(type, StandardCharsets.US_ASCII))) {
                    moov = ByteBuffer.allocate((int) (size - (in.getFilePointer() - at)));
                    in.readFully(moov.array());
                }
            }
            ByteBuffer mvhd = boxes(moov, "mvhd").get(0);
            int version = mvhd.get();
            mvhd.position(version == 1 ? 20 : 12);
            long timescale = mvhd.getInt() & 0xffffffffL;
            long length = (version == 1 ? mvhd.getLong() : mvhd.getInt() & 0xffffffffL) * 1000 / timescale;
            for (ByteBuffer trak : boxes(moov, "trak")) {
                for (ByteBuffer tkhd : boxes(trak, "tkhd")) {
                    tkhd.position(tkhd.get() == 1 ? 88 : 76);
                    int width = tkhd.getInt() >>> 16, height = tkhd.getInt() >>> 16;
                    if (width > 0 && height > 0) {
                        return new Object[]{length, width + "x" + height};
                    }
                }
            }
            return new Object[]{length, null};
        } catch (IOException | RuntimeException e) {
            return new Object[]{0L, null};
        }
    }

    /** The payloads of the boxes of this type directly inside data. */
    private static List<ByteBuffer> boxes(ByteBuffer data, String type) {
        List<ByteBuffer> found = new ArrayList<>();
        data = data.duplicate();
        while (data.remaining() >= 8) {
            int start = data.position();
            long size = data.getInt() & 0xffffffffL;
            byte[] name = new byte[4];
            data.get(name);
            size = size == 1 ? data.getLong() : size == 0 ? data.limit() - start : size;
            if (size < data.position() - start || size > data.limit() - start) {
                break;
            }
            if (type.equals(new String(name, StandardCharsets.US_ASCII))) {
                found.add(data.slice().limit((int) (start + size - data.position())));
            }
            data.position((int) (start + size));
        }
        return found;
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
