package wksc.com.company.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import wksc.com.company.AppTestCase;
import wksc.com.company.R;

import static org.junit.Assert.assertEquals;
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
}
