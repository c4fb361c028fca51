package wksc.com.company.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;
import commonlib.config.IConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import wksc.com.company.AppTestCase;
import wksc.com.company.CustomApplication;
import wksc.com.company.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void launcherShowsTheLoginForm() {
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
        assertFalse(cfg.getString("token", "").isEmpty());
        assertEquals("u2", cfg.getString("userid", ""));
        assertEquals("成都市", cfg.getString("河北省", ""));
        waitUntil(() -> cfg.getDouble("lat", 0) != 0);
        assertEquals("u2", JPushInterface.getAlias(app));
    }
}
