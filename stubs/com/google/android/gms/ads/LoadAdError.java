// Stand-in for the unserved Google Mobile Ads SDK: why a load failed; here always no fill.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
}
