// Stand-in for the unserved Google Mobile Ads SDK: the status handed to the completion listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
