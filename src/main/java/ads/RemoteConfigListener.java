/*
 * Routes the splash flow by install attribution and applies remote-config flags.
 * handleReferrerResult takes the referrer client's response code. A referrer containing "organic"
 * sets attribution state 1, turns on the splash and banner flags and starts ads directly. Every
 * other outcome sets state 2 and fetches remote config instead: an empty referrer, a failed read
 * or a non-zero code. onComplete, as the completion listener of a config task, copies the remote
 * flags into AdConfig, or switches every flag on when the task failed, and then always calls
 * initAds.
 */
package ads;

import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.bramenex.video.videoplayer.SplashActivity;
import app.ads.AdConfig;

public final class RemoteConfigListener implements OnCompleteListener {

    public final SplashActivity activity;

    public RemoteConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Only code 0 leads to reading the referrer details. Any other code takes the non-organic path
     * with event "buy3". The distinct event names buy, buy1, buy2 and buy3 record which path was
     * taken.
     */
    public final void handleReferrerResult(int responseCode) {
        SplashActivity context = activity;
        if (responseCode == 0) {
            try {
                // Any exception while reading or checking the referrer goes to the "buy2"
                // non-organic path. This includes a missing bundle or a null referrer string,
                // which fails at isEmpty.
                try {
                    String refer = ((Bundle) context.referrerClient
                            .getReferrerDetails()
                            .bundle)
                            .getString("install_referrer");
                    if (!refer.isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("content", refer);
                        context.analytics.logEvent("install_refer", bundle);
                        // This is a substring match, so any referrer with "organic" anywhere in it
                        // counts as organic.
                        if (refer.contains("organic")) {
                            int _id = StringIds.natural_count;
                            String eventName = context.getResources().getString(_id);
                            context.logEvent(eventName);
                            context.logEvent("ziran");
                            context.adManager.setGuiyinState(1);
                            AdConfig.splashIsShow = true;
                            AdConfig.bannerIsShow = true;
                            AdConfig.organicUser = true;
                            context.initAds();
                        } else {
                            int _id = StringIds.not_natural_count;
                            String eventName = context.getResources().getString(_id);
                            context.logEvent(eventName);
                            context.logEvent("buy");
                            context.adManager.setGuiyinState(2);
                            SplashActivity.fetchRemoteConfig(context);
                        }
                    } else {
                        int _id = StringIds.not_natural_count;
                        String eventName = context.getResources().getString(_id);
                        context.logEvent(eventName);
                        context.logEvent("buy1");
                        context.adManager.setGuiyinState(2);
                        SplashActivity.fetchRemoteConfig(context);
                    }
                } catch (Exception e) {
                    int _id = StringIds.not_natural_count;
                    String eventName = context.getResources().getString(_id);
                    context.logEvent(eventName);
                    context.logEvent("buy2");
                    context.adManager.setGuiyinState(2);
                    SplashActivity.fetchRemoteConfig(context);
                }
            } catch (Throwable t) {
                context.referrerClient.endConnection();
                throw t;
            }
        } else {
            int _id = StringIds.not_natural_count;
            String eventName = context.getResources().getString(_id);
            context.logEvent(eventName);
            context.logEvent("buy3");
            context.adManager.setGuiyinState(2);
            SplashActivity.fetchRemoteConfig(context);
        }
        // always disconnect
        context.referrerClient.endConnection();
    }

    @Override
    public final void onComplete(Task task) {
        SplashActivity context = activity;
        if (task.isSuccessful()) {
            AdConfig.remoteConfigLoaded = true;
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            AdConfig.bannerIsShow = config.getBoolean("bannerIsShow");
            config = FirebaseRemoteConfig.getInstance();
            AdConfig.innerCp = config.getBoolean("innerCp");
            config = FirebaseRemoteConfig.getInstance();
            AdConfig.splashIsShow = config.getBoolean("splashIsShow");
            config = FirebaseRemoteConfig.getInstance();
            // isShowBigCard works as a chance out of ten. keyValue is a uniform whole number from
            // 1 to 10, because Math.random() is in [0,1). For example, a value of 3 shows the big
            // card when keyValue is 1, 2 or 3, about 30% of the time. A value of 10 or more always
            // shows it, and a negative value never does.
            long probability = config.getLong("isShowBigCard");
            if (probability != 0L) {
                double rand = Math.random();
                int keyValue = (int) (rand * 10.0D + 1.0D);
                AdConfig.showBigCard = (long) keyValue <= probability;
            } else {
                AdConfig.showBigCard = false;
            }
        } else {
            // On a failed fetch every display flag is turned on and the user is marked
            // non-organic.
            AdConfig.bannerIsShow = true;
            AdConfig.innerCp = true;
            AdConfig.showBigCard = true;
            AdConfig.splashIsShow = true;
            AdConfig.organicUser = false;
        }
        int keyValue = SplashActivity.defaultValue;
        context.initAds();
    }
}
