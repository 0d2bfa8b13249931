// Stand-in for the unserved Google Mobile Ads SDK: what served a filled ad (the stand-in itself).
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return TestAds.class.getName();
    }
}
