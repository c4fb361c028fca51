package wksc.com.company;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import commonlib.config.IConfig;
import commonlib.config.PreferenceConfig;

import java.io.File;

import wksc.com.company.config.Constants;
import wksc.com.company.crash.CrashListener;
import wksc.com.company.crash.LogWriter;

/**
 * 应用入口: holds the settings store and writes a log of any uncaught exception under
 * Constants.crashPath.
 */
public class CustomApplication extends Application {
    private static CustomApplication instance;

    /**
     * Set while a forced re-login is already under way, so that only the first reply opens login.
     */
    public static boolean isToLoginActivity = false;

    private IConfig config;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        config = PreferenceConfig.getPreferenceConfig(this);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }

    public static CustomApplication getApplication() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public IConfig getPreferenceConfig() {
        return config;
    }

    /**
     * A web view for pages that need JavaScript and DOM storage (the agreement page routes by hash).
     */
    public static WebView creatWeb() {
        WebView webView = new WebView(instance);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        return webView;
    }

    /**
     * 崩溃处理: writes the log, then hands the exception to the handler that was there before
     * (on a device, the one that ends the process).
     */
    private static class CrashHandler implements Thread.UncaughtExceptionHandler, CrashListener {
        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            File dir = new File(Constants.crashPath);
            dir.mkdirs();
            LogWriter.writeLog("CrashHandler", "uncaught exception in thread " + thread.getName(), throwable);
            sendFile(dir);
            closeApp(thread, throwable);
        }

        /**
         * The app has no upload service: the logs stay in the crash folder.
         */
        @Override
        public void sendFile(File file) {
        }

        @Override
        public void closeApp(Thread thread, Throwable throwable) {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
