/*
 * Shows the watch history as a list grouped under date headers, with a count and total-size line
 * and a popup that confirms clearing it. initViews loads the history from MyApp.cacheManager, sums
 * the item sizes and passes the list through addDateHeaders to the VideoListAdapter. initListeners
 * then shows the main interstitial and attaches the shared banner. The videos field is the shared
 * state: onClick opens the clear popup only while it is non-empty, and confirming empties both the
 * table and this list.
 */
package com.bramenex.video.videoplayer;

import listeners.HistoryItemListener;

import adhandlers.AdEventHandler;

import util.MediaFormat;

import ads.BaseActivity;
import ads.ColorResources;
import ads.LayoutIds;
import ads.StringIds;
import ads.ViewIds;

import app.ads.AdConfig;
import app.videolist.VideoListAdapter;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bramenex.video.videoplayer.app.MyApp;
import com.bramenex.video.videoplayer.model.VideoBean;

import java.util.ArrayList;
import java.util.Collections;

import sorting.ItemComparator;

public class HistoryActivity extends BaseActivity implements View.OnClickListener {
    public FrameLayout fl_banner;
    public ImageView iv_back, iv_del;
    public RelativeLayout rl_del;
    public TextView tv_pup_del_cl, tv_pup_del_of, tv_num;
    public RecyclerView rv;
    /**
     * Holds the history items without header rows; it is replaced in initViews and emptied when
     * the history is cleared.
     */
    public ArrayList<VideoBean> videos = new ArrayList<>();
    public VideoListAdapter adapter;

    @Override
    public final int getLayoutId() {
        return LayoutIds.activity_history;
    }

    @Override
    public final void initViews() {
        fl_banner = findViewById(ViewIds.fl_banner);
        iv_back = findViewById(ViewIds.his_back);
        tv_num = findViewById(ViewIds.his_num);
        iv_del = findViewById(ViewIds.his_del);
        rl_del = findViewById(ViewIds.his_pup_del);
        tv_pup_del_cl = findViewById(ViewIds.his_pup_del_c);
        tv_pup_del_of = findViewById(ViewIds.his_pup_del_o);
        rv = findViewById(ViewIds.his_rv);

        iv_back.setOnClickListener(this);
        iv_del.setOnClickListener(this);
        rl_del.setOnClickListener(this);
        tv_pup_del_cl.setOnClickListener(this);
        tv_pup_del_of.setOnClickListener(this);

        // The adapter starts empty, so an empty history shows no rows; items are set only when
        // history exists.
        adapter = new VideoListAdapter(this, new ArrayList<VideoBean>(), 1);
        rv.setAdapter(adapter);
        adapter.host = new HistoryItemListener(this, 5);

        videos = MyApp.cacheManager.getWatchHistory();
        // This size check is required because addDateHeaders reads the first element and would
        // throw on an empty list. With no history, the count text keeps its layout value.
        if (videos.size() > 0) {
            double totalSize = 0;
            for (int i = 0; i < videos.size(); i++) {
                // Each size string must parse as a number, otherwise parseDouble throws and the
                // screen fails during setup.
                totalSize += Double.parseDouble(videos.get(i).size);
            }
            adapter.setItems(addDateHeaders(videos));
            String size = MediaFormat.formatSize(totalSize);
            tv_num.setText("" + videos.size() + " videos," + size);
        }
    }

    //添加日期头
    public final ArrayList<VideoBean> addDateHeaders(ArrayList<VideoBean> videos) {
        // Sorts the caller's list in place, so the videos field itself ends up reordered.
        Collections.sort(videos, new ItemComparator(this, 3));

        ArrayList<VideoBean> videoBeans = new ArrayList<>();
        VideoBean videoBean = videos.get(0);
        // A header row is a new VideoBean that carries only the time of the first item in its
        // group.
        VideoBean headVideoBean = new VideoBean();
        headVideoBean.time = videoBean.time;
        videoBeans.add(headVideoBean);
        videoBeans.add(videos.get(0));

        String oldTime = videos.get(0).time;
        // Example: sorted items A, B, C, where A and B format to the same date and C to another,
        // give header(A), A, B, header(C), C. Each time string must parse as a long.
        for (int i = 1; i < videos.size(); i++) {
            String newTime = videos.get(i).time;
            // oldTime moves only when a new header starts, so each item is compared with the first
            // item of the current group.
            String oldT = MediaFormat.formatDate(Long.parseLong(oldTime));
            String newT = MediaFormat.formatDate(Long.parseLong(newTime));
            if (TextUtils.equals(oldT, newT)) {
                videoBeans.add(videos.get(i));
            } else {
                VideoBean headVideoBeanNew = new VideoBean();
                headVideoBeanNew.time = videos.get(i).time;
                videoBeans.add(headVideoBeanNew);
                videoBeans.add(videos.get(i));
                oldTime = newTime;
            }
        }

        return videoBeans;

    }

    @Override
    public final void initListeners() {
        //展示插页广告
        InterstitialAd interstitialAd = AdConfig.mainInterstitialAd;
        if (interstitialAd != null) {
            // isShowing is set right after show and before the dismiss callback is attached.
            interstitialAd.show(this);
            AdConfig.isShowing = true;
            AdConfig.setDismissCallback(this, interstitialAd, new AdEventHandler(this, 2));
        }
        // addView throws if the shared banner view already has a parent, so failures are caught
        // and the screen is shown without a banner.
        try {
            if (AdConfig.bannerIsShow) {
                AdView bannerAdView = AdConfig.bannerAdView;
                if (bannerAdView != null)
                    fl_banner.addView(bannerAdView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean isNotFolderActivity() {
        return false;
    }

    @Override
    public final int getMainColor() {
        return ColorResources.black;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.his_back) {
            finish();
        } else if (id == ViewIds.his_del) {
            // The confirm popup appears only when there is history to clear.
            if (videos.size() == 0)
                return;
            rl_del.setVisibility(View.VISIBLE);
        } else if (id == ViewIds.his_pup_del || id == ViewIds.his_pup_del_c) {
            // his_pup_del is the popup's own container, so tapping its background or the cancel
            // text only hides it.
            rl_del.setVisibility(View.GONE);
        } else if (id == ViewIds.his_pup_del_o) {
            rl_del.setVisibility(View.GONE);
            SQLiteDatabase database = MyApp.cacheManager.getWritableDatabase();
            // A null where clause deletes every row of tbl_his. The in-memory list and the adapter
            // are then emptied so the screen matches the table.
            database.delete("tbl_his", null, null);
            videos.clear();
            adapter.setItems(new ArrayList<>());
            tv_num.setText(StringIds.videos);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Detaches the shared banner from this container so it can be attached again
            // elsewhere.
            fl_banner.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
