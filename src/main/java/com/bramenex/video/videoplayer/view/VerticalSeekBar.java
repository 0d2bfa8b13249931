/*
 * Draws and handles a seek bar vertically by running the horizontal SeekBar logic with width and
 * height swapped, so maximum progress sits at the top.
 */
package com.bramenex.video.videoplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {
    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onDraw(Canvas c) {
        // Rotating by -90 degrees and shifting by the height maps the horizontal track onto the
        // view from bottom to top.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs go in swapped and the result is swapped back, so the horizontal bar's
        // length becomes this view's height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Example: max 100, height 400 and a touch at y 100 give 100 - 25 = 75. Touches
                // outside the range are clamped by setProgress.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                setProgress(progress);
                // The swapped size change makes the parent recompute the thumb position for the
                // new progress.
                super.onSizeChanged(getHeight(), getWidth(), 0, 0);
                break;
        }
        // Every event is consumed while the bar is enabled, including events that leave progress
        // unchanged.
        return true;
    }
}
