package wksc.com.company.config;

import android.os.Environment;

/**
 * 全局常量
 */
public class Constants {
    /**
     * 崩溃日志目录. The folder may not exist yet: the crash handler creates it before writing.
     */
    public static final String crashPath = Environment.getExternalStorageDirectory().getPath() + "/wksc/crash/";

    /**
     * Settings key that holds the API base URL; RetrofitClient reads it each time it builds a client.
     */
    public static final String KEY_BASE_URL = "base_url";

    /**
     * Default API base URL. It ends in /gateway/, so the relative and the absolute /gateway/... paths
     * of ApiInterface reach the same service.
     */
    public static final String BASE_URL = "http://127.0.0.1:8080/gateway/";
}
