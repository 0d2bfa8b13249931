// Stand-in for the unserved User Messaging Platform: the parameters of a consent update carry nothing here.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
