/*
 * Runs the sign-in screen: it fills in the remembered account and password, validates input, and
 * drives LoginPresenter through a chain of callbacks. A login click runs validata, the agreement
 * check and getToken. The presenter answers tochange with the token, which stores it and asks for
 * user info. getUserInfos saves the profile to the preference config and a "login"
 * SharedPreferences file, then requests areas. The toMain callback sets the push alias, opens
 * MainActivity and closes this screen. Other links open the password, agreement, privacy and
 * visitor screens.
 */
package wksc.com.company.activity.login;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import commonlib.config.IConfig;
import commonlib.ui.activity.BaseActivity;
import commonlib.utils.AppManager;
import commonlib.utils.StringUtils;

import java.util.Set;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.activity.ar.EnterArActivity;
import wksc.com.company.activity.deal.PrivacyDealActivity;
import wksc.com.company.activity.deal.UserDealActivity;
import wksc.com.company.activity.main.MainActivity;
import wksc.com.company.bean.Info;
import wksc.com.company.bean.Token;
import wksc.com.company.utils.NetUtil;

public class LoginActivity extends BaseActivity implements LoginInter {

    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.check_box)
    CheckBox checkBox;
    @Bind(R.id.cb_remenber)
    CheckBox remenber;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    @Bind(R.id.tv_visitor)
    TextView tvVisitor;//游客模式
    @Bind(R.id.tv_user_deal)
    TextView tv_user_deal;//用户协议
    @Bind(R.id.cb_agree)
    CheckBox cb_agree;//阅读用户协议和隐私政策
    /**
     * Read only when READ_PHONE_STATE is granted; otherwise it stays null and is saved that way in
     * getUserInfos.
     */
    private String deviceId;

    private SharedPreferences sp;

    /**
     * Empty until validata fills it; onCreate uses this value as the default when reading the
     * saved name and password.
     */
    private String userName = "";
    private String passWord = "";
    LoginPresenter loginPresenter;
    private InputMethodManager mInputManager;//引用InputMethodManager
    private IConfig config = null;
    TextView tvError;
    String TAG = "LoginActivity.class";
    /**
     * 极光设置别名的消息
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Handles the push SDK's answer to an alias request. Code 0 is success. For the 6002 timeout,
     * the same alias is posted to mHandler again after 60 s (1000 * 60 ms). Every other code is
     * only logged and never retried.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");

                    break;

                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");

                    //延迟60秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS,
                            alias), 1000 * 60);

                    break;

                default:
                    String logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);

            }


        }

    };

    /**
     * Performs the alias request for MSG_SET_ALIAS messages, whose obj must be the alias String.
     * It runs on the thread that created the activity, and both setAlias and the 6002 retry feed
     * it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        config = CustomApplication.getApplication().getPreferenceConfig();
        System.out.println("发好的覅u还是***************");
        ButterKnife.bind(this);
        tvError = (TextView) findViewById(R.id.tv_error);
        loginPresenter = new LoginPresenter(this, me);
        etUsername.clearFocus();
        etPassword.clearFocus();
        // Prefills the last saved name, or the empty userName when nothing was saved.
        etUsername.setText(config.getString("name", userName));
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            deviceId = telephonyManager.getDeviceId();
        }
        etPassword.setText(config.getString("password", passWord));
        // A non-empty saved password means remember-password was on at the last login, so the box
        // is ticked again.
        if (!StringUtils.isEmpty(config.getString("password", passWord))) {//记住密码的话，把勾选打上
            remenber.setChecked(true);
        }
        // A saved name equal to the empty default means there was no earlier login, so the
        // agreement box starts unticked; any other saved name ticks it.
        if (config.getString("name", userName).equals(userName)) {
            cb_agree.setChecked(false);
        } else {
            cb_agree.setChecked(true);
        }
        mInputManager = (InputMethodManager) me.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Re-measures the soft keyboard height on every layout pass and stores positive values.
        etUsername.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getSupportSoftInputHeight();
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
       hideKeyboard(etUsername);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Only btn_login does network work, and only after validata passes and the agreement box is
     * ticked, so an empty field shows its error before the agreement toast.
     */
    @OnClick({R.id.btn_login, R.id.tv_forget, R.id.tv_visitor, R.id.tv_privacy, R.id.tv_user_deal})
    public void login(View btn) {
        Intent intent;
        switch (btn.getId()) {
            case R.id.btn_login:
                if (validata()) {
                    if (!cb_agree.isChecked()) {
                        showToast("请阅读用户协议和隐私政策并勾选！");
                        return;
                    }
                    getToken();
                }
                break;
            case R.id.tv_forget://跳转忘记密码界面界面
                intent = new Intent(this, LoginPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_user_deal://跳转用户协议
                intent = new Intent(this, UserDealActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_privacy://跳转隐私协议
                intent = new Intent(this, PrivacyDealActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_visitor://游客模式
                intent = new Intent(this, EnterArActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Trims both fields into userName and passWord, which the later steps reuse. An empty name
     * only shows tvError; an empty password also shows a toast. For example, a password of two
     * spaces trims to empty and fails.
     */
    private boolean validata() {
        userName = String.valueOf(etUsername.getEditableText()).trim();
        passWord = String.valueOf(etPassword.getEditableText()).trim();
        if (StringUtils.isEmpty(userName)) {
            tvError.setVisibility(View.VISIBLE);
            return false;
        } else if (StringUtils.isEmpty(passWord)) {
            tvError.setVisibility(View.VISIBLE);
            showToast("请输入密码");
            return false;
        }
        return true;
    }


    /**
     * Without a connection, the user is sent to network settings and nothing is stored. Otherwise
     * the old token is cleared and the typed name is saved as account and accountName before the
     * presenter asks for a token.
     */
    private void getToken() {
        // 判断网络是否连接

        if (!NetUtil.isConnected(this)) {
            NetUtil.setNetworkMethod(this);//跳转网络设置界面提示
            return;
        }
        config.setString("token", "");
        config.setString("account",userName);
        config.setString("accountName",userName);
        loginPresenter.getToken(userName, passWord);
    }

    /**
     * Checks the connection again before the profile request; the presenter's answer arrives in
     * getUserInfos.
     */
    private void getUserInfo(String token) {
        // 判断网络是否连接

        if (!NetUtil.isConnected(this)) {
            NetUtil.setNetworkMethod(this);//跳转网络设置界面提示
            return;
        }
        loginPresenter.getUserInfo("");

    }

    /**
     * Keyboard height is the root view height minus the bottom of the visible frame, minus the
     * navigation bar on SDK 20 and above. For example, root 1920, visible bottom 1100 and bar 96
     * give 724, which is saved as soft_input_height. Zero or negative results are not saved.
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        /**
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
         */
        me.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = me.getWindow().getDecorView().getRootView().getHeight();
        //计算软件盘的高度 redundant 冗余
        int redundant = screenHeight - r.bottom;
        //获取虚拟键盘高度
        if (Build.VERSION.SDK_INT >= 20) {
            // When SDK Level >= 20 (Android L), the softInputHeight will contain the height of softButtonsBar (if has)
            redundant -= getSoftButtonsBarHeight();
        }
        if (redundant < 0) {
            Log.w("EmotionInputDetector", "Warning: value of softInputHeight is below zero!");
        }
        if (redundant > 0) {
            config.setInt("soft_input_height", redundant);
        }
        return redundant;
    }

    /**
     * 底部虚拟按键栏的高度
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {
        // Bar height is the real display height minus the usable height; for example, 1920 real
        // and 1824 usable give 96, and equal heights give 0.
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        me.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        me.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }


    /******************
     * 接口回调
     ***************/

    @Override
    public void tochange(Token token) {

        // Runs once a token arrives: stores both tokens and the name, then keeps the password only
        // if remember is ticked and clears any earlier one otherwise.
        config.setString("token", token.access_token);
        config.setString("refresh_token", token.getRefresh_token());
        config.setString("name", userName);
        config.setString("accountName", userName);
        if (remenber.isChecked()) {
            config.setString("password", passWord);
        } else {
            config.setString("password", "");
        }
        getUserInfo("");

    }

    @Override
    public void getUserInfos(Info info) {
        // Copies the profile into the preference config; the userid, orgId and userType written
        // here are the values FocusPresenter reads.
        tvError.setVisibility(View.GONE);
        config.setString("fullName", info.getFullName());
        config.setString("nickName", info.getFullName());
        config.setString("account", info.getAccount());
        config.setString("deviceId", deviceId);
        config.setString("avater", info.getAvatar());
        config.setString("credentialNumber", "");
        config.setString("campusId", "");
        config.setString("userid", info.getId());
        config.setString("orgId", info.getOrgId());
        config.setString("userType", info.getUserType());
        config.setString("sexCode", info.getSexCode());
        config.setString("phone", info.getPhone());
        config.setBoolean("government", info.isGovernment());
        // A null or empty short code falls back to "G" for position.
        if (info.getShortCode() != null && !"".equals(info.getShortCode())) {
            config.setString("position", info.getShortCode());
        } else {
            config.setString("position", "G");
        }
        config.setBoolean("loginImSuccess", false);
        // The "login" file keeps only the name and a visitor flag of false.
        sp = getSharedPreferences("login", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("name", userName);
        editor.putBoolean("visitor", false);
        // The remembered password is kept in the settings alone; this file holds none.
        editor.remove("password");
        editor.commit();
        // The area request uses the server's user id, not the typed name.
        loginPresenter.getAreas(info.getId());
    }

    @Override
    public void loginError() {
        // Reached when login is rejected: makes the password field focusable and shows the inline
        // error.
        etPassword.setFocusable(true);
        tvError.setVisibility(View.VISIBLE);
    }

    @Override
    public void errormsg() {
        showToast("网络无法连接，请检查！");
    }

    @Override
    public void toMain() {
        // The alias is the userid saved in getUserInfos, so toMain must run after it.
        setAlias();
        startActivity(MainActivity.class);
        CustomApplication.isToLoginActivity = false;
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the whole app through AppManager instead of returning to an earlier screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().AppExit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 极光设置别名
     */
    private void setAlias() {
        // 调用 Handler 来异步设置别名

        if (JPushInterface.isPushStopped(this)) {

            JPushInterface.resumePush(this);
        }
        // Posting to mHandler sends the alias through the same path the 6002 retry uses.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, config.getString("userid", "")));

    }
}
