package commonlib.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps the open activities (BaseActivity adds and removes itself). Network threads call it, so
 * the finishing runs on the main thread.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishActivity(final Activity activity) {
        runOnMain(activity::finish);
    }

    /**
     * Finishes the activities open at the time of the call; one started afterwards (the login
     * screen a forced re-login opens) stays.
     */
    public void finishAllActivity() {
        final List<Activity> open;
        synchronized (activityStack) {
            open = new ArrayList<>(activityStack);
            activityStack.clear();
        }
        runOnMain(() -> {
            for (Activity activity : open) {
                activity.finish();
            }
        });
    }

    /**
     * 退出应用: with every activity finished nothing of the app is left on screen.
     */
    public void AppExit() {
        finishAllActivity();
    }

    /**
     * Runs the task now on the main thread, or posts it there from any other thread.
     */
    static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
