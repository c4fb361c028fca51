/*
 * Opens the password screen from the drawer of a logged-in main screen and checks its rules in
 * order: an empty old password, an empty new password, a confirmation that differs, then a
 * successful save. The save returns to a main screen, finishes the password screen, and leaves the
 * new password able to log in.
 */
package wksc.com.company.activity.password;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import wksc.com.company.AppTestCase;
import wksc.com.company.R;
import wksc.com.company.activity.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChangePasswordActivityTest extends AppTestCase {

    private ChangePasswordActivity screen;

    /**
     * Sets all three fields before each click, so no value from a rejected attempt carries into
     * the next one.
     */
    private void save(String old, String password, String again) {
        ((EditText) screen.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_password_new)).setText(password);
        ((EditText) screen.findViewById(R.id.et_password_sure)).setText(again);
        screen.findViewById(R.id.tv_save).performClick();
    }

    @Test
    public void drawerChangesThePasswordAndTheNewOneLogsIn() throws Exception {
        drawer(loginAs("zhengfu", "gov123456"), R.id.tv_change_password);
        screen = next(ChangePasswordActivity.class);
        save("", "new123456", "new123456");
        assertEquals("旧密码不能为空", ShadowToast.getTextOfLatestToast());
        save("gov123456", "", "");
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
        save("gov123456", "new123456", "new654321");
        assertEquals("新密码和确认密码不一样", ShadowToast.getTextOfLatestToast());
        save("gov123456", "new123456", "new123456");
        // A successful save opens a main screen as well as finishing this one.
        next(MainActivity.class);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Logging in with the new password checks that the change reached the server.
        loginAs("zhengfu", "new123456");
    }
}
