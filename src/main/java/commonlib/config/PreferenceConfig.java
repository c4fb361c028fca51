/*
 * Typed settings stored in a private SharedPreferences file named config, behind one shared
 * instance. getPreferenceConfig binds that instance to an application context. Every getter and
 * setter goes through preferences(), which loads the file on first use, so callers need not call
 * loadConfig first. Writes use apply, so a value is readable at once and is saved to disk in the
 * background.
 */
package commonlib.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * IConfig over the SharedPreferences file "config". One instance serves the whole app; a new
 * Application (a new process, or a new test) rebinds it to that application's store.
 */
public class PreferenceConfig implements IConfig {
    private static PreferenceConfig instance;

    private Context mContext;
    private SharedPreferences mPreferences;

    private PreferenceConfig(Context context) {
        mContext = context;
    }

    public static synchronized IConfig getPreferenceConfig(Context context) {
        // Binding to the application context keeps the instance from holding an activity; a
        // context whose getApplicationContext returns null is used as is.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null) {
            instance = new PreferenceConfig(app);
        } else if (instance.mContext != app) {
            instance.mContext = app;
            instance.mPreferences = null;
        }
        return instance;
    }

    @Override
    public boolean isLoadConfig() {
        return mPreferences != null;
    }

    @Override
    public void loadConfig() {
        mPreferences = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private SharedPreferences preferences() {
        if (!isLoadConfig()) {
            loadConfig();
        }
        return mPreferences;
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    @Override
    public void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    @Override
    public void setInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    /**
     * SharedPreferences has no double, so a double is kept exactly as its long bits.
     */
    @Override
    public double getDouble(String key, double defValue) {
        SharedPreferences preferences = preferences();
        // contains() is what returns defValue for a missing key; reading the long would otherwise
        // give bits 0, which decode to 0.0.
        return preferences.contains(key) ? Double.longBitsToDouble(preferences.getLong(key, 0)) : defValue;
    }

    @Override
    public void setDouble(String key, double value) {
        preferences().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }
}
