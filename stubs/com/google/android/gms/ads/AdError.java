// Stand-in for the unserved Google Mobile Ads SDK: an ad error. The app reads nothing from it, so it
// carries nothing.
package com.google.android.gms.ads;

public class AdError {
}
