// Stand-in for the unserved Google Mobile Ads SDK: receives an ad's paid events.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
