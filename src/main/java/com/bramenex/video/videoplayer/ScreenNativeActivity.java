/*
 * Shows the full-screen native ad stored in AdConfig.fullScreenNativeAd, binding its headline,
 * body and call to action into a NativeAdView. It also wires a close button and schedules a task
 * to run three seconds after setup.
 */
package com.bramenex.video.videoplayer;

import ads.BaseActivity;
import ads.ColorResources;
import ads.LayoutIds;
import ads.ViewIds;

import app.ads.AdConfig;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.DeferredTask;
import androidx.appcompat.app.NextScreenClickListener;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class ScreenNativeActivity extends BaseActivity {
    public ImageView iv_close;
    public NativeAd nativeAd;

    @Override
    public final int getLayoutId() {
        return LayoutIds.activity_screen_native;
    }

    @Override
    public final void initListeners() {
        // iv_close is assigned in initViews, which must run first for this listener to attach.
        iv_close.setOnClickListener(new NextScreenClickListener(this, 3));
    }

    @Override
    public final void initViews() {
        iv_close = findViewById(ViewIds.iv_close);
        MediaView mediaView = (MediaView) findViewById(ViewIds.iv_media);
        TextView headlineTextView = (TextView) findViewById(ViewIds.tv_ad_title);
        TextView bodyTextView = (TextView) findViewById(ViewIds.tv_subtitle);
        TextView callToActionButton = (TextView) findViewById(ViewIds.tv_action);
        RelativeLayout rl_action = (RelativeLayout) findViewById(ViewIds.rl_action);
        NativeAdView adView = (NativeAdView) findViewById(ViewIds.adView);

        // When no ad is stored, the views stay unbound, but the delayed task is still scheduled.
        nativeAd = AdConfig.fullScreenNativeAd;

        if (nativeAd != null) {
            adView.setMediaView(mediaView);
            // Each asset is bound only when present, so a missing headline, body or action leaves
            // its view unregistered. For the call to action, the whole rl_action layout becomes
            // the clickable area.
            if (nativeAd.getHeadline() != null) {
                headlineTextView.setText(nativeAd.getHeadline());
                adView.setHeadlineView(headlineTextView);
            }
            if (nativeAd.getBody() != null) {
                bodyTextView.setText(nativeAd.getBody());
                adView.setBodyView(bodyTextView);
            }
            if (nativeAd.getCallToAction() != null) {
                callToActionButton.setText(nativeAd.getCallToAction());
                adView.setCallToActionView(rl_action);
            }
            adView.setNativeAd(nativeAd);
        }

        // The Handler uses the current thread's looper and runs DeferredTask 3000 ms later,
        // whether or not an ad was bound.
        new Handler().postDelayed(new DeferredTask(this, 14), 3000);
    }

    @Override
    public final int getMainColor() {
        return ColorResources.black;
    }
}
