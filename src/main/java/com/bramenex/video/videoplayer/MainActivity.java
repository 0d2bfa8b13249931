/*
 * Hosts the two-tab main screen, a home video list and a settings page in a ViewPager, and drives
 * its ads, consent request and feedback prompt. initViews builds the tabs, registers for bus
 * events and requests consent info, then starts ad setup on a background thread once ads may be
 * requested. initListeners shows the home interstitial, can preload another one, and counts
 * launches toward the feedback popup. A new adaptive banner is loaded on each onResume and the
 * container is emptied on onPause. The static banner and interstitial in AdConfig are released by
 * the "ad" event and by onDestroy.
 */
package com.bramenex.video.videoplayer;

import util.Checks;

import ads.BannerAdListener;
import ads.BaseActivity;
import ads.ColorResources;
import ads.MainInterstitialLoadCallback;
import ads.LayoutIds;
import ads.MainActivityRunnable;
import ads.PopupCallback;
import ads.SettingsFragment;
import ads.StringIds;
import ads.TabClickListener;
import ads.TabPageChangeListener;
import ads.VideoListFragment;
import ads.ViewIds;

import app.ads.AdConfig;
import app.ads.InterstitialLoader;
import app.eventbus.Analytics;
import bus.Subscribe;
import app.videolist.FragmentTransactionPagerAdapter;

import adhandlers.AdEventHandler;

import popup.FeedbackPopup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.AppResultCallback;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.bramenex.video.videoplayer.app.MyApp;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    public FrameLayout fl_banner;
    public RelativeLayout rl, rl_home, rl_set;
    public ImageView img_home, img_set;
    public TextView tv_home, tv_set;
    public ViewPager vp;
    public LinearLayout mRoot;
    /**
     * Index 0 is the home list and index 1 is settings, matching the indices given to the tab
     * listeners.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public VideoListFragment homeFragment = null;


    /**
     * Non-null only after a feedback popup has been built; dispatchTouchEvent and onBackPressed
     * both check it.
     */
    public FeedbackPopup popup = null;
    public static final int defaultValue = 0;

    public ConsentInformation consentInformation;
    /**
     * Makes sure the background ad setup starts at most once per activity instance.
     */
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);

    @Override
    public final int getLayoutId() {
        return LayoutIds.activity_main;
    }

    /**
     * Receives maps posted on the Analytics bus, on the main thread. Only the name "ad" has an
     * effect: it hides the banner, destroys and drops the shared banner view, and clears the
     * stored interstitial so neither is shown later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(Map<String, String> map) {
        String name = map.get("name");
        if ("ad".equals(name)) {
            fl_banner.setVisibility(View.GONE);
            if (AdConfig.bannerAdView != null) {
                AdConfig.bannerAdView.destroy();
                AdConfig.bannerAdView = null;
            }
            AdConfig.interstitialAd = null;
        }
    }

    @Override
    public final void initViews() {
        if (MyApp.isFirstLaunch) logEvent("firstprocess_home_show");
        // This registration is paired with unregister in onDestroy; without it getEventBus never
        // runs.
        Analytics.getInstance().register(this);

        mRoot = findViewById(ViewIds.mRoot);
        fl_banner = findViewById(ViewIds.fl_banner);
        vp = findViewById(ViewIds.main_vp);
        rl = findViewById(ViewIds.main_rl);
        rl_home = findViewById(ViewIds.main_home);
        img_home = findViewById(ViewIds.main_home_img);
        tv_home = findViewById(ViewIds.main_home_txt);
        rl_set = findViewById(ViewIds.main_set);
        img_set = findViewById(ViewIds.main_set_img);
        tv_set = findViewById(ViewIds.main_set_txt);

        rl_home.setOnClickListener(new TabClickListener(this, 0));
        rl_set.setOnClickListener(new TabClickListener(this, 1));
        //add fragment
        homeFragment = new VideoListFragment();
        fragments.add(homeFragment);//首页
        fragments.add(new SettingsFragment());//设置


        // With a limit of 1 and only two pages, both fragments stay alive while the user switches
        // tabs.
        vp.setOffscreenPageLimit(1);
        FragmentTransactionPagerAdapter adapter = new FragmentTransactionPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        vp.setOnPageChangeListener(new TabPageChangeListener(this));

        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Update results go to AppResultCallback and failures go to the logger; neither one blocks
        // the check below.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new AppResultCallback(this, 22),
                new androidx.media3.common.ConsentFailureLogger(23));

        // canRequestAds reads consent already stored on the device, so on a later launch ads can
        // start before this update returns. getAndSet(true) tests and sets the flag in one step,
        // so the thread is started only once.
        if (consentInformation.canRequestAds() && !adsInitStarted.getAndSet(true)) {
            Thread thread = new Thread(new MainActivityRunnable(this, 0));
            thread.start();
        }

    }

    @Override
    public final int getMainColor() {
        return ColorResources.black;
    }

    //初始化监听器
    @Override
    public final void initListeners() {

        // The home interstitial is shown only when adManager allows it, and clearSplashAdUserTag
        // records the showing.
        boolean adAllowed = adManager.isLoadAd();
        if (adAllowed) {
            // A loaded interstitial is shown and its dismissal is handed to AdEventHandler.
            // AdConfig.interstitialAd itself is not cleared here.
            InterstitialAd homeAd = AdConfig.interstitialAd;
            if (homeAd != null) {
                homeAd.show(this);
                adManager.clearSplashAdUserTag();
                AdConfig.isShowing = true;
                AdConfig.setDismissCallback(this, homeAd, new AdEventHandler(this, 4));
            }
            //进入首页插屏广告
            if (AdConfig.innerCp) {
                // InterstitialLoader is passed as the completion listener of MobileAds.initialize,
                // so loading starts once the SDK is ready, and the result goes to
                // MainInterstitialLoadCallback.
                String adUnitId = this.getString(StringIds.ad_unitId_home_cp);
                MainInterstitialLoadCallback callback = new MainInterstitialLoadCallback(this);
                Checks.checkNotNullParameter(adUnitId, "adUnitId");
                InterstitialLoader loader = new InterstitialLoader(this, adUnitId, callback);
                MobileAds.initialize(this, loader);
            }
        }

        // Launches are counted only until feedback_is_show is set; after that the counter stops
        // changing.
        if (!adManager.prefs.getBoolean("feedback_is_show", false)) {
            int enterCount = adManager.prefs.getInt("enter_count", 0);
            enterCount++;

            SharedPreferences sharedPreferences = adManager.prefs;
            Checks.checkNotNullExpressionValue(sharedPreferences, "mSharedPreference");
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Checks.checkNotNullExpressionValue(edit, "editor");
            edit.putInt("enter_count", enterCount);
            edit.apply();
            // Example: a stored count of 2 becomes 3 and is saved before this check, so the popup
            // is offered on the third and fifth entries only. It is skipped if a popup was already
            // shown.
            if (enterCount == 3 || enterCount == 5) {
                if (!AdConfig.popupShown) {
                    popup = new FeedbackPopup(this, new PopupCallback(this, 1));
                    try {
                        // Posting to the root view delays showing the popup until the view is
                        // attached and laid out.
                        mRoot.post(new MainActivityRunnable(this, 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents whose boolean extra "from" is true trigger the refresh and the feedback
        // prompt; a missing extra counts as false.
        boolean mylove = intent.getBooleanExtra("from", false);
        if (mylove) {
            if (homeFragment != null) {
                // Reloads the home list so that changes made elsewhere appear.
                homeFragment.refreshVideos();
            }
            boolean bool = adManager.prefs.getBoolean("feedback_is_show", false);
            if (!bool) {
                if (!AdConfig.popupShown) {
                    popup = new FeedbackPopup(this, new PopupCallback(this, 0));
                    try {
                        mRoot.post(new MainActivityRunnable(this, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

	
	@Override
    public final void onResume() {
        super.onResume();
        // Banner Ad
        if (adManager.isLoadAd() && AdConfig.bannerIsShow) {
            AdView adView = new AdView(this);
            adView.setAdUnitId(getString(StringIds.ad_unitId_banner));
            AdSize adSize = null;
            // On API 30 and later the window bounds give the screen width; older versions use the
            // display metrics instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
                Rect bounds = windowMetrics.getBounds();
                // The container width is used first. It is 0 before layout, and in that case the
                // window width is used.
                float adWidthPixels = fl_banner.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = bounds.width();
                }
                float density = getResources().getDisplayMetrics().density;
                // Converts pixels to dp for the adaptive size: for example, 1080 px at density
                // 2.75 gives 392 dp. 300 dp is used only if both widths are 0.
                int adWidth = adWidthPixels != 0 ? (int) (adWidthPixels / density) : 300;
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int widthPixels = displayMetrics.widthPixels;
                float adWidthPixels = fl_banner.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = widthPixels;
                }
                float density = getResources().getDisplayMetrics().density;
                // The same pixel-to-dp conversion as the branch above, for older versions.
                int adWidth = adWidthPixels != 0 ? (int) (adWidthPixels / density) : 300;
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            }
            adView.setAdSize(adSize);
            adView.setBackgroundColor(getColor(ColorResources.card_color));

            AdRequest adRequest = new AdRequest.Builder().build();
            // A new AdView is built on every resume, and BannerAdListener receives it along with
            // its load result.
            adView.setAdListener(new BannerAdListener(this,adView));
            adView.loadAd(adRequest);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Removes any banner that was added, so the next resume starts with an empty
            // container.
            fl_banner.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // While the feedback popup is showing, every touch is swallowed and no view in the
        // activity receives it.
        if (popup != null && popup.isShowing())
            return false;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onBackPressed() {
        // Back closes the first visible home panel, in the order sort, more, rename, detail, then
        // the popup. It leaves the screen only when none of these is open.
        if (homeFragment != null && homeFragment.sortPanel.getVisibility() == View.VISIBLE) {
            homeFragment.sortPanel.setVisibility(View.GONE);
        } else if (homeFragment != null && homeFragment.morePanel.getVisibility() == View.VISIBLE) {
            homeFragment.morePanel.setVisibility(View.GONE);
        } else if (homeFragment != null && homeFragment.renamePanel.getVisibility() == View.VISIBLE) {
            homeFragment.renamePanel.setVisibility(View.GONE);
        } else if (homeFragment != null && homeFragment.detailPanel.getVisibility() == View.VISIBLE) {
            homeFragment.detailPanel.setVisibility(View.GONE);
        } else if (popup != null && popup.isShowing()) {
            popup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        Analytics.getInstance().unregister(this);

        // Releases the shared banner held in AdConfig before the activity is destroyed.
        if (AdConfig.bannerAdView != null) {
            AdConfig.bannerAdView.destroy();
            AdConfig.bannerAdView = null;
        }
        super.onDestroy();
    }
}
