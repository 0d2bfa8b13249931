/*
 * Plays a video picked from a list passed in the launch intent, with overlay controls for play
 * mode, mute, a cover layer, aspect sizing, speed, previous/next, lock and popup panels. initViews
 * finds every view and wires clicks either to this class's onClick or to small listener objects
 * tagged with an int. It then calls loadIntentData, which reads the bean, list, list name and
 * index from the intent, starts playback and records the video in history. The shared VideoManager
 * singleton holds the mute flag and the listener that pause, resume and completion go through, so
 * lifecycle callbacks and the play/pause button act on playback through it. Previous, next and
 * replay all reload from videoList at currentIndex, and fields such as locked, playMode and
 * aspectMode carry state between taps.
 */
package com.bramenex.video.videoplayer;

import adhandlers.AdEventHandler;

import util.MediaFormat;

import ads.BaseActivity;
import ads.ColorResources;
import ads.DrawableIds;
import ads.LayoutIds;
import ads.VideoControlsHider;
import ads.VideoPlayClickListener;
import ads.VideoPlayListener;
import ads.VideoSeekListener;
import ads.ViewIds;

import app.ads.AdConfig;
import app.videolist.SpeedAdapter;
import app.videolist.VideoListAdapter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.media.session.ScreenHandler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bramenex.video.videoplayer.app.MyApp;
import com.bramenex.video.videoplayer.model.VideoBean;
import com.bramenex.video.videoplayer.view.CustomPlayer;
import com.bramenex.video.videoplayer.view.VerticalSeekBar;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import manager.VideoManager;
import manager.VideoManagerImpl;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener {

    public CustomPlayer player;
    /**
     * Path, title and formatted duration of the video loaded from the intent; only loadIntentData
     * sets them, so previous, next and replay leave them pointing at the first loaded video.
     */
    public String videoUrl = "", videoTitle = "", videoDuration = "";
    /**
     * True while the screen is locked. Player taps then only show the lock button, and the title
     * and bottom bars stay hidden. Only the lock button toggles it.
     */
    public boolean locked = false;
    /**
     * Delayed VideoControlsHider tasks are posted here; the lock branch of onClick clears
     * everything pending on it before posting its own.
     */
    public final ScreenHandler controlsHandler = new ScreenHandler(this, 8);
    public RelativeLayout coverLayout;
    public LinearLayout titleBar, bottomBar, failPanel;
    public ImageView backButton, playlistButton, moreButton, playModeButton, volumeToggleButton, nightButton, aspectButton, fullscreenButton, preButton, playPauseButton, nextButton, lockButton;
    public TextView titleText, aspectText, currentTimeText, totalTimeText, speedButton;
    public RecyclerView playlistRecycler, landscapePlaylistRecycler;
    public LinearLayout playlistPanel, landscapePlaylistPanel;
    public ImageView playlistCloseButton, landscapePlaylistCloseButton;
    public TextView playlistTitle, landscapePlaylistTitle;
    public VideoListAdapter playlistAdapter;
    /**
     * Raw list of VideoBean items that previous, next and replay index with currentIndex: the
     * intent's "lists" extra, or a one-item list built from "bean". It stays null when the first
     * intent carries neither.
     */
    public ArrayList videoList;
    /**
     * currentIndex starts from the "pos" extra, or 0 when that is absent, and previous/next move
     * it by one within 0..size-1. playMode cycles 0, 1, 2, named by the toasts list loop, single
     * repeat and random. aspectMode cycles 0 to 4, one step per aspect tap.
     */
    public int currentIndex = 0, playMode = 0, aspectMode = 0;
    public SeekBar progressBar;

    public LinearLayout morePopup, brightnessButton, volumeButton, detailButton, shareButton, volumePanel, brightnessPanel, detailPanel, speedPanel;
    public VerticalSeekBar volumeSeekBar, brightnessSeekBar;
    public TextView volumeText, brightnessText, detailText1, detailText2, detailText3, detailText4, detailText5, detailText6, detailText7, detailText8;

    public RecyclerView speedRecycler;
    public SpeedAdapter speedAdapter;
    public AudioManager audioManager;

    /**
     * Raised once a "bean" extra has been loaded and never cleared here, even when a later intent
     * has no bean.
     */
    public boolean hasVideoBean = false;

    /** False while the user's own pause holds, so onResume leaves the video paused. */
    public boolean resumeOnReturn = true;

    public OrientationUtils orientationUtils;


    @Override
    public final int getMainColor() {
        return ColorResources.black;
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.activity_video;
    }

    public final boolean isLightStatusBar() {
        return false;
    }

    public final void showInterstitialAd() {
        // The interstitial lives in a shared static slot. After showing, the shown flag is raised
        // and its dismissal clears the slot.
        InterstitialAd ad = AdConfig.mainInterstitialAd;
        // With the slot empty, nothing is shown and the showing flag keeps its previous value.
        if (ad != null) {
            ad.show(this);
            AdConfig.isShowing = true;
            AdConfig.setDismissCallback(this, ad, new AdEventHandler(this, 6));
        }
    }


    @Override
    public final void initListeners() {
        // Showing the interstitial is the only work here; every click and seek listener is
        // attached in initViews.
        showInterstitialAd();
    }

    @Override
    public final void initViews() {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);


        RelativeLayout relativeLayout = findViewById(ViewIds.video_rl);
        RelativeLayout videoCon = findViewById(ViewIds.video_player_rl);
        coverLayout = findViewById(ViewIds.video_player_cover);
        titleBar = findViewById(ViewIds.video_title_ll);
        bottomBar = findViewById(ViewIds.video_bottom_ll);
        player = findViewById(ViewIds.video_player);
        backButton = findViewById(ViewIds.video_back);
        titleText = findViewById(ViewIds.video_name);
        playlistButton = findViewById(ViewIds.video_list);
        moreButton = findViewById(ViewIds.video_more);
        playModeButton = findViewById(ViewIds.video_playmode);
        volumeToggleButton = findViewById(ViewIds.video_voice);
        nightButton = findViewById(ViewIds.video_night);
        aspectButton = findViewById(ViewIds.video_huang);
        aspectText = findViewById(ViewIds.huang_tv);
        fullscreenButton = findViewById(ViewIds.video_full);
        currentTimeText = findViewById(ViewIds.video_time);
        totalTimeText = findViewById(ViewIds.video_alltime);
        progressBar = findViewById(ViewIds.video_pb);
        speedButton = findViewById(ViewIds.video_beis);
        preButton = findViewById(ViewIds.video_pre);
        playPauseButton = findViewById(ViewIds.video_playorpause);
        nextButton = findViewById(ViewIds.video_next);
        lockButton = findViewById(ViewIds.video_suod);
        failPanel = findViewById(ViewIds.video_pup_fail_ly);
        ((TextView) findViewById(ViewIds.video_pup_fail_ly_fd)).setOnClickListener(new VideoPlayClickListener(this, 6));


        // These buttons and the player surface all go to onClick, which dispatches on the view ID;
        // each branch there handles one view and returns.
        backButton.setOnClickListener(this);
        playlistButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        playModeButton.setOnClickListener(this);
        volumeToggleButton.setOnClickListener(this);
        nightButton.setOnClickListener(this);
        aspectButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        speedButton.setOnClickListener(this);
        preButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        player.setOnClickListener(this);
        player.setMyClick(new VideoPlayListener(this, 0));

        playlistPanel = findViewById(ViewIds.video_list_ly);
        playlistCloseButton = findViewById(ViewIds.video_list_ly_c);
        playlistTitle = findViewById(ViewIds.video_list_ly_title);
        ImageView playlistAlbumButton = findViewById(ViewIds.video_list_ly_mode);
        playlistRecycler = findViewById(ViewIds.video_list_ly_rv);

        playlistPanel.setOnClickListener(new VideoPlayClickListener(this, 7));
        playlistCloseButton.setOnClickListener(new VideoPlayClickListener(this, 8));


        // Starts empty; loadIntentData fills it through setItems once the intent's list has been
        // read.
        ArrayList videoBeanArrayList = new ArrayList();
        playlistAdapter = new VideoListAdapter(this, videoBeanArrayList, 3);
        playlistRecycler.setAdapter(playlistAdapter);
        // Each wiring point gets its own VideoPlayListener instance holding this activity, even
        // when the tag is the same.
        playlistAdapter.host = new VideoPlayListener(this, 0);

        landscapePlaylistPanel = findViewById(ViewIds.video_list_land_ly);
        landscapePlaylistCloseButton = findViewById(ViewIds.video_list_land_ly_c);
        landscapePlaylistTitle = findViewById(ViewIds.video_list_land_ly_title);
        ImageView landscapePlaylistAlbumButton = findViewById(ViewIds.video_list_land_ly_mode);
        landscapePlaylistRecycler = findViewById(ViewIds.video_list_land_ly_rv);

        landscapePlaylistPanel.setOnClickListener(new VideoPlayClickListener(this, 0));
        landscapePlaylistCloseButton.setOnClickListener(new VideoPlayClickListener(this, 1));
        // The landscape panel reuses the portrait adapter, so one setItems call fills both panels
        // and they always show the same items and selection.
        landscapePlaylistRecycler.setAdapter(playlistAdapter);

        morePopup = findViewById(ViewIds.video_pup_more);
        brightnessButton = findViewById(ViewIds.video_pup_bri);
        volumeButton = findViewById(ViewIds.video_pup_vol);
        detailButton = findViewById(ViewIds.video_pup_dtl);
        shareButton = findViewById(ViewIds.video_pup_share);
        volumePanel = findViewById(ViewIds.video_pup_vol_ly);
        volumeSeekBar = findViewById(ViewIds.video_pup_vol_ly_sb);
        volumeText = findViewById(ViewIds.video_pup_vol_ly_tv);
        brightnessPanel = findViewById(ViewIds.video_pup_bri_ly);
        brightnessSeekBar = findViewById(ViewIds.video_pup_bri_ly_sb);
        brightnessText = findViewById(ViewIds.video_pup_bri_ly_tv);
        detailPanel = findViewById(ViewIds.video_pup_dtl_ly);
        detailText1 = findViewById(ViewIds.video_pup_dtl_tv1);
        detailText2 = findViewById(ViewIds.video_pup_dtl_tv2);
        detailText3 = findViewById(ViewIds.video_pup_dtl_tv3);
        detailText4 = findViewById(ViewIds.video_pup_dtl_tv4);
        detailText5 = findViewById(ViewIds.video_pup_dtl_tv5);
        detailText6 = findViewById(ViewIds.video_pup_dtl_tv6);
        detailText7 = findViewById(ViewIds.video_pup_dtl_tv7);
        detailText8 = findViewById(ViewIds.video_pup_dtl_tv8);


        volumeSeekBar.setOnSeekBarChangeListener(new VideoSeekListener(this, 0));
        brightnessSeekBar.setOnSeekBarChangeListener(new VideoSeekListener(this, 1));

        brightnessButton.setOnClickListener(new VideoPlayClickListener(this, 2));
        volumeButton.setOnClickListener(new VideoPlayClickListener(this, 3));
        detailButton.setOnClickListener(new VideoPlayClickListener(this, 4));
        shareButton.setOnClickListener(new VideoPlayClickListener(this, 5));

        speedPanel = findViewById(ViewIds.video_pup_beis);
        speedRecycler = findViewById(ViewIds.video_pup_beis_rv);
        // Seven labels from 0.25 to 2.0, slowest first, with normal speed "1.0" at index 3. The
        // adapter's fields are filled directly before it is attached.
        ArrayList items = new ArrayList();
        items.add("0.25");
        items.add("0.5");
        items.add("0.75");
        items.add("1.0");
        items.add("1.25");
        items.add("1.5");
        items.add("2.0");
        RecyclerView recyclerView = speedRecycler;
        SpeedAdapter adapter = new SpeedAdapter();
        // no speed selected yet
        adapter.selectedIndex = -1;
        adapter.context = this;
        adapter.speeds = items;
        adapter.recyclerView = recyclerView;
        speedAdapter = adapter;
        speedRecycler.setAdapter(adapter);
        speedAdapter.host = new VideoPlayListener(this, 0);


        // This must run after every findViewById above. It writes into both playlist titles,
        // titleText, the time labels, the speed label and playlistAdapter, and it may already
        // start playback before the player settings below are applied.
        loadIntentData();


        player.setAutoFullWithSize(true);
        // OrientationUtils is created after playback may have started and is disabled at once.
        // That leaves the fullscreen button and back press as the code paths here that request a
        // new orientation.
        orientationUtils = new OrientationUtils(this, player);
        orientationUtils.setEnable(false);
        player.setLockClickListener(new VideoPlayListener(this, 0));
        player.setGSYVideoProgressListener(new VideoPlayListener(this, 0));
        progressBar.setOnSeekBarChangeListener(new VideoSeekListener(this, 2));
    }

    /**
     * Reads the current intent, which is either the launch intent or the one stored by
     * onNewIntent. Extras that are missing leave every field unchanged; a "bean" extra loads that
     * video and starts it.
     */
    public final void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                VideoBean videoBean = (VideoBean) extras.getParcelable("bean");
                // Assigned on every call, so a later intent without "lists" replaces the previous
                // list with null before the fallback below rebuilds it.
                videoList = extras.getParcelableArrayList("lists");
                String string = extras.getString("listname");
                // getInt gives 0 when "pos" is absent, and the index is not checked against the
                // list size here.
                currentIndex = extras.getInt("pos");
                //设置列表名字
                playlistTitle.setText(string);
                landscapePlaylistTitle.setText(string);


                if (videoBean != null) {
                    videoUrl = videoBean.path;
                    videoTitle = videoBean.name;
                    String videoId = videoBean.id;
                    // duration and id must hold decimal integers. Long.parseLong here and
                    // Integer.parseInt below throw NumberFormatException otherwise, and the
                    // exception escapes loadIntentData.
                    videoDuration = MediaFormat.formatDuration(Long.parseLong(videoBean.duration));
                    titleText.setText(videoTitle);
                    hasVideoBean = true;

                    // Sets up without caching, cache path or headers and with an empty player
                    // title; the visible title comes from titleText. startPlayLogic then begins
                    // playback at once.
                    player.setUpLazy(videoUrl, false, null, null, "");
                    player.startPlayLogic();
                    // Every video started here, by previous/next or by replay is written to
                    // history through the app's cache manager.
                    MyApp.cacheManager.insertHistory(videoBean);
                    currentTimeText.setText(CommonUtil.stringForTime(0));
                    totalTimeText.setText(videoDuration);
                    // The speed label is reset to 1X, but unlike previous, next and replay this
                    // path does not call setSpeedPlaying.
                    speedButton.setText("1X");

                    // Each load builds a fresh thumbnail view, filled from the bean's numeric id,
                    // and hands it to the player.
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageBitmap(MediaFormat.getVideoThumbnail(this, Integer.parseInt(videoId)));
                    player.setThumbImageView(imageView);
                    // The full video callback is attached only on this path. Previous, next and
                    // replay keep the existing one, and back press detaches it.
                    player.setVideoAllCallBack(new VideoPlayListener(this));
                }
                if (videoList != null) {
                    // One call fills both the portrait and the landscape list because they share
                    // this adapter.
                    playlistAdapter.setItems(videoList);
                }
                // A single video sent with no "lists" extra is the track list that next and replay
                // read, while the playlist panel stays empty.
                if (videoList == null && videoBean != null) {
                    videoList = new ArrayList(List.of(videoBean));
                }
            }
        }


    }

    @Override
    public void onClick(View v) {
        // Every branch below compares the view ID and returns when done. An ID with no branch does
        // nothing.
        int i = v.getId();
        if (i == ViewIds.video_back) {
            this.onBackPressed();
            return;
        }

        // Each tap shows the lock button even while locked. When unlocked, the tap also shows both
        // bars and posts a hider for 3 s. Earlier hiders are not removed here, so rapid taps each
        // leave one pending.
        if (i == ViewIds.video_player) {
            Log.e("wy", "=====video_player=====");
            lockButton.setVisibility(View.VISIBLE);
            if (locked) return;
            titleBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            controlsHandler.postDelayed(new VideoControlsHider(this, 1), 3000L);
            return;
        }

        // Opens the panel for the current orientation and hides the other one; an undefined
        // orientation changes neither.
        if (i == ViewIds.video_list) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                playlistPanel.setVisibility(View.VISIBLE);
                landscapePlaylistPanel.setVisibility(View.GONE);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscapePlaylistPanel.setVisibility(View.VISIBLE);
                playlistPanel.setVisibility(View.GONE);
            }
            return;
        }

        if (i == ViewIds.video_more) {
            if (morePopup.getVisibility() != View.VISIBLE) {
                morePopup.setVisibility(View.VISIBLE);
            } else {
                morePopup.setVisibility(View.GONE);
            }
            return;
        }

        // Cycles 0→1→2→0 and sets the matching icon and toast. A stored value outside 0..2 returns
        // with no change and no toast.
        if (i == ViewIds.video_playmode) {
            String msg;
            if (playMode == 0) {
                playMode = 1;
                playModeButton.setBackgroundResource(DrawableIds.ic_video8_1);
                msg = "Single tune circulation";
            } else if (playMode == 1) {
                playMode = 2;
                playModeButton.setBackgroundResource(DrawableIds.ic_video8_2);
                msg = "Random play";
            } else {
                if (playMode != 2) return;
                playMode = 0;
                playModeButton.setBackgroundResource(DrawableIds.ic_video8);
                msg = "List Loop";
            }
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            return;
        }

        // The mute flag lives on the VideoManager singleton, so it outlasts this screen's views.
        // The current player manager is updated only when one exists, while the icon follows the
        // flag either way.
        if (i == ViewIds.video_voice) {
            VideoManagerImpl vm;
            if (VideoManager.getInstance().muted) {
                vm = VideoManager.getInstance();
                vm.muted = false;
                IPlayerManager pm = vm.playerManager;
                if (pm != null) pm.setNeedMute(false);
                volumeToggleButton.setBackgroundResource(DrawableIds.ic_vol);
            } else {
                vm = VideoManager.getInstance();
                vm.muted = true;
                IPlayerManager pm = vm.playerManager;
                if (pm != null) pm.setNeedMute(true);
                volumeToggleButton.setBackgroundResource(DrawableIds.ic_vol_x);
            }
            return;
        }

        // Toggles the cover layer over the video; nothing about playback itself changes here.
        if (i == ViewIds.video_night) {
            if (coverLayout.getVisibility() == View.VISIBLE) {
                coverLayout.setVisibility(View.GONE);
            } else {
                coverLayout.setVisibility(View.VISIBLE);
            }
            return;
        }

        // aspectMode advances 0→1→2→3→4→0. Only the step to 1 swaps the button icon, and no step
        // restores it. The aspect text is shown, and a hider is posted for 2 s.
        if (i == ViewIds.video_huang) {
            aspectText.setVisibility(View.VISIBLE);
            if (aspectMode == 0) {
                aspectMode = 1;
                aspectButton.setBackgroundResource(DrawableIds.ic_video11);
            } else if (aspectMode == 1) {
                aspectMode = 2;
            } else if (aspectMode == 2) {
                aspectMode = 3;
            } else if (aspectMode == 3) {
                aspectMode = 4;
            } else if (aspectMode == 4) {
                aspectMode = 0;
            }
            player.setAspectRatio(aspectText, aspectMode);
            controlsHandler.postDelayed(new VideoControlsHider(this, 2), 2000L);

            int newWidth;
            int newHeight;
            int orientation = this.getResources().getConfiguration().orientation;
            int screenWidth = MediaFormat.screenWidth(this);
            int screenHeight = MediaFormat.screenHeight(this);

            // Portrait example on a 1080×2340 screen: mode 0 gives 1080×1560 (two-thirds of the
            // height, the same as onConfigurationChanged), mode 2 gives 1080×1920, mode 3 gives
            // 1080×1440 and mode 4 gives 1080×2520. Mode 1 falls to the else branch and fills the
            // screen. Integer division truncates.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (aspectMode == 0) {
                    newHeight = screenHeight * 4 / 6;
                    newWidth = screenWidth;
                } else if (aspectMode == 2) {
                    newHeight = screenWidth * 16 / 9;
                    newWidth = screenWidth;
                } else if (aspectMode == 3) {
                    newHeight = screenWidth * 4 / 3;
                    newWidth = screenWidth;
                } else if (aspectMode == 4) {
                    newHeight = screenWidth * 21 / 9;
                    newWidth = screenWidth;
                } else {
                    newWidth = screenWidth;
                    newHeight = screenHeight;
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (aspectMode == 2) {
                    newWidth = screenHeight * 16 / 9;
                    newHeight = screenHeight;
                } else if (aspectMode == 3) {
                    newWidth = screenHeight * 4 / 3;
                    newHeight = screenHeight;
                } else if (aspectMode == 4) {
                    newWidth = screenHeight * 21 / 9;
                    newHeight = screenHeight;
                } else {
                    newWidth = screenWidth;
                    newHeight = screenHeight;
                }
            } else {
                // An undefined orientation stops here. The aspect mode and the player's ratio have
                // already changed, but the view keeps its old size.
                return;
            }

            // The player's own LayoutParams object is edited in place and set back, which applies
            // the new size.
            ViewGroup.LayoutParams params = player.getLayoutParams();
            params.width = newWidth;
            params.height = newHeight;
            player.setLayoutParams(params);
            return;
        }

        // Only the opposite orientation is requested here. The player is resized afterwards in
        // onConfigurationChanged, and the requested orientation stays fixed until something
        // requests another.
        if (i == ViewIds.video_full) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            return;
        }

        if (i == ViewIds.video_beis) {
            if (speedPanel.getVisibility() == View.VISIBLE) {
                speedPanel.setVisibility(View.GONE);
            } else {
                speedPanel.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Stops at the first item with no wrap-around. Otherwise it reloads the previous entry the
        // same way next and replay do, forcing speed back to 1.0 with the 1X label.
        if (i == ViewIds.video_pre) {
            int prevIndex = currentIndex - 1;
            if (prevIndex < 0) return;
            currentIndex = prevIndex;
            player.setUpLazy(((VideoBean) videoList.get(currentIndex)).path, false, null, null, "");
            player.startPlayLogic();
            MyApp.cacheManager.insertHistory((VideoBean) videoList.get(currentIndex));
            titleText.setText(((VideoBean) videoList.get(currentIndex)).name);
            currentTimeText.setText(CommonUtil.stringForTime(0));
            totalTimeText.setText(MediaFormat.formatDuration(Long.parseLong(((VideoBean) videoList.get(currentIndex)).duration)));

            ImageView thumbView = new ImageView(this);
            thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbView.setImageBitmap(MediaFormat.getVideoThumbnail(this, Integer.parseInt(((VideoBean) videoList.get(currentIndex)).id)));
            player.setThumbImageView(thumbView);
            player.setSpeedPlaying(1.0f, true);
            speedButton.setText("1X");
            return;
        }

        // A finished video is replayed from videoList at currentIndex. A playing, unpaused video
        // is paused through the VideoManager listener, and anything else is resumed through it.
        // The icon changes even when no listener is registered.
        if (i == ViewIds.video_playorpause) {
            Log.e("wy", "=====isInPlayingState====" + player.getCurrentState());
            if (player.getCurrentState() == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                player.setUpLazy(((VideoBean) videoList.get(currentIndex)).path, false, null, null, "");
                player.startPlayLogic();
                MyApp.cacheManager.insertHistory((VideoBean) videoList.get(currentIndex));
                titleText.setText(((VideoBean) videoList.get(currentIndex)).name);
                currentTimeText.setText(CommonUtil.stringForTime(0));
                totalTimeText.setText(MediaFormat.formatDuration(Long.parseLong(((VideoBean) videoList.get(currentIndex)).duration)));
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageBitmap(MediaFormat.getVideoThumbnail(this, Integer.parseInt(((VideoBean) videoList.get(currentIndex)).id)));
                player.setThumbImageView(imageView);
                player.setSpeedPlaying(1.0f, true);
                speedButton.setText("1X");
            } else if (player.isInPlayingState() && player.getCurrentState() != GSYVideoView.CURRENT_STATE_PAUSE) {
                if (VideoManager.getInstance().listener() != null) {
                    VideoManager.getInstance().listener().onVideoPause();
                }
                playPauseButton.setBackgroundResource(DrawableIds.ic_play);
            } else {
                if (VideoManager.getInstance().listener() != null) {
                    VideoManager.getInstance().listener().onVideoResume();
                }
                playPauseButton.setBackgroundResource(DrawableIds.ic_pause);
            }
            return;
        }

        if (i == ViewIds.video_next) {
            // Stops at the last item. The list does not wrap, and playMode is not consulted here.
            if (currentIndex + 1 >= videoList.size()) return;
            currentIndex++;
            player.setUpLazy(((VideoBean) videoList.get(currentIndex)).path, false, null, null, "");
            player.startPlayLogic();
            MyApp.cacheManager.insertHistory((VideoBean) videoList.get(currentIndex));
            titleText.setText(((VideoBean) videoList.get(currentIndex)).name);
            currentTimeText.setText(CommonUtil.stringForTime(0));
            totalTimeText.setText(MediaFormat.formatDuration(Long.parseLong(((VideoBean) videoList.get(currentIndex)).duration)));
            ImageView thumbView = new ImageView(this);
            thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbView.setImageBitmap(MediaFormat.getVideoThumbnail(this, Integer.parseInt(((VideoBean) videoList.get(currentIndex)).id)));
            player.setThumbImageView(thumbView);
            player.setSpeedPlaying(1.0f, true);
            speedButton.setText("1X");
            return;
        }

        // The toggle hides or shows both bars together. It then cancels every task pending on
        // controlsHandler, including hiders from player taps and aspect changes, and schedules
        // exactly one new hider for 3 s.
        if (i == ViewIds.video_suod) {
            if (!locked) {
                locked = true;
                lockButton.setBackgroundResource(DrawableIds.ic_tabler_unlock);
                titleBar.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
            } else {
                locked = false;
                lockButton.setBackgroundResource(DrawableIds.ic_tabler_lock);
                titleBar.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
            }
            controlsHandler.removeCallbacksAndMessages(null);
            controlsHandler.postDelayed(new VideoControlsHider(this, 3), 3000L);
        }


    }

    /**
     * Completion is reported to the current VideoManager listener before the shared media player
     * is released, so the listener sees playback end while the player still exists.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (VideoManager.getInstance().listener() != null) {
            VideoManager.getInstance().listener().onCompletion();
        }
        VideoManager.getInstance().releaseMediaPlayer();
        if (orientationUtils != null) {
            // This is null-checked, which also covers initViews never reaching the OrientationUtils
            // setup.
            orientationUtils.releaseListener();
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // A video the user paused stays paused when the screen comes back.
        resumeOnReturn = player.getCurrentState() != GSYVideoView.CURRENT_STATE_PAUSE;
        // The state above is read before pausing. After onVideoPause every video would read as
        // paused, and resumeOnReturn would always come out false.
        if (VideoManager.getInstance().listener() != null) {
            VideoManager.getInstance().listener().onVideoPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes only when the video was not paused at onPause. resumeOnReturn starts true, so an
        // onResume before any onPause also resumes when a listener exists.
        if (resumeOnReturn && VideoManager.getInstance().listener() != null) {
            VideoManager.getInstance().listener().onVideoResume();
        }
    }

    @Override
    public final void onBackPressed() {
        // close playlist panels first
        if (playlistPanel.getVisibility() == View.VISIBLE) {
            playlistPanel.setVisibility(View.GONE);
            return;
        }
        if (landscapePlaylistPanel.getVisibility() == View.VISIBLE) {
            landscapePlaylistPanel.setVisibility(View.GONE);
            return;
        }

        // handle orientation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, back only returns to portrait; a second press goes on to the steps
            // below.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }

        // let the video manager consume the back press
        if (VideoManager.consumeBack(this)) {
            return;
        }

        // default behaviour
        moveTaskToBack(true);
        // moveTaskToBack sends the task to the background without finishing this activity, and the
        // video callback is then detached from the player.
        player.setVideoAllCallBack(null);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = getResources().getConfiguration().orientation;
        ViewGroup.LayoutParams params;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params = player.getLayoutParams();
            params.width = MediaFormat.screenWidth(this);
            params.height = MediaFormat.screenHeight(this) * 4 / 6;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params = player.getLayoutParams();
            params.width = MediaFormat.screenWidth(this);
            params.height = MediaFormat.screenHeight(this);
        } else {
            return;
        }
        player.setLayoutParams(params);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK && requestCode == 111) {
            Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null,
                    "_id=?", new String[]{DocumentsContract.getDocumentId(data.getData()).split(":")[1]},
                    null);
            if (cursor != null) {
                // The query only confirms that a row with a _data column exists. The picked
                // content URI itself is what gets played.
                if (cursor.moveToFirst() && cursor.getColumnIndex("_data") > -1) {
                    Log.e("wy", "=====getPathForSearch===" + data.getData());
                    // Set up with caching on and the player title "File". titleText, currentIndex,
                    // the time labels and history are all left unchanged on this path.
                    player.setUp(data.getData().toString(), true, "File");
                    player.startPlayLogic();
                }
                // The cursor is closed whether or not a matching row was found.
                cursor.close();
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadIntentData();
    }
}
