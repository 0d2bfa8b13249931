/*
 * Receives list, player and preference callbacks for VideoPlayActivity and writes straight into
 * its views and fields. playVideo starts a video: it moves currentIndex, loads the URI lazily,
 * records history and resets the labels, thumbnail and speed; onAutoComplete calls it to go on to
 * another item. hideControls restarts a 3-second timer on controlsHandler, while onProgress and
 * onPlayError update the progress bar, the time label and the failure panel.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import player.PlayerCallback;
import player.PlayerEventListener;
import player.PlayerStateListener;
import prefs.PrefsListener;
import app.videolist.VideoItemCallback;

import com.bramenex.video.videoplayer.VideoPlayActivity;
import com.bramenex.video.videoplayer.app.MyApp;
import com.bramenex.video.videoplayer.model.VideoBean;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.Random;

import util.MediaFormat;

public final class VideoPlayListener implements VideoItemCallback, PlayerCallback, PrefsListener, PlayerEventListener, PlayerStateListener {
    public final VideoPlayActivity activity;

    public VideoPlayListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override // app.videolist.VideoItemCallback
    public final void playVideo(VideoBean videoBean, int position, int action) {
        // currentIndex is set first so that the details, share and autoplay code later read this
        // item.
        this.activity.currentIndex = position;
        // setUpLazy loads the URI and startPlayLogic then begins playback, in that order.
        this.activity.player.setUpLazy(videoBean.uri, false, null, null, "");
        this.activity.player.startPlayLogic();
        // A history entry is inserted each time a video starts, autoplay repeats included.
        MyApp.cacheManager.insertHistory(videoBean);
        this.activity.titleText.setText(videoBean.name);
        this.activity.currentTimeText.setText(CommonUtil.stringForTime(0L));
        this.activity.totalTimeText.setText(MediaFormat.formatDuration(Long.parseLong(videoBean.duration)));
        ImageView imageView = new ImageView(this.activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        VideoPlayActivity videoPlayActivity = this.activity;
        // The thumbnail is looked up by numeric id, so id must parse as int.
        imageView.setImageBitmap(MediaFormat.getVideoThumbnail(videoPlayActivity, Integer.parseInt(videoBean.id)));
        this.activity.player.setThumbImageView(imageView);
        // Every new video resets speed to 1.0, and the label to "1X" to match.
        this.activity.player.setSpeedPlaying(1.0f, true);
        this.activity.speedButton.setText("1X");
    }

    /**
     * Closes every popup panel and shows the lock button. Unlocked, it also shows the title and
     * bottom bars. removeCallbacksAndMessages(null) drops any pending hider, so each call restarts
     * the 3000 ms delay, with PlayerViewsHider index 0 when locked and 1 when not.
     */
    public final void hideControls() {
        this.activity.speedPanel.setVisibility(View.GONE);
        this.activity.morePopup.setVisibility(View.GONE);
        this.activity.brightnessPanel.setVisibility(View.GONE);
        this.activity.volumePanel.setVisibility(View.GONE);
        this.activity.detailPanel.setVisibility(View.GONE);
        this.activity.failPanel.setVisibility(View.GONE);
        this.activity.lockButton.setVisibility(View.VISIBLE);
        if (this.activity.locked) {
            this.activity.controlsHandler.removeCallbacksAndMessages(null);
            this.activity.controlsHandler.postDelayed(new PlayerViewsHider(this, 0), 3000L);
        } else {
            this.activity.titleBar.setVisibility(View.VISIBLE);
            this.activity.bottomBar.setVisibility(View.VISIBLE);
            this.activity.controlsHandler.removeCallbacksAndMessages(null);
            this.activity.controlsHandler.postDelayed(new PlayerViewsHider(this, 1), 3000L);
        }
    }

    @Override // player.PlayerEventListener
    public final void onProgress(long progress, long currentPosition, long duration) {
        // progress is cast to int for the bar; currentPosition is formatted for the time label.
        this.activity.progressBar.setProgress((int) progress);
        this.activity.currentTimeText.setText(CommonUtil.stringForTime(currentPosition));
    }

    @Override // player.PlayerCallback
    public final void onPlayError(String url, Object... objects) {
        this.activity.failPanel.setVisibility(View.VISIBLE);
    }

    /**
     * With the settings switch on (any non-zero int "name" in the "auto" preferences), goes on by
     * playMode: 0 plays the next item, wrapping to the first, 1 this one again, 2 one at random.
     * Off, the finished video stays finished.
     */
    @Override // player.PlayerCallback
    public final void onAutoComplete(String url, Object... objects) {
        VideoPlayActivity a = this.activity;
        if (a.getSharedPreferences("auto", Context.MODE_PRIVATE).getInt("name", 0) == 0) {
            return;
        }
        // For example, playMode 0 with currentIndex 4 in a list of 5 gives (4+1)%5 = 0, the first
        // item; playMode 1 gives 4 again.
        int next = a.playMode == 0 ? (a.currentIndex + 1) % a.videoList.size() : a.playMode == 1 ? a.currentIndex : new Random().nextInt(a.videoList.size());
        playVideo((VideoBean) a.videoList.get(next), next, 0);
    }

    public VideoPlayListener(VideoPlayActivity activity, int mode) {
        this.activity = activity;
    }
}
