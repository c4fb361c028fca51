/*
 * Key-value settings store with typed getters that return a default for missing keys, matching
 * setters, and an explicit load step that isLoadConfig reports on.
 */
package commonlib.config;

/**
 * 配置存储
 */
public interface IConfig {
    boolean isLoadConfig();

    void loadConfig();

    String getString(String key, String defValue);

    void setString(String key, String value);

    boolean getBoolean(String key, boolean defValue);

    void setBoolean(String key, boolean value);

    void setInt(String key, int value);

    double getDouble(String key, double defValue);

    void setDouble(String key, double value);
}
