/*
 * Reports the install-referrer binding back to its ReferrerClient. On connect it wraps the binder
 * as the service interface, marks the client connected (state 2) and tells the listener with code
 * 0. On disconnect it clears the service and returns the client to state 0.
 */
package referrer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import ads.RemoteConfigListener;
import logging.Logger;

/**
 * Binding to the install-referrer service: once connected, the client is ready and the listener
 * gets code 0.
 */
public final class ReferrerServiceConnection implements ServiceConnection {
    public final ReferrerClient client;
    public final RemoteConfigListener listener;

    public ReferrerServiceConnection(ReferrerClient client, RemoteConfigListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        Logger.info("Install Referrer service connected.");
        // The service is set before the state and the callback, so the listener may call
        // getReferrerDetails at once.
        client.service = IGetInstallReferrerService.Stub.b(binder);
        client.state = 2;
        listener.handleReferrerResult(0);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Logger.warn("Install Referrer service disconnected.");
        client.service = null;
        client.state = 0;
    }
}
