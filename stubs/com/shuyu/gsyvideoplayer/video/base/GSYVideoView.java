// Stand-in for the unserved GSYVideoPlayer: the player view. It inflates getLayoutId() (views
// surface_container and thumb), plays through the shared manager (manager.VideoManager, whose
// playerManager is an android.media.MediaPlayer made by PlayerFactory), keeps the playback state
// and calls back the app's listeners: the all-video callback on completion and on errors, the
// progress listener every 300 ms while playing. Clicks and touches on the surface and thumb go to
// the subclass's onClick and onTouch. It draws no controls of its own, so its control and gesture
// hooks do nothing beyond noting where a touch went down.
package com.shuyu.gsyvideoplayer.video.base;

import ads.ViewIds;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;

import java.io.File;
import java.util.Map;

import manager.VideoManager;
import manager.VideoManagerImpl;
import player.PlayerCallback;
import player.PlayerEventListener;
import player.PlayerStateListener;

public abstract class GSYVideoView extends FrameLayout implements View.OnClickListener, View.OnTouchListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPARING = 1, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6, CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mOriginUrl, mTitle;
    protected float mSpeed = 1f;
    protected boolean mHadPlay, mPauseBeforePrepared;
    protected boolean mIfCurrentIsFullscreen, mLockCurScreen, mNeedLockFull, mIsTouchWiget, mIsTouchWigetFull,
            mChangePosition, mChangeVolume, mBrightness, mHideKey, mShowVKey;
    protected float mDownX, mDownY;
    protected GestureDetector gestureDetector;
    protected ViewGroup mTextureViewContainer, mThumbImageViewLayout;
    protected GSYRenderView mTextureView;
    protected PlayerCallback mVideoAllCallBack;
    protected PlayerEventListener mGSYVideoProgressListener;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    /** While playing, reports progress (percent of the duration), position and duration every 300 ms. */
    protected final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                return;
            }
            long position = getCurrentPositionWhenPlaying(), duration = getDuration();
            if (mGSYVideoProgressListener != null && duration > 0) {
                mGSYVideoProgressListener.onProgress(position * 100 / duration, position, duration);
            }
            startProgressTimer();
        }
    };

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public abstract int getLayoutId();

    public void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mTextureViewContainer = findViewById(ViewIds.surface_container);
        mThumbImageViewLayout = findViewById(ViewIds.thumb);
        mTextureViewContainer.setOnClickListener(this);
        mTextureViewContainer.setOnTouchListener(this);
        mThumbImageViewLayout.setOnClickListener(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }
        });
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mTitle = title;
    }

    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        setUp(url, cacheWithPlay, title);
    }

    /**
     * Releases the manager's media player and prepares a new one for the address set up; it starts
     * when prepared. An address that cannot be set reaches onError, posted like a player's error.
     */
    public void startPlayLogic() {
        VideoManagerImpl videoManager = VideoManager.getInstance();
        videoManager.releaseMediaPlayer();
        videoManager.listener = this;
        mPauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_PREPARING);
        try {
            videoManager.playerManager = PlayerFactory.getPlayManager();
            videoManager.playerManager.initVideoPlayer(getContext(), mOriginUrl, this);
            videoManager.playerManager.setNeedMute(videoManager.muted);
            addTextureView();
            videoManager.playerManager.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.post(() -> onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        }
    }

    protected void addTextureView() {
        if (mTextureView == null) {
            mTextureView = new GSYRenderView();
            mTextureView.view = new GSYRenderView.TextureRender(getContext());
            mTextureViewContainer.addView(mTextureView.view, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        }
        ((GSYRenderView.TextureRender) mTextureView.view).attach();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mHadPlay = true;
        setStateAndUi(CURRENT_STATE_PAUSE);
        if (!mPauseBeforePrepared) {
            onVideoResume();
        }
    }

    /** Playback reached the end. */
    @Override
    public void onCompletion(MediaPlayer mp) {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        GSYRenderView.TextureRender render = (GSYRenderView.TextureRender) mTextureView.view;
        render.videoWidth = width;
        render.videoHeight = height;
        changeTextureViewShowType();
    }

    /** The screen is done with this player (the manager's media player is released next). */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Pauses playback; while preparing, the video stays paused once prepared. */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPARING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            VideoManager.getInstance().playerManager.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Starts a paused playback at the speed set. */
    public void onVideoResume() {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            IPlayerManager playerManager = VideoManager.getInstance().playerManager;
            playerManager.start();
            playerManager.setSpeed(mSpeed);
            setStateAndUi(CURRENT_STATE_PLAYING);
            startProgressTimer();
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** Preparing, playing or paused. */
    public boolean isInPlayingState() {
        return mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    /** The manager's media player once prepared (playing, paused or completed), else null. */
    protected IPlayerManager preparedPlayer() {
        boolean prepared = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE || mCurrentState == CURRENT_STATE_AUTO_COMPLETE;
        return prepared ? VideoManager.getInstance().playerManager : null;
    }

    /** In milliseconds, 0 before the video is prepared. */
    public long getDuration() {
        IPlayerManager playerManager = preparedPlayer();
        return playerManager == null ? 0 : playerManager.getDuration();
    }

    public long getCurrentPositionWhenPlaying() {
        IPlayerManager playerManager = preparedPlayer();
        return playerManager == null ? 0 : playerManager.getCurrentPosition();
    }

    public void seekTo(long position) {
        IPlayerManager playerManager = preparedPlayer();
        if (playerManager != null) {
            playerManager.seekTo((int) position);
        }
    }

    /** Kept for every later start; applied at once while playing. */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            VideoManager.getInstance().playerManager.setSpeed(speed);
        }
    }

    public float getSpeed() {
        return mSpeed;
    }

    /** Puts the view into the thumb container, which shows whenever the video is neither playing nor paused. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    /** Thumb clicks go to the subclass's onClick, which decides what they do. */
    public void setThumbPlay(boolean thumbPlay) {
    }

    public void setVideoAllCallBack(PlayerCallback callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(PlayerEventListener listener) {
        mGSYVideoProgressListener = listener;
    }

    /** There is no lock view to report clicks of. */
    public void setLockClickListener(PlayerStateListener listener) {
    }

    /** The stand-in opens no fullscreen window to fit to the video's size. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public boolean isCurrentMediaListener() {
        return VideoManager.getInstance().listener() == this;
    }

    /** Measures the render view again by GSYVideoType's show type. */
    protected void changeTextureViewShowType() {
        if (mTextureView != null) {
            mTextureView.view.requestLayout();
        }
    }

    protected void startProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
        mHandler.postDelayed(mProgressTask, 300);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_AUTO_COMPLETE) {
            changeUiToCompleteShow();
        } else {
            mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? GONE : VISIBLE);
        }
    }

    protected void changeUiToCompleteShow() {
        mThumbImageViewLayout.setVisibility(VISIBLE);
    }

    protected void touchSurfaceDown(float x, float y) {
        mDownX = x;
        mDownY = y;
        mChangePosition = mChangeVolume = mBrightness = false;
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    protected void touchSurfaceUp() {
    }

    protected void touchDoubleUp(MotionEvent e) {
    }

    protected void onClickUiToggle(MotionEvent e) {
    }

    protected void startDismissControlViewTimer() {
    }
}
