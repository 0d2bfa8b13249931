/*
 * Runs at launch to start the Mobile Ads SDK, load the splash interstitial and the language-page
 * native ad, and then route once to the next screen. initListeners initializes the SDK with
 * SplashInitListener, and initAds starts whichever ads are enabled. openNextScreen is the single
 * exit, guarded by AdConfig.splashNavigated, which initViews resets for each new splash.
 * fetchRemoteConfig requests remote settings, and its result goes to RemoteConfigListener.
 */
package com.bramenex.video.videoplayer;

import util.Checks;

import referrer.ReferrerClient;

import ads.BaseActivity;
import ads.InterstitialLoadCallback;
import ads.LayoutIds;
import ads.RemoteConfigListener;
import ads.SplashAdCallback;
import ads.SplashInitListener;
import ads.StringIds;

import app.ads.AdConfig;
import app.ads.InterstitialLoader;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class SplashActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public boolean nativeLoadComplete = false;
    public ReferrerClient referrerClient;

    public static void fetchRemoteConfig(SplashActivity activity) {
        // A 10-second minimum interval lets values be fetched again on almost every launch.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10L).build();
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(settings);
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(activity, new RemoteConfigListener(activity));
        // A second fetch follows fetchAndActivate; its result is not observed here.
        FirebaseRemoteConfig.getInstance().fetch();
    }

    // Opens the language page on first entry, otherwise the main page or the guide
    public static void openNextScreen(SplashActivity activity) {
        // The splash routes once, whichever load ends first.
        if (AdConfig.splashNavigated) {
            return;
        }
        // The flag is set before any activity starts, so a second caller stops at the guard above.
        AdConfig.splashNavigated = true;
        // lang_enter defaults to true, so a fresh install sees the language page first.
        boolean langEnter = activity.adManager.prefs.getBoolean("lang_enter", true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("nativeLoadComplete", activity.nativeLoadComplete);
        if (langEnter) {
            activity.startActivity(new Intent(activity, LanguageSelectActivity.class).putExtras(bundle));
            // If the native ad has not loaded, the splash is not finished here and stays behind
            // the language page.
            if (!activity.nativeLoadComplete) {
                return;
            }
        } else {
            // enter_guide chooses between the main screen, which receives the bundle, and the
            // first guide screen, which does not.
            activity.startActivity(activity.adManager.prefs.getBoolean("enter_guide", false)
                    ? new Intent(activity, MainActivity.class).putExtras(bundle)
                    : new Intent(activity, Guide1Activity.class));
        }
        activity.finish();
    }

    public static String getTopActivityName(SplashActivity activity) {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService("activity");
        // Returns the top activity class of the most recent task, or the splash class name when
        // none is reported.
        if (activityManager.getRunningTasks(1).size() > 0) {
            ComponentName topActivity = activityManager.getRunningTasks(1).get(0).topActivity;
            if (topActivity != null) {
                return topActivity.getClassName();
            }
        }
        return SplashActivity.class.getName();
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.activity_splash;
    }

    @Override
    public final void initViews() {
        // Resets the routing guard, which lives in AdConfig rather than in this instance, so each
        // new splash can route once.
        AdConfig.splashNavigated = false;
    }

    @Override
    public final void initListeners() {
        MobileAds.initialize(this, new SplashInitListener(SplashActivity.this));
    }


    @Override
    public final boolean isAdEnabled() {
        return false;
    }

    /**
     * 初始化广告跳转
     */
    public final void initAds() {
        //开屏插屏广告
        if (AdConfig.splashIsShow) {
            // The tag defaults to true, so a user without it gets the new-user ad unit.
            boolean new_old_user = adManager.prefs.getBoolean("splash_ad_user_tag", true);
            String mAdOpenId;
            if (new_old_user) {//new_old_user 为true 新户
                mAdOpenId = getResources().getString(StringIds.adUnitId_Splash_new);
            } else {//new_old_user 为false 老户
                mAdOpenId = getResources().getString(StringIds.adUnitId_Splash_old);
            }
            Log.e("tracelog =========", "" + new_old_user);
            InterstitialLoadCallback callback = new InterstitialLoadCallback(SplashActivity.this, new_old_user);
            Checks.checkNotNullParameter(mAdOpenId, "adUnitId");
            InterstitialLoader loader = new InterstitialLoader(this, mAdOpenId, callback);
            // InterstitialLoader is the completion listener of MobileAds.initialize, so loading
            // starts once the SDK is ready, and results go to InterstitialLoadCallback along with
            // the user flag.
            MobileAds.initialize(this, loader);
        }

        //语言页面原生广告
        boolean lang_enter = adManager.prefs.getBoolean("lang_enter", true);
        // The language-page native ad loads only while lang_enter is true, and its result goes to
        // SplashAdCallback.
        if (lang_enter) {
            AdConfig.loadNativeAd(this, this.getString(StringIds.ad_unitId_language), new SplashAdCallback(this, 1), Boolean.FALSE);
        }
        // With neither ad to wait for, the splash moves on at once.
        if (!AdConfig.splashIsShow && !lang_enter) {
            openNextScreen(this);
        }
    }

    @Override
    public final void onDestroy() {
        // The referrer connection is ended only if a client was assigned.
        if (referrerClient != null)
            referrerClient.endConnection();
        super.onDestroy();
    }

}
