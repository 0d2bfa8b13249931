/*
 * Drives three seek bars of VideoPlayActivity, picked by mode. Mode 0 sets the music stream
 * volume, mode 1 sets the window brightness and any other mode seeks playback. For volume and
 * brightness, each change shows a value label and moves it up alongside the bar, and releasing the
 * bar hides the label again. The seek mode reacts only to user drags and does nothing when
 * tracking stops.
 */
package ads;

import android.media.AudioManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bramenex.video.videoplayer.VideoPlayActivity;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public final class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final VideoPlayActivity activity;

    public VideoSeekListener(VideoPlayActivity videoPlayActivity, int mode) {
        this.mode = mode;
        this.activity = videoPlayActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        VideoPlayActivity videoPlayActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Flags 0 shows no system volume UI, so the label below is the only on-screen
                // feedback.
                videoPlayActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                videoPlayActivity.volumeText.setVisibility(View.VISIBLE);
                videoPlayActivity.volumeText.setText(progress + "");
                // measure(0, 0) is an unspecified measure, which gives the label's natural height
                // even before layout.
                videoPlayActivity.volumeText.measure(0, 0);
                int labelHeight = videoPlayActivity.volumeText.getMeasuredHeight();
                videoPlayActivity.volumeText.measure(0, 0);
                int barHeight = videoPlayActivity.volumeSeekBar.getMeasuredHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayActivity.volumeText.getLayoutParams();
                // Keeps the value label level with the seek bar's current position
                layoutParams.bottomMargin = (int) ((((double) progress / videoPlayActivity.volumeSeekBar.getMax()) * barHeight) - ((labelHeight * (double) progress) / videoPlayActivity.volumeSeekBar.getMax()));
                videoPlayActivity.volumeText.setLayoutParams(layoutParams);
                return;
            case 1:
                WindowManager.LayoutParams attributes = videoPlayActivity.getWindow().getAttributes();
                // Window brightness runs from 0 to 1, so progress is divided by 255: progress 128
                // gives about 0.502. A bar max above 255 would produce values over 1.
                attributes.screenBrightness = progress / 255.0f;
                videoPlayActivity.getWindow().setAttributes(attributes);
                videoPlayActivity.brightnessText.setVisibility(View.VISIBLE);
                videoPlayActivity.brightnessText.setText(progress + "");
                videoPlayActivity.brightnessText.measure(0, 0);
                int brightnessLabelHeight = videoPlayActivity.brightnessText.getMeasuredHeight();
                videoPlayActivity.brightnessText.measure(0, 0);
                int brightnessBarHeight = videoPlayActivity.brightnessSeekBar.getMeasuredHeight();
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) videoPlayActivity.brightnessText.getLayoutParams();
                // The label is placed as for volume, using the brightness bar's height and max.
                layoutParams2.bottomMargin = (int) ((((double) progress / videoPlayActivity.brightnessSeekBar.getMax()) * brightnessBarHeight) - ((brightnessLabelHeight * (double) progress) / videoPlayActivity.brightnessSeekBar.getMax()));
                videoPlayActivity.brightnessText.setLayoutParams(layoutParams2);
                return;
            default:
                // Changes not made by the user are ignored, so code that moves the bar does not
                // trigger a seek.
                if (fromUser) {
                    // Progress is a percentage of the duration: with 200000 ms and progress 25,
                    // the target is 50000 ms. The multiplication is done in long before dividing.
                    videoPlayActivity.currentTimeText.setText(CommonUtil.stringForTime((videoPlayActivity.player.getDuration() * (long) progress) / 100L));
                    videoPlayActivity.player.seekTo((videoPlayActivity.player.getDuration() * (long) progress) / 100L);
                    return;
                }
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        VideoPlayActivity videoPlayActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The label hides when the user lets go; the seek mode has no label to hide.
                videoPlayActivity.volumeText.setVisibility(View.GONE);
                return;
            case 1:
                videoPlayActivity.brightnessText.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
