/*
 * Runs after the ad SDK finishes initializing and decides how the splash learns install
 * attribution before ads start. If the ad manager is not ready, nothing is decided and a task
 * built from this listener runs on a new thread. Otherwise the saved "is_guiyin" value picks the
 * route. A value of 0 connects to the Play Store install-referrer service. A value of 1 applies
 * organic flags and starts ads. Any other value fetches remote config. The referrer client is
 * stored on the activity, so RemoteConfigListener.handleReferrerResult can read its details and
 * end the connection after receiving a result code.
 */
package ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.bramenex.video.videoplayer.SplashActivity;
import app.ads.AdConfig;

import java.util.List;

import logging.Logger;
import referrer.ReferrerClient;
import referrer.ReferrerServiceConnection;

public final class SplashInitListener implements OnInitializationCompleteListener {
    public final SplashActivity activity;

    public SplashInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        SplashActivity act = activity;
        boolean ready = act.adManager.isReady();
        if (ready) {
            int isGuiyin = act.adManager.prefs.getInt("is_guiyin", 0);
            // Result codes sent on this path: 0 means already connected, 1 means the bind was
            // refused, 2 means the service is unavailable or the Play Store is incompatible, 3
            // means the client is connecting or closed, and 4 means permission was denied. Only 0
            // makes handleReferrerResult read referrer details.
            if (isGuiyin == 0) {
                // fetch the install referrer
                int _n = SplashActivity.defaultValue;
                ReferrerClient handle = new ReferrerClient(act);
                act.referrerClient = handle;
                RemoteConfigListener listener = new RemoteConfigListener(act);
                int state = handle.state;
                // State 2 with both the service and the connection present is treated as a live
                // connection. It is reported as code 0 without binding again.
                if (state == 2 && handle.service != null && handle.connection != null) {
                    Logger.info("Service connection is valid. No need to re-initialize.");
                    listener.handleReferrerResult(0);
                } else {
                    String message;
                    // State 1 (connecting) and state 3 (closed) both end up logging a warning and
                    // reporting code 3.
                    if (state == 1) {
                        message = "Client is already in the process of connecting to the service.";
                    } else {
                        if (state != 3) {
                            Logger.info("Starting install referrer service setup.");
                            // The explicit component limits the bind to the Play Store's referrer
                            // service rather than any app answering the action.
                            Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                            ComponentName component = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
                            intent.setComponent(component);
                            Context context = handle.context;
                            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
                            ServiceInfo serviceInfo;
                            // Only the first resolved service is examined. An empty or null result
                            // goes straight to "unavailable" and code 2.
                            if (services != null && !services.isEmpty() && (serviceInfo = services.get(0).serviceInfo) != null) {
                                String packageName = serviceInfo.packageName;
                                String serviceName = serviceInfo.name;
                                // Every break from this labelled block lands on the "incompatible"
                                // warning and code 2. Every path that reaches the bind returns
                                // from inside the block.
                                incompatible:
                                {
                                    if ("com.android.vending".equals(packageName) && serviceName != null) {
                                        PackageManager packageManager = context.getPackageManager();
                                        try {
                                            // A Play Store versionCode below 80837300, or a Play
                                            // Store package that cannot be found, is treated the
                                            // same as a missing service.
                                            if (packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode
                                                    < 80837300) {
                                                break incompatible;
                                            }
                                        } catch (PackageManager.NameNotFoundException e) {
                                            break incompatible;
                                        }
                                        Intent bindIntent = new Intent(intent);
                                        ReferrerServiceConnection connection = new ReferrerServiceConnection(handle, listener);
                                        handle.connection = connection;
                                        boolean bound;
                                        try {
                                            // Flag value 1 is Context.BIND_AUTO_CREATE.
                                            bound = context.bindService(bindIntent, connection, 1);
                                        } catch (SecurityException e) {
                                            Logger.warn("No permission to connect to service.");
                                            // The state is reset to 0 before each failure code is
                                            // reported, on this path and the ones below.
                                            handle.state = 0;
                                            listener.handleReferrerResult(4);
                                            return;
                                        }
                                        // After a successful bind no code is reported here. The
                                        // listener was handed to the connection object instead.
                                        if (bound) {
                                            Logger.info("Service was bonded successfully.");
                                            return;
                                        }
                                        Logger.warn("Connection to service is blocked.");
                                        handle.state = 0;
                                        listener.handleReferrerResult(1);
                                        return;
                                    }
                                }
                                Logger.warn("Play Store missing or incompatible. Version 8.3.73 or later required.");
                                handle.state = 0;
                            } else {
                                handle.state = 0;
                                Logger.info("Install Referrer service unavailable on device.");
                            }
                            listener.handleReferrerResult(2);
                            return;
                        }
                        message = "Client was already closed and can't be reused. Please create another instance.";
                    }
                    Logger.warn(message);
                    listener.handleReferrerResult(3);
                }
            } else if (isGuiyin == 1) {
                int _n = SplashActivity.defaultValue;
                // These flags match the organic branch of handleReferrerResult, so a stored value
                // of 1 skips the referrer lookup entirely.
                AdConfig.splashIsShow = true;
                AdConfig.bannerIsShow = true;
                AdConfig.organicUser = true;
                act.initAds();
            } else {
                // Any value other than 0 or 1 goes straight to remote config, for example 2, which
                // the non-organic paths pass to setGuiyinState.
                SplashActivity.fetchRemoteConfig(act);
            }
        } else {
            new Thread(new androidx.activity.DeferredTask(this, 15)).start();
        }
    }
}
