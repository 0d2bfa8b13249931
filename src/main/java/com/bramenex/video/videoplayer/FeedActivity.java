/*
 * Shows the feedback screen from the activity_feed layout with black as its main color. The back
 * icon and the OK text both get a FeedbackClickListener, told apart by codes 0 and 1, and
 * initListeners does nothing.
 */
package com.bramenex.video.videoplayer;

import ads.BaseActivity;
import ads.FeedbackClickListener;
import ads.ColorResources;
import ads.ViewIds;
import ads.LayoutIds;

import android.widget.ImageView;
import android.widget.TextView;

public class FeedActivity extends BaseActivity {
	@Override
	public int getLayoutId() {
		return LayoutIds.activity_feed;
	}

	@Override
    public void initViews() {
        ImageView setBack = findViewById(ViewIds.set1_back);
        TextView setOk = findViewById(ViewIds.set1_ok);
        setBack.setOnClickListener(new FeedbackClickListener(this, 0));
        setOk.setOnClickListener(new FeedbackClickListener(this, 1));

    }

	@Override
	public void initListeners() {

	}

	@Override
	public int getMainColor() {
		return ColorResources.black;
	}
}
