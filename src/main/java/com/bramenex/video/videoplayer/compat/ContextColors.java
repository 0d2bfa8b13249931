package com.bramenex.video.videoplayer.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour lookup by resource id that works on every API level.
 */
public final class ContextColors {

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
