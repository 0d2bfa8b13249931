/*
 * Static helpers that turn raw numbers into display text and that call the system for sharing,
 * thumbnails and display size. The formatters use Locale.US, so decimal points and digits do not
 * change with the device language. shareVideo and getVideoThumbnail catch any exception, showing a
 * toast or returning null instead of throwing.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text for sizes, dates and durations, sharing, thumbnails and screen size, for every screen.
 */
public final class MediaFormat {

    /** Bytes as "512 B", "12.3 KB", "12.3 MB" or "1.2 GB". */
    public static String formatSize(double bytes) {
        // Each branch divides by the unit below its bound: 1536 bytes gives 1.5 KB and 4000 gives
        // 3.9 KB. Below 1024 the cast truncates instead of rounding.
        if (bytes < 1024) {
            return (long) bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024);
        }
        // 1024 * 1024 * 1024 is 1073741824, still inside int range; the comparison itself is done
        // in double.
        if (bytes < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.1f MB", bytes / (1024 * 1024));
        }
        return String.format(Locale.US, "%.1f GB", bytes / (1024 * 1024 * 1024));
    }

    /** Seconds since the epoch as the day "yyyy-MM-dd". */
    public static String formatDate(long seconds) {
        // Seconds are multiplied by 1000 because Date takes milliseconds; the day follows the
        // device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(seconds * 1000));
    }

    /** Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on. */
    public static String formatDuration(long millis) {
        // Partial seconds are dropped: 3723000 ms is 3723 s, which gives 1 h, 2 min, 3 s and the
        // text 01:02:03, while 5000 ms gives 00:05.
        long total = millis / 1000;
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static void shareVideo(Context context, String pathOrUri) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", Uri.parse(pathOrUri));
            intent.setType("video/*");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant lets the receiving app open a content uri passed in EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "Share Files"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "The shared file does not exist", Toast.LENGTH_SHORT).show();
        }
    }

    /** The media store's micro thumbnail of the video with this id, or null. */
    public static Bitmap getVideoThumbnail(Context context, int id) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Kind 3 is MediaStore's micro thumbnail size.
            return MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), id, 3, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
