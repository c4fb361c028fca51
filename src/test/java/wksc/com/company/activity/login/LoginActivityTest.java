/*
 * Exercises the login screen as the app's launcher. It covers the form's own checks, a refused and
 * an accepted login against the stub server, remembered credentials, the agreement and policy
 * pages, and the visitor path that reaches a site's sensors with no login. Several tests chain
 * calls to fill on one screen, so each attempt starts from the state the previous one left.
 */
package wksc.com.company.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;
import commonlib.config.IConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import wksc.com.company.AppTestCase;
import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.activity.ar.EnterArActivity;
import wksc.com.company.activity.deal.PrivacyDealActivity;
import wksc.com.company.activity.deal.UserDealActivity;
import wksc.com.company.activity.main.MainActivity;
import wksc.com.company.activity.sensor.SensorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void launcherShowsTheLoginForm() {
        // The manifest's launcher entry must name the login screen, because the app's start path
        // builds whatever activity that intent names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertTrue(login.findViewById(R.id.et_username) instanceof EditText);
        assertTrue(login.findViewById(R.id.et_password) instanceof EditText);
        Button button = (Button) login.findViewById(R.id.btn_login);
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void userLogsInAndReachesMain() throws Exception {
        loginAs("qiye", "ent123456");
        final IConfig cfg = CustomApplication.getApplication().getPreferenceConfig();
        // A successful login stores a non-empty token and the user id, and sets the push alias to
        // that same id.
        assertFalse(cfg.getString("token", "").isEmpty());
        assertEquals("u2", cfg.getString("userid", ""));
        assertEquals("成都市", cfg.getString("河北省", ""));
        // The latitude is polled because it is saved after login returns, and 0 is the not-yet-set
        // default.
        waitUntil(() -> cfg.getDouble("lat", 0) != 0);
        assertEquals("u2", JPushInterface.getAlias(app));
    }

    /**
     * Types the fields, sets the agreement box and clicks login, so one helper covers each refused
     * case and the accepted one.
     */
    private static LoginActivity fill(LoginActivity login, String name, String password, boolean agree) {
        ((EditText) login.findViewById(R.id.et_username)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(agree);
        login.findViewById(R.id.btn_login).performClick();
        // Butter Knife lets the next click through only once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void formChecksRefuseEmptyNameEmptyPasswordAndUntickedAgreement() {
        // A name of only a space shows the inline error without a toast; the later cases answer
        // with toasts instead.
        LoginActivity login = fill(Robolectric.buildActivity(LoginActivity.class).setup().get(), " ", "ent123456", true);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_error).getVisibility());
        assertNull(ShadowToast.getLatestToast());
        fill(login, "qiye", " ", true);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        fill(login, "qiye", "ent123456", false);
        assertEquals("请阅读用户协议和隐私政策并勾选！", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts stores the account.
        assertEquals("", CustomApplication.getApplication().getPreferenceConfig().getString("account", ""));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() throws Exception {
        // The stub server rejects the password, so the screen must stay open, start nothing and
        // store no token.
        final LoginActivity login = fill(Robolectric.buildActivity(LoginActivity.class).setup().get(), "qiye", "wrong", true);
        waitUntil(() -> login.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", CustomApplication.getApplication().getPreferenceConfig().getString("token", ""));
    }

    @Test
    public void rememberedLoginPrefillsTheFormAndShowPasswordToggles() throws Exception {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) first.findViewById(R.id.cb_remenber)).setChecked(true);
        // With remember ticked, the login goes through to the main screen.
        fill(first, "qiye", "ent123456", true);
        next(MainActivity.class);
        // The login preferences file holds no password under its password key, yet the next screen
        // still gets the password back.
        assertEquals("", app.getSharedPreferences("login", 0).getString("password", ""));

        // the form is filled without the phone-state permission too
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = (EditText) again.findViewById(R.id.et_password);
        assertEquals("qiye", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
        assertEquals("ent123456", password.getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_remenber)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_agree)).isChecked());
        CheckBox show = (CheckBox) again.findViewById(R.id.check_box);
        // Ticking the show box swaps in the transformation that reveals the text, and unticking it
        // masks the text again.
        show.setChecked(true);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        show.setChecked(false);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void agreementAndPolicyLinksLoadTheirPages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_user_deal).performClick();
        UserDealActivity deal = next(UserDealActivity.class);
        // mWebview is read straight from the activity, and the loaded URL's fragment tells which
        // page opened.
        assertTrue(shadowOf(deal.mWebview).getLastLoadedUrl().contains("#/policy/protocol"));
        login.findViewById(R.id.tv_privacy).performClick();
        WebView privacy = (WebView) next(PrivacyDealActivity.class).findViewById(R.id.web);
        assertTrue(shadowOf(privacy).getLastLoadedUrl().contains("#/policy/privacy"));
    }

    @Test
    public void visitorLinkListsTheVisitorSites() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_visitor).performClick();
        final ListView list = (ListView) next(EnterArActivity.class).findViewById(R.id.list_site);
        // The visitor list fills from the server; with three entries, the first and last names are
        // pinned.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("蜀安化工武侯厂区", list.getAdapter().getItem(0));
        assertEquals("锦江崩塌隐患点", list.getAdapter().getItem(2));
        // A positive height shows the list was laid out, not only filled.
        assertTrue(list.getHeight() > 0);
        // A visitor site opens with its sensors, with no token and no login screen.
        shadowOf(list).performItemClick(0);
        final ListView sensors = (ListView) next(SensorActivity.class).findViewById(R.id.list_sensor);
        waitUntil(() -> sensors.getCount() == 3);
        // After the sensor screen nothing else starts, so the visitor never lands on the login
        // screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
