package wksc.com.company.activity.main;

import cn.jpush.android.api.JPushInterface;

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
        drawer(main, R.id.tv_logout);
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", CustomApplication.getApplication().getPreferenceConfig().getString("token", "x"));
        assertTrue(JPushInterface.isPushStopped(app));
    }
}
