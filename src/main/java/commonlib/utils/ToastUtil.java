package commonlib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class ToastUtil {
    /**
     * Safe from any thread: off the main thread the toast is posted to it.
     */
    public static void showShortMessage(Context context, final String message) {
        final Context app = context.getApplicationContext();
        AppManager.runOnMain(() -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show());
    }
}
