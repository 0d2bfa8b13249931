// Stand-in for the unserved Google Mobile Ads SDK: the value of one paid event, in micros of USD.
package com.google.android.gms.ads;

public final class AdValue {
    static final int PRECISE = 3;

    private final int precisionType;
    private final long valueMicros;

    AdValue(int precisionType, long valueMicros) {
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
