/*
 * Tracks the most recently started activity, and each time the whole process comes to the
 * foreground it opens WelcomeActivity over that activity. It does not when ads are switched off in
 * preferences, when an excluded screen is current, or when an AdConfig flag says an ad is showing
 * or loading or the start should be skipped. onCreate sets this up: it records whether this is the
 * first launch, registers for activity callbacks, builds the video database helper and player
 * backend, and subscribes to process lifecycle events.
 */
package com.bramenex.video.videoplayer.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.videodb.VideoDatabaseHelper;

import app.ads.AdConfig;

import com.bramenex.video.videoplayer.LanguageSelectActivity;
import com.bramenex.video.videoplayer.ScreenNativeActivity;
import com.bramenex.video.videoplayer.SplashActivity;
import com.bramenex.video.videoplayer.WelcomeActivity;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import base.BaseApplication;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import util.Checks;

public class MyApp extends BaseApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set in onCreate and static so other code can reach the application object.
     */
    public static MyApp instance;

    /**
     * Stays null if its construction in onCreate throws, because that exception is only printed.
     */
    public static VideoDatabaseHelper cacheManager;

    /**
     * Starts true and becomes false in onCreate once an earlier process has already cleared the
     * stored first-run flag.
     */
    public static boolean isFirstLaunch = true;
    /**
     * Last started activity, used as the parent for launching WelcomeActivity. It is cleared only
     * when that same activity is destroyed, so a newer one is not wiped.
     */
    public Activity currentActivity;
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public final void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public final void onActivityPaused(Activity activity) {
    }

    public final void onActivityResumed(Activity activity) {
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public final void onActivityStarted(Activity activity) {
        // While AdConfig.skipNextStart is set, the previously recorded activity stays in place.
        if (!AdConfig.skipNextStart)
            currentActivity = activity;
    }

    public final void onActivityStopped(Activity activity) {
    }

    public final void onCreate() {
        super.onCreate();
        SharedPreferences sharedPreferences = getSharedPreferences("calculator.currencyconverter.tipcalculator.unitconverter.free1", Context.MODE_PRIVATE);
        // Defaults to true, so the first process writes false and keeps isFirstLaunch true, and
        // each later process takes the else branch.
        if (sharedPreferences.getBoolean("is_first_program", true)) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Checks.checkNotNullExpressionValue(edit, "editor");
            edit.putBoolean("is_first_program", false);
            edit.apply();
        } else {
            isFirstLaunch = false;
        }
        Log.e("--是否首次进程--", isFirstLaunch + "");
        registerActivityLifecycleCallbacks(this);
        instance = this;


        // Database and player setup share one try block, so a failure building the helper also
        // skips setPlayManager.
        try {
            cacheManager = new VideoDatabaseHelper(getApplicationContext(), "video", null, 1);
            PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ON_START from ProcessLifecycleOwner fires when the app as a whole becomes visible, not
        // for each activity, and it drives onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        SharedPreferences sharedPreferences = getSharedPreferences("calculator.currencyconverter.tipcalculator.unitconverter.free1", Context.MODE_PRIVATE);
        boolean isLoadAd = sharedPreferences.getBoolean("is_load_ad", true);
        if (isLoadAd) {
            // These screens are skipped so the welcome ad screen is not stacked on top of them.
            if (currentActivity instanceof SplashActivity
                    || currentActivity instanceof LanguageSelectActivity
                    || currentActivity instanceof ScreenNativeActivity) {
                return;
            }

            if (AdConfig.isShowing || AdConfig.skipNextStart|| AdConfig.isAppOpenAdLoading) {
                return;
            }

            if (currentActivity != null) {
                Intent intent = new Intent(currentActivity, WelcomeActivity.class);
                // NEW_TASK is needed because startActivity is called on the Application context,
                // not on an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                // Together with NO_ANIMATION, the zero transition makes the welcome screen appear
                // without any animation.
                currentActivity.overridePendingTransition(0, 0);
            }
        }
    }

}
