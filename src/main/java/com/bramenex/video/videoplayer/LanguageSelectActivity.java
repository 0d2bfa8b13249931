/*
 * Shows the first-start language list and records the chosen one. initViews marks the stored
 * label's row through the static currentPosition and fills a RecyclerView whose rows call
 * selectLanguage on tap. initListeners registers with the Analytics bus, shows a waiting splash
 * interstitial, and places or requests the language native ad. The "language" bus event lets a
 * native ad that arrives later still be placed, and onDestroy unregisters so that no queued event
 * reaches a finished page.
 */
package com.bramenex.video.videoplayer;

import adhandlers.AdEventHandler;

import ads.BaseActivity;
import ads.DrawableIds;
import ads.LanguageAdCallback;
import ads.LanguageAdRunnable;
import ads.LayoutIds;
import ads.StringIds;
import ads.ViewIds;

import app.ads.AdConfig;
import app.eventbus.Analytics;
import bus.Subscribe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * First-start language page: a tapped language is stored under "app_language" with lang_enter
 * false, and the app moves on to the guide, or home once the guide was seen, in that locale.
 */
public class LanguageSelectActivity extends BaseActivity {
    /** The labels BaseActivity.attachBaseContext turns into a locale, and the names shown for them. */
    public static final String[] labels = {"english", "Turk\u00e7e", "francais", "Portugues", "Deutsch", "indonisia", "ey", "pl", "ftzw", "jtzw", "日本語", "한국어", "hindi", "itali", "Espanol"};
    /**
     * Shown names, kept in step with labels: row i shows names[i] and stores labels[i], so both
     * arrays must keep the same order and length.
     */
    public static final String[] names = {"English", "T\u00fcrk\u00e7e", "Fran\u00e7ais", "Portugu\u00eas", "Deutsch", "Bahasa Indonesia", "Русский", "Polski", "繁體中文", "简体中文", "日本語", "한국어", "हिन्दी", "Italiano", "Espa\u00f1ol"};
    /** The marked language, -1 while none is stored. */
    public static int currentPosition = -1;

    public RecyclerView recyclerView;
    public FrameLayout adContainer;

    @Override
    public final int getLayoutId() {
        return LayoutIds.activity_language_select;
    }

    @Override
    public final void initViews() {
        adContainer = findViewById(ViewIds.fl_adplaceholder);
        recyclerView = findViewById(ViewIds.mRecyclerView);
        // indexOf yields -1 when no label is stored or the stored one is not in labels, so no row
        // starts checked.
        currentPosition = Arrays.asList(labels).indexOf(adManager.prefs.getString("app_language", ""));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new LanguageAdapter(this));
    }

    @Override
    public final void initListeners() {
        // The splash reports "language" when its native ad ends after this page has opened.
        Analytics.getInstance().register(this);
        // When isLoadAd() is false, this page neither shows nor requests any ad.
        if (adManager.isLoadAd()) {
            InterstitialAd interstitialAd = AdConfig.interstitialAd;
            if (interstitialAd != null) {
                adManager.clearSplashAdUserTag();
                // Step 3 makes InterstitialCallback release AdConfig.interstitialAd when this ad
                // is dismissed.
                AdConfig.showInterstitial(this, interstitialAd, new AdEventHandler(this, 3));
            }
            NativeAd nativeAd = AdConfig.languageNativeAd;
            if (nativeAd != null) {
                // Posted to the container's queue, so the ad is placed after this setup pass
                // rather than inside it.
                adContainer.post(new LanguageAdRunnable(this, nativeAd, adContainer, AdConfig.showBigCard));
            } else if (getIntent().getBooleanExtra("nativeLoadComplete", false)) {
                // A new request is made only when the splash passed "nativeLoadComplete" as true;
                // otherwise the page waits for the "language" event.
                AdConfig.loadNativeAd(this, getString(StringIds.ad_unitId_language), new LanguageAdCallback(this, AdConfig.showBigCard), false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(Map<String, String> map) {
        // Maps whose "name" is not "language" are ignored; if no ad exists by then, the empty
        // container is hidden.
        if ("language".equals(map.get("name"))) {
            NativeAd nativeAd = AdConfig.languageNativeAd;
            if (nativeAd != null) {
                adContainer.post(new LanguageAdRunnable(this, nativeAd, adContainer, AdConfig.showBigCard));
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Saves the label rather than the shown name, because attachBaseContext turns labels into a
     * locale. It then opens MainActivity if "enter_guide" is already true and Guide1Activity if
     * not, and finishes so that back does not return here.
     */
    public final void selectLanguage(int position) {
        currentPosition = position;
        recyclerView.getAdapter().notifyDataSetChanged();
        SharedPreferences.Editor edit = adManager.prefs.edit();
        edit.putString("app_language", labels[position]);
        edit.putBoolean("lang_enter", false);
        edit.apply();
        startActivity(adManager.prefs.getBoolean("enter_guide", false)
                ? new Intent(this, MainActivity.class)
                : new Intent(this, Guide1Activity.class));
        finish();
    }

    @Override
    public final void onDestroy() {
        // Unregistering marks this page's subscriptions inactive, so a "language" event still
        // queued on the main handler is dropped.
        Analytics.getInstance().unregister(this);
        super.onDestroy();
    }

    /** The language rows of layout_language_item; a tap chooses that language. */
    public static final class LanguageAdapter extends RecyclerView.Adapter<LanguageHolder> {
        public final LanguageSelectActivity activity;

        public LanguageAdapter(LanguageSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public final LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LanguageHolder(activity, activity.getLayoutInflater().inflate(LayoutIds.layout_language_item, parent, false));
        }

        @Override
        public final void onBindViewHolder(LanguageHolder holder, int position) {
            // Reads the static currentPosition, so the check mark follows whatever initViews or
            // selectLanguage last set.
            holder.nameText.setText(names[position]);
            holder.selectedImage.setBackgroundResource(position == currentPosition ? DrawableIds.lang_checked : DrawableIds.lang_uncheck);
        }

        @Override
        public final int getItemCount() {
            // The row count comes from labels, so names needs at least as many entries.
            return labels.length;
        }
    }

    public static final class LanguageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final LanguageSelectActivity activity;
        public final TextView nameText;
        public final ImageView selectedImage;

        public LanguageHolder(LanguageSelectActivity activity, View itemView) {
            super(itemView);
            this.activity = activity;
            nameText = itemView.findViewById(ViewIds.mTvLanguageName);
            selectedImage = itemView.findViewById(ViewIds.mImageSelectedLanguage);
            itemView.findViewById(ViewIds.mRlLanguageItem).setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            activity.selectLanguage(getAdapterPosition());
        }
    }
}
