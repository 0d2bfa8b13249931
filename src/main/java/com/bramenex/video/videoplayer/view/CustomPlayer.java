/*
 * Video player view built on StandardGSYVideoPlayer with an empty control layout. It routes
 * surface touches into the library's seek, volume and brightness gestures, and it forwards taps to
 * an attached listener so that another component hides its controls. The listener set through
 * setMyClick must be a VideoPlayListener, since each use casts it. setAspectRatio switches the
 * display scaling and relabels a caller's TextView, but only once playback has started.
 */
package com.bramenex.video.videoplayer.view;

import ads.LayoutIds;
import ads.VideoPlayListener;
import ads.ViewIds;

import prefs.ClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import render.RenderContainer;

public class CustomPlayer extends StandardGSYVideoPlayer {
    /**
     * Null until setMyClick is called, and every use checks for null before casting.
     */
    public ClickListener clickListener;
    public void setMyClick(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    public CustomPlayer(Context context) {
        super(context);

    }

    public CustomPlayer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.empty_control_video;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Lets a tap on the thumbnail start playback.
        setThumbPlay(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        float x = event.getX();
        float y = event.getY();

        // With the fullscreen lock on, touches only toggle the UI and restart the dismiss timer,
        // so no gesture can seek or change volume.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            onClickUiToggle(event);
            startDismissControlViewTimer();
            return false;
        }

        if (id == ViewIds.surface_container) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                touchSurfaceDown(x, y);
                if (clickListener != null){
                    ((VideoPlayListener) clickListener).hideControls();
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Deltas are measured from the point saved by touchSurfaceDown at ACTION_DOWN, not
                // from the previous move event.
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);
                if ((mIfCurrentIsFullscreen && mIsTouchWigetFull)
                        || (mIsTouchWiget && !mIfCurrentIsFullscreen)) {
                    // The full logic runs only until one of position, volume or brightness has
                    // been chosen, so a single drag drives a single gesture.
                    if (!mChangePosition && !mChangeVolume && !mBrightness) {
                        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                    }
                }
                touchSurfaceMove(deltaX, deltaY, y);
            } else if (action == MotionEvent.ACTION_UP) {
                startDismissControlViewTimer();
                touchSurfaceUp();
                startProgressTimer();
                // Returning here keeps the up event away from the gesture detector when mHideKey
                // and mShowVKey are both set.
                if (mHideKey && mShowVKey) {
                    return true;
                }
            }

            // Down and move events, and up events not returned above, also reach the gesture
            // detector, which handles taps and double taps.
            gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    
    public void onClick(View v) {
        int id = v.getId();

        // In fullscreen, every click hides the navigation keys again before the view-specific
        // handling.
        if (mHideKey && mIfCurrentIsFullscreen) {
            CommonUtil.hideNavKey(mContext);
        }

        if (id == ViewIds.thumb) {
            if (clickListener != null){
                ((VideoPlayListener) clickListener).hideControls();
            }
        } else if (id == ViewIds.surface_container) {
            // This branch only logs which blank area was clicked, and the dismiss timer restarts
            // either way.
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickBlankFullscreen");
                } else {
                    Debuger.printfLog("onClickBlank");
                }
            }
            startDismissControlViewTimer();
        }
    }
    public final void setAspectRatio(final TextView rateText, int rate) {
        // Before the first play nothing changes, neither the label nor the show type.
        if (!mHadPlay) {
            return;
        }
        // Example: rate 2 sets the label to 4:3 and the 4:3 show type. A rate outside 0 to 4
        // leaves both unchanged but still reapplies the current type below.
        if (rate == 1) {
            rateText.setText("16:9");
            // GSYVideoType.setShowType is a static setting, so it is not tied to this view
            // instance.
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9);
        } else if (rate == 2) {
            rateText.setText("4:3");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3);
        } else if (rate == 3) {
            rateText.setText("Full screen");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        } else if (rate == 4) {
            rateText.setText("Match Full screen");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        } else if (rate == 0) {
            rateText.setText("Auto fit");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        }
        changeTextureViewShowType();
        if (mTextureView != null) {
            // The render view holder must be a RenderContainer, as the cast below requires.
            View view = mTextureView.view;
            if (view != null) {
                // re-layout the render view so the new show type takes effect
                ((RenderContainer) view).getRenderView().requestLayout();
            }
        }
    }


    @Override
    protected void touchDoubleUp(MotionEvent e) {
        super.touchDoubleUp(e);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
    }

}
