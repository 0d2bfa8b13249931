package com.bramenex.video.videoplayer;

import adhandlers.AdEventHandler;

import ads.BaseActivity;
import ads.SplashAdCallback;
import ads.LayoutIds;
import ads.StringIds;
import ads.ViewIds;

import android.util.Log;
import android.widget.RelativeLayout;

import app.ads.AdConfig;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bramenex.video.videoplayer.app.MyApp;

public class Guide1Activity extends BaseActivity {
    public boolean guideShown = true;
    public boolean fullScreenLoading;
    public boolean adShown = false;
    public boolean nextClicked = false;

    public RelativeLayout guideView;
    public RelativeLayout loadingView;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_guide1;
    }

    @Override
    public void initViews() {
        // The event is logged only on the first launch.
        if (MyApp.isFirstLaunch) {
            logEvent("firstprocess_guide_show");
        }
        guideView = findViewById(ViewIds.mGuideView);
        loadingView = findViewById(ViewIds.mLoadingView);

        findViewById(ViewIds.rl_next).setOnClickListener(new androidx.appcompat.app.NextScreenClickListener(this, 2));
    }

    @Override
    public void initListeners() {
        startShowingAds();
    }

    private void startShowingAds() {
        if (adManager.isLoadAd()) {
            // A cached guide interstitial is shown first. A new one is then requested with the
            // guide unit id only when showBigCard is set, and fullScreenLoading keeps that
            // flag.
            showAdIfAvailable();

            fullScreenLoading = AdConfig.showBigCard;
            if (fullScreenLoading) {
                Log.e("加载全屏---", "initData");
                AdConfig.loadNativeAd(this, getString(StringIds.ad_unitId_guide), new SplashAdCallback(this, 0), true);
            }
        }
    }

    private void showAdIfAvailable() {
        InterstitialAd interstitialAd = AdConfig.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(Guide1Activity.this);
            // Counted as shown and marked isShowing right after show(). The callback code here
            // is 1, where FolderListActivity uses 0.
            adManager.clearSplashAdUserTag();

            AdConfig.isShowing = true;
            AdConfig.setDismissCallback(this, interstitialAd, new AdEventHandler(this, 1));
        }
    }
}
