/*
 * Shared base for the app's activities: each one adds itself to AppManager in onCreate and removes
 * itself in onDestroy, and gets helpers for short toasts, hiding the keyboard and starting an
 * activity by class.
 */
package commonlib.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import commonlib.utils.AppManager;
import commonlib.utils.ToastUtil;

/**
 * 所有页面的基类: registers with AppManager while it lives.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Lets anonymous listeners and callbacks in subclasses pass the activity as a Context.
     */
    protected BaseActivity me = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void showToast(String msg) {
        ToastUtil.showShortMessage(this, msg);
    }

    /**
     * Hides the soft keyboard, and keeps it hidden when the window opens.
     */
    public void hideKeyboard(View view) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached to a window, since its window token tells the input method
        // which window to hide the keyboard from.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
