package com.bramenex.video.videoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedList;

import ads.ViewIds;

import mediastore.MediaStoreStandIn;

/**
 * The start command (see README): Robolectric is the host. It launches the manifest's launcher
 * activity and follows the app as it routes itself, bringing up each activity that the app starts
 * and granting the storage permission when the app asks, as a user would. It prints the screen
 * reached and its texts and writes target/start-screen.png. -Dstart.folder=DIR makes the media
 * store stand-in list the video files of DIR, which play for the length it reads; -Dstart.taps=ID,ID...
 * taps those views (ads.ViewIds names) in turn as a user would, each once it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String folder = System.getProperty("start.folder", "");
        if (!folder.isEmpty()) {
            MediaStoreStandIn.folder = new File(folder);
            Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
            // The host's part for playback: Robolectric's media player plays a video, by its path or
            // its uri, for the length the media store reads from its file; other sources get its error.
            ShadowMediaPlayer.setMediaInfoProvider(source -> {
                try (Cursor row = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
                    while (row.moveToNext()) {
                        int length = row.getInt(row.getColumnIndexOrThrow("duration"));
                        String uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getLong(0)).toString();
                        if (length > 0 && (source.equals(DataSource.toDataSource(row.getString(1))) || source.equals(DataSource.toDataSource(uri)))) {
                            return new ShadowMediaPlayer.MediaInfo(length, 0);
                        }
                    }
                }
                return null;
            });
        }
        ActivityController<? extends Activity> current = Robolectric.buildActivity(SplashActivity.class).setup();
        System.out.println("started: " + SplashActivity.class.getSimpleName());
        ShadowActivity.PermissionsRequest answered = null;
        LinkedList<String> taps = new LinkedList<>(Arrays.asList(System.getProperty("start.taps", "").split(",")));
        taps.remove("");
        for (int step = 0; step < 60; step++) {
            settle();
            View tap = taps.isEmpty() ? null : current.get().findViewById(ViewIds.class.getField(taps.peek()).getInt(null));
            if (tap != null && tap.isShown()) {
                tap.performClick();
                System.out.println("tapped: " + taps.remove());
                continue;
            }
            ShadowActivity.PermissionsRequest request = shadowOf(current.get()).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                current.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                System.out.println("granted: " + String.join(", ", request.requestedPermissions));
                continue;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                continue;
            }
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("not hosted: " + next);
                continue;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current.pause();
            ActivityController<? extends Activity> previous = current;
            current = Robolectric.buildActivity(type, next).setup();
            previous.stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
            System.out.println("started: " + type.getSimpleName());
        }
        Activity screen = current.get();
        View root = screen.getWindow().getDecorView();
        System.out.println("screen reached: " + screen.getClass().getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** Runs the main looper for a while and gives the app's background threads time to post. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
