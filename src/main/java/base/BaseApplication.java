package base;

import android.app.Application;

/**
 * The application base the app's MyApp builds on.
 */
public class BaseApplication extends Application {
}
