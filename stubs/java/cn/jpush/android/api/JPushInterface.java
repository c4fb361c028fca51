// Stand-in for the push SDK's JPushInterface (a push service): keeps the app's alias, tags and
// stopped state in the SharedPreferences file "push_stub" and answers callbacks on the main
// thread with code 0. No message is ever pushed.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("push_stub", Context.MODE_PRIVATE);
    }

    /**
     * A null alias or null tags leave the stored ones unchanged.
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        SharedPreferences.Editor editor = store(context).edit();
        if (alias != null) {
            editor.putString("alias", alias);
        }
        if (tags != null) {
            editor.putStringSet("tags", tags);
        }
        editor.apply();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }

    public static String getAlias(Context context) {
        return store(context).getString("alias", null);
    }

    public static void cleanTags(Context context, int sequence) {
        store(context).edit().remove("tags").apply();
    }

    public static void stopPush(Context context) {
        store(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        store(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return store(context).getBoolean("stopped", false);
    }
}
