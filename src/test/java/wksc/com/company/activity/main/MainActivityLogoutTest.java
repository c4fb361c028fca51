/*
 * Logs in, taps logout in the drawer and checks the effects. The login screen starts, the stub
 * server refuses the old token, the main screen finishes, the stored token is emptied and push is
 * stopped.
 */
package wksc.com.company.activity.main;

import cn.jpush.android.api.JPushInterface;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

import wksc.com.company.AppTestCase;
import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.activity.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityLogoutTest extends AppTestCase {

    @Test
    public void drawerLogoutClearsTheTokenStopsPushAndReturnsToLogin() throws Exception {
        final MainActivity main = loginAs("qiye", "ent123456");
        // The token is read before logout so the server can be asked about it afterwards.
        String token = CustomApplication.getApplication().getPreferenceConfig().getString("token", "");
        drawer(main, R.id.tv_logout);
        next(LoginActivity.class);
        // The logout log reached the server: it ended the session of that token.
        Request request = new Request.Builder().url(server.getBaseUrl() + "platform/mobile/user")
                .header("Authorization", "bearer " + token).build();
        assertEquals(401, new OkHttpClient().newCall(request).execute().code());
        assertTrue(main.isFinishing());
        // The default x makes the check pass only when the key holds an empty string, not when it
        // is missing.
        assertEquals("", CustomApplication.getApplication().getPreferenceConfig().getString("token", "x"));
        assertTrue(JPushInterface.isPushStopped(app));
    }
}
