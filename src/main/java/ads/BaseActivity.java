/*
 * Common base for the app's screens. It applies the saved app language before the context is
 * attached. In onCreate it then sets the layout, creates the analytics and AdPreferences helpers,
 * styles the system bars and updates the ad-loading gate, and it calls the subclass hooks
 * initViews and initListeners last, in that order. Subclasses supply the layout id and the two
 * hooks. analytics is null until onCreate has run, so logEvent cannot be used before then.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.bramenex.video.videoplayer.FolderListActivity;
import app.ads.AdConfig;
import app.prefs.AdPreferences;
import com.bramenex.video.videoplayer.compat.ContextColors;

import java.util.Locale;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    public FirebaseAnalytics analytics;
    public AdPreferences adManager;

    @Override
    public final void attachBaseContext(Context context) {
        // The device language is only a starting value: if the preference read succeeds it is
        // replaced by the stored entry, which is an empty string when unset.
        String language = Locale.getDefault().getLanguage();
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("calculator.currencyconverter.tipcalculator.unitconverter.free1", Context.MODE_PRIVATE);
            language = sharedPreferences.getString("app_language", "");
            Log.e("---dddd---", language);
        } catch (Exception e) {
            Log.e("---dddd---", e.toString());
            e.printStackTrace();
        }
        Configuration configuration = context.getResources().getConfiguration();
        // Maps the stored language name to a Locale by exact, case-sensitive match on the strings
        // as written; any other value, including an empty one, keeps Locale.getDefault().
        Locale locale = language.equals("Turk\u00e7e") ? new Locale("tr", "TR") : language.equals("francais") ? new Locale("fr", "FR") : language.equals("english") ? new Locale("en", "US") : language.equals("Portugues") ? new Locale("pt", "PT") : language.equals("Deutsch") ? new Locale("de", "DE") : language.equals("indonisia") ? new Locale("in", "Id") : language.equals("ey") ? new Locale("ru", "RU") : language.equals("pl") ? new Locale("pl", "PL") : language.equals("ftzw") ? new Locale("zh", "TW") : language.equals("jtzw") ? new Locale("zh", "CN") : language.equals("日本語") ? new Locale("ja", "JA") : language.equals("한국어") ? new Locale("ko", "KO") : language.equals("hindi") ? new Locale("hi", "HI") : language.equals("itali") ? new Locale("it", "IT") : language.equals("Espanol") ? new Locale("es", "ES") : Locale.getDefault();
        configuration.setLocale(locale);
        // The activity's resources come from this derived context, so the chosen locale applies to
        // every string it loads.
        context = context.createConfigurationContext(configuration);
        super.attachBaseContext(context);
    }

    public boolean isNotFolderActivity() {
        return !(this instanceof FolderListActivity);
    }

    public boolean isAdEnabled() {
        return AdConfig.adEnabled;
    }

    public final void logEvent(String event) {
        this.analytics.logEvent(event, null);
    }

    public int getMainColor() {
        return ColorResources.main_color;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.adManager = new AdPreferences(this);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        boolean isNotFolderActivity = isNotFolderActivity();
        // FolderListActivity draws under the system bars; every other subclass has its content
        // fitted inside them.
        immersionBar.fitsSystemWindows(isNotFolderActivity);
        immersionBar.statusBarDarkFont(false);
        BarHide i = BarHide.FLAG_SHOW_BAR;
        // With ads disabled the navigation bar is hidden; otherwise the bars stay shown.
        if (!isAdEnabled()) {
            i = BarHide.FLAG_HIDE_NAVIGATION_BAR;
        }
        immersionBar.hideBar(i);
        int mainColor = getMainColor();
        int color = ContextColors.getColor(this, mainColor);
        immersionBar.statusBarColorInt(color);
        immersionBar.init();
        int clickCount = this.adManager.prefs.getInt("click_count", 0);
        long firstTime = this.adManager.prefs.getLong("first_time", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // Ads are allowed again once the click limit was reached and the interval has passed
        if (clickCount >= this.adManager.clickLimit) {
            // Example: if clickLimit is 5, then at 5 clicks with intervalMillis elapsed since
            // first_time, loading is re-enabled and both counters reset. At 5 clicks inside the
            // interval, loading stays off; below 5 clicks it is on.
            if (currentTimeMillis - firstTime >= this.adManager.intervalMillis) {
                this.adManager.setLoadAd(true);
                this.adManager.setClickCount(0);
                this.adManager.setFirstTime(0L);
            } else {
                this.adManager.setLoadAd(false);
            }
        } else {
            this.adManager.setLoadAd(true);
        }
        // The subclass hooks run last, after adManager and analytics exist, so they may use both.
        initViews();
        initListeners();
    }

    public abstract int getLayoutId();

    public abstract void initListeners();

    public abstract void initViews();
}
