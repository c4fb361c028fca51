/*
 * Network helpers: isConnected checks the active network, and setNetworkMethod shows a dialog that
 * leads the user to the system wireless settings.
 */
package wksc.com.company.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * 网络状态工具
 */
public class NetUtil {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 提示没有网络，确定后打开系统的网络设置界面
     */
    public static void setNetworkMethod(final Context context) {
        // context both hosts the dialog and starts the settings screen, so it must be an Activity
        // context.
        new AlertDialog.Builder(context)
                .setTitle("网络设置提示")
                .setMessage("网络连接不可用，是否进行设置？")
                .setPositiveButton("设置", (dialog, which) -> context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)))
                .setNegativeButton("取消", null)
                .show();
    }
}
