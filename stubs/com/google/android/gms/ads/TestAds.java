// Stand-in for the unserved Google Mobile Ads SDK: the test-facing hook. No load fills unless a test
// has queued a fill for its kind here; the handle it gets back then drives the ad that load hands out.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.List;
import java.util.function.Consumer;

public final class TestAds {
    public static final int BANNER = 0;
    public static final int INTERSTITIAL = 1;
    public static final int APP_OPEN = 2;
    public static final int NATIVE = 3;

    private static final List<ArrayDeque<Fill>> queued = List.of(new ArrayDeque<>(), new ArrayDeque<>(), new ArrayDeque<>(), new ArrayDeque<>());

    /** Queues a fill for the next load of that kind. */
    public static Fill fillNext(int kind) {
        Fill fill = new Fill();
        queued.get(kind).add(fill);
        return fill;
    }

    /** Drops every queued fill. */
    public static void reset() {
        for (ArrayDeque<Fill> queue : queued) {
            queue.clear();
        }
    }

    /**
     * The stand-in's loads: takes the next queued fill of that kind now and reports it to loaded, or
     * no fill to failed, on the main looper, as the SDK reports loads.
     */
    public static void load(int kind, Consumer<Fill> loaded, Consumer<LoadAdError> failed) {
        Fill fill = queued.get(kind).poll();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill == null) {
                failed.accept(new LoadAdError());
            } else {
                loaded.accept(fill);
            }
        });
    }

    /** One filled ad: its listeners as the app sets them, and the test's controls. */
    public static final class Fill {
        /** The ad handed out (InterstitialAd, AppOpenAd, NativeAd or the AdView), once loaded. */
        public Object ad;
        public boolean showing;
        /** Native assets, set by the test before the load. */
        public String headline;
        public String body;
        public String callToAction;
        public Drawable icon;

        public FullScreenContentCallback fullScreenContentCallback;
        public AdListener adListener;
        public OnPaidEventListener onPaidEventListener;

        /** Called by show(): the ad opens full screen, on the main looper. */
        public void show() {
            new Handler(Looper.getMainLooper()).post(() -> {
                showing = true;
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdShowedFullScreenContent();
                }
            });
        }

        public void dismiss() {
            showing = false;
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        }

        public void click() {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdClicked();
            }
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }

        public void pay(long valueMicros) {
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(new AdValue(AdValue.PRECISE, valueMicros));
            }
        }
    }
}
