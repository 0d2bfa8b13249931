package referrer;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import logging.Logger;

/**
 * The app's client of the Play Store's install-referrer service. state: 0 disconnected,
 * 1 connecting, 2 connected, 3 closed. SplashInitListener binds it; the connection reports back.
 */
public final class ReferrerClient {
    public int state = 0;
    public IGetInstallReferrerService service;
    public ReferrerServiceConnection connection;
    public final Context context;

    public ReferrerClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The referrer the service holds for this package. */
    public final Details getReferrerDetails() throws RemoteException {
        Bundle request = new Bundle();
        request.putString("package_name", context.getPackageName());
        try {
            return new Details(service.c(request));
        } catch (RemoteException e) {
            Logger.warn("RemoteException getting install referrer information");
            state = 0;
            throw e;
        }
    }

    public final void endConnection() {
        state = 3;
        if (connection != null) {
            Logger.info("Unbinding from service.");
            context.unbindService(connection);
            connection = null;
        }
        service = null;
    }

    /** The service's answer; its "install_referrer" key holds the referrer. */
    public static final class Details {
        public final Bundle bundle;

        public Details(Bundle bundle) {
            this.bundle = bundle;
        }
    }
}
