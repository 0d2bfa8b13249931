// Stand-in for the unserved Google Mobile Ads SDK: why a load failed; here always no fill.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private LoadAdError(int code, String message) {
        super(code, message);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
    }
}
