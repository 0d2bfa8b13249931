/*
 * Wraps one private SharedPreferences file holding ad flags, a click count, a first time and a
 * state value; each setter writes a single key through apply, which updates memory at once and
 * writes to disk in the background. Every setter follows the same check, edit, put, apply steps.
 */
package app.prefs;

import util.Checks;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdPreferences {
    public final int clickLimit;
    public final long intervalMillis;
    public final SharedPreferences prefs;
    
    public AdPreferences(Context context) {
        Checks.checkNotNullParameter(context, "context");
        // clickLimit is fixed at 10 and intervalMillis at 1000*60*60*24 = 86,400,000.
        this.clickLimit = 10;
        this.intervalMillis = 1000 * 60 * 60 * 24;   // one day in milliseconds
        String id = "calculator.currencyconverter.tipcalculator.unitconverter.free1";
        this.prefs = context.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

public final boolean isReady() {
    // The file is open once the constructor has run.
    return this.prefs != null;
}

public final boolean isLoadAd() {
    // Returns true when is_load_ad has never been written.
    return this.prefs.getBoolean("is_load_ad", true);
}

public final void setAdAmount(float amount) {
    Checks.checkNotNullExpressionValue(prefs, "mSharedPreference");
    SharedPreferences.Editor edit = prefs.edit();
    Checks.checkNotNullExpressionValue(edit, "editor");
    edit.putFloat("ad_amount", amount);
    // apply returns before the disk write, yet a read through this same object right afterwards
    // already sees the new value.
    edit.apply();
}

public final void setLoadAd(boolean loadAd) {
    Checks.checkNotNullExpressionValue(prefs, "mSharedPreference");
    SharedPreferences.Editor edit = prefs.edit();
    Checks.checkNotNullExpressionValue(edit, "editor");
    edit.putBoolean("is_load_ad", loadAd);
    edit.apply();
}

/**
 * Stores false rather than removing the key, so readers see false, not their own default.
 */
public final void clearSplashAdUserTag() {
    Checks.checkNotNullExpressionValue(prefs, "mSharedPreference");
    SharedPreferences.Editor edit = prefs.edit();
    Checks.checkNotNullExpressionValue(edit, "editor");
    edit.putBoolean("splash_ad_user_tag", false);
    edit.apply();
}

public final void setClickCount(int count) {
    Checks.checkNotNullExpressionValue(prefs, "mSharedPreference");
    SharedPreferences.Editor edit = prefs.edit();
    Checks.checkNotNullExpressionValue(edit, "editor");
    edit.putInt("click_count", count);
    edit.apply();
}

/**
 * Overwrites any earlier first_time; nothing here keeps the first value written.
 */
public final void setFirstTime(long time) {
    Checks.checkNotNullExpressionValue(prefs, "mSharedPreference");
    SharedPreferences.Editor edit = prefs.edit();
    Checks.checkNotNullExpressionValue(edit, "editor");
    edit.putLong("first_time", time);
    edit.apply();
}

public final void setGuiyinState(int state) {
    Checks.checkNotNullExpressionValue(prefs, "mSharedPreference");
    SharedPreferences.Editor edit = prefs.edit();
    Checks.checkNotNullExpressionValue(edit, "editor");
    edit.putInt("is_guiyin", state);
    edit.apply();
}
}
