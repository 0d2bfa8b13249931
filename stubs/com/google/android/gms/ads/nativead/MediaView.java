// Stand-in for the unserved Google Mobile Ads SDK: the frame for a native ad's image or video; the
// stand-in's ads carry no media, so it stays empty.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
