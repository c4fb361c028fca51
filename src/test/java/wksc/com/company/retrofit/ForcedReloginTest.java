/*
 * Logs in as an enterprise user and makes the server refuse the app's token in one of three ways:
 * a token it never issued, a newer login of the same account, or a password reset. Clicking the
 * followed-sites tab then sends a request that meets the refusal. Each test expects LoginActivity
 * next, the main screen finishing, and a toast carrying the message tied to that refusal.
 */
package wksc.com.company.retrofit;

import cn.jpush.android.api.JPushInterface;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import wksc.com.company.AppTestCase;
import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.activity.login.LoginActivity;
import wksc.com.company.activity.main.MainActivity;

import static org.junit.Assert.assertTrue;

/**
 * A request whose token the server no longer accepts ends at the login screen with the
 * code's message, whichever way the server refuses it.
 */
public class ForcedReloginTest extends AppTestCase {

    /** The followed-sites tab reloads when shown: that request meets the refusal. */
    private void nextRequestEndsAtLogin(MainActivity main, String message) throws Exception {
        main.findViewById(R.id.tv_tab_focus).performClick();
        // The login screen must be the next activity started after the click.
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(ShadowToast.showedToast(message));
    }

    @Test
    public void expiredToken401() throws Exception {
        MainActivity main = loginAs("qiye", "ent123456");
        // Replacing the stored token with one the server never issued makes the next request's
        // bearer header refused.
        CustomApplication.getApplication().getPreferenceConfig().setString("token", "made-up-token");
        nextRequestEndsAtLogin(main, "您的token已失效，请重新登录");
    }

    @Test
    public void newerLoginElsewhere208() throws Exception {
        MainActivity main = loginAs("qiye", "ent123456");
        // A second login over HTTP for the same account makes the server drop the first session,
        // while the app still holds that session's token.
        loginOverHttp("qiye", "ent123456");
        nextRequestEndsAtLogin(main, "您的账号已在其它地方登陆");
        // This refusal also stops push, unlike the other two.
        assertTrue(JPushInterface.isPushStopped(app));
    }

    @Test
    public void passwordResetElsewhere20003() throws Exception {
        MainActivity main = loginAs("qiye", "ent123456");
        // The first call makes the server issue a code for the account's phone; the second resets
        // the password with that code, read back through server.lastCode.
        http("platform/getBackPwd/text?phoneNumber=13900000002&numberFlag=true&length=6&templateId=", null);
        http("platform/getBackPwd/overlayPwd", RequestBody.create(MediaType.parse("application/json"),
                "{\"phoneNumber\":\"13900000002\",\"newCheckPass\":\"abc123456\",\"loginName\":\"qiye\","
                        + "\"randomNumber\":\"" + server.lastCode("13900000002") + "\"}"));
        nextRequestEndsAtLogin(main, "密码已被重置，请重新登录");
    }
}
