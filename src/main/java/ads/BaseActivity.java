package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gyf.immersionbar.OSUtils;
import com.gyf.immersionbar.b_2;
import com.gyf.immersionbar.g_2;
import com.bramenex.video.videoplayer.FolderListActivity;
import app.ads.AdConfig;
import app.prefs.AdPreferences;
import com.bramenex.video.videoplayer.compat.ContextColors;

import java.util.Locale;

public abstract class BaseActivity extends androidx.appcompat.app.p_2 {
    public FirebaseAnalytics analytics;
    public AdPreferences adManager;

    /**
     * Applies the saved app language before any resources are loaded. A missing key or unmatched
     * label falls back to the device default locale.
     */
    @Override
    public final void attachBaseContext(Context context) {
        String str = Locale.getDefault().getLanguage();
        try {
            // The language must be stored under this preferences file name and the "app_language"
            // key to take effect.
            SharedPreferences sharedPreferences = context.getSharedPreferences("calculator.currencyconverter.tipcalculator.unitconverter.free1", 0);
            String string = sharedPreferences.getString("app_language", "");
            str = string;
            Log.e("---dddd---", string);
        } catch (Exception e) {
            // Any failure here keeps the device language read above.
            Log.e("---dddd---", e.toString());
            e.printStackTrace();
        }
        Configuration configuration = context.getResources().getConfiguration();
        // Matching is exact and case-sensitive, so a label must be stored exactly as written here.
        Locale locale = str.equals("Turk\u00e7e") ? new Locale("tr", "TR") : str.equals("francais") ? new Locale("fr", "FR") : str.equals("english") ? new Locale("en", "US") : str.equals("Portugues") ? new Locale("pt", "PT") : str.equals("Deutsch") ? new Locale("de", "DE") : str.equals("indonisia") ? new Locale("in", "Id") : str.equals("ey") ? new Locale("ru", "RU") : str.equals("pl") ? new Locale("pl", "PL") : str.equals("ftzw") ? new Locale("zh", "TW") : str.equals("jtzw") ? new Locale("zh", "CN") : str.equals("日本語") ? new Locale("ja", "JA") : str.equals("한국어") ? new Locale("ko", "KO") : str.equals("hindi") ? new Locale("hi", "HI") : str.equals("itali") ? new Locale("it", "IT") : str.equals("Espanol") ? new Locale("es", "ES") : Locale.getDefault();
        configuration.setLocale(locale);
        context = context.createConfigurationContext(configuration);
        super.attachBaseContext(context);
    }

    /**
     * The folder list screen gets different status-bar settings below.
     */
    public boolean isNotFolderActivity() {
        return !(this instanceof FolderListActivity);
    }

    public boolean isAdEnabled() {
        InterstitialAd interstitialAd = AdConfig.interstitialAd;
        return AdConfig.adEnabled;
    }

    public final void logEvent(String str) {
        this.analytics.logEvent(str, null);
    }

    public int getMainColor() {
        return ColorResources.main_color;
    }

    /**
     * Steps run in this order: layout, analytics and preferences, bar styling, ad gate, then
     * initViews and initListeners. Subclass init code can therefore use analytics and adManager.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.adManager = new AdPreferences(this);
        g_2 immersionBar = g_2.j(this);
        boolean isNotFolderActivity = isNotFolderActivity();
        b_2 barParams = immersionBar.j;
        barParams.j = isNotFolderActivity;
        if (isNotFolderActivity) {
            if (immersionBar.r == 0) {
                immersionBar.r = 4;
            }
        } else {
            immersionBar.r = 0;
        }
        barParams.f = false;
        int i = 4;
        if (!isAdEnabled()) {
            i = 2;
        }
        immersionBar.j.t = i;
        if (OSUtils.isEMUI3_x()) {
            b_2 barParams2 = immersionBar.j;
            int i2 = barParams2.t;
            barParams2.d = i2 == 2 || i2 == 3;
        }
        int mainColor = getMainColor();
        int color = ContextColors.getColor(immersionBar.a, mainColor);
        immersionBar.j.a = color;
        immersionBar.d();
        // click_count and first_time track ad clicks within a time window.
        int clickCount = this.adManager.preferences.getInt("click_count", 0);
        long firstTime = this.adManager.preferences.getLong("first_time", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // Ads are allowed again once the click limit was reached and the interval has passed
        if (clickCount >= this.adManager.clickLimit) {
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
        initViews();
        initListeners();
    }

    /**
     * Inflated in onCreate before initViews runs.
     */
    public abstract int getLayoutId();

    public abstract void initListeners();

    public abstract void initViews();
}
