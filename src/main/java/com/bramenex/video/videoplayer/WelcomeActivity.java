/*
 * Shown when the app returns to the foreground, this screen uses two stored values, a click count
 * and a first-click time, to decide whether an app-open ad may load. It closes itself when the
 * count has reached the limit inside the interval. initViews makes that decision and records it
 * with setLoadAd, and initListeners reads it back to start the ad request.
 */
package com.bramenex.video.videoplayer;

import ads.AppOpenAdLoader;
import ads.BaseActivity;
import ads.LayoutIds;
import ads.StringIds;

import app.ads.AdConfig;

import android.util.Log;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class WelcomeActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return LayoutIds.activity_welcome;
    }

    @Override
    public final void initListeners() {
        // initViews has turned ads off and closed the screen.
        if (!adManager.isLoadAd()) {
            return;
        }
        Log.e("openad----", "loadAd");
        // Raised before the request so MyApp.onMoveToForeground does not open another welcome
        // screen while this load is pending.
        AdConfig.isAppOpenAdLoading = true;

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(this, getResources().getString(StringIds.open_ad_id), request, 1, new AppOpenAdLoader(this));
    }

    @Override
    public final void initViews() {
        int clickCount = adManager.prefs.getInt("click_count", 0);
        // A missing time reads as 0, so a count at the limit with no stored time takes the reset
        // branch, because the elapsed time is then the whole clock value.
        long firstTime = adManager.prefs.getLong("first_time", 0L);
        long currentTime = System.currentTimeMillis();
        if (clickCount >= adManager.clickLimit) {
            // Example: limit 3, interval 60000 ms, first time 10000, now 50000: 40000 < 60000, so
            // ads stay off and the screen closes.
            if (currentTime - firstTime < adManager.intervalMillis) {
                adManager.setLoadAd(false);
                finish();
                return;
            } else {
                adManager.setLoadAd(true);
                adManager.setClickCount(0);
                adManager.setFirstTime(0L);
            }
        } else {
            adManager.setLoadAd(true);
        }
    }

    public final void onDestroy() {
        super.onDestroy();
    }

    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super.onKeyDown, so the default back handling that call would start
        // does not run here.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }
}
