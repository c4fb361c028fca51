/*
 * Walks the forgotten-password screen reached from the login link. The phone box groups digits as
 * they are typed, and the code button asks the stub server to send a code. Submit is checked
 * against each validation message in turn, then against a wrong code and the right one. submit
 * clears earlier toasts first, and waits on the server only when the form passes its own checks.
 */
package wksc.com.company.activity.login;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import wksc.com.company.AppTestCase;
import wksc.com.company.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginPasswordActivityTest extends AppTestCase {

    private LoginPasswordActivity screen;

    /** Fills the code and both passwords and submits; returns the toast once the screen answers. */
    private String submit(String code, String password, String again, boolean request) throws Exception {
        ((EditText) screen.findViewById(R.id.et_authcode)).setText(code);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_new_password_sure)).setText(again);
        // Clearing old toasts means the returned text can only come from this submit.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_login).performClick();
        // Running the looper once shows the form's local messages; a server answer needs the
        // polling below.
        shadowOf(Looper.getMainLooper()).idle();
        if (request) {
            waitUntil(() -> ShadowToast.getLatestToast() != null);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_forget).performClick();
        screen = next(LoginPasswordActivity.class);
        EditText phone = (EditText) screen.findViewById(R.id.et_phone);
        // Appending one digit at a time runs the formatting on each keystroke, which gives groups
        // of 3, 4 and 4.
        for (char c : "13900000002".toCharArray()) {
            phone.append(String.valueOf(c));
        }
        assertEquals("139 0000 0002", phone.getText().toString());
        screen.findViewById(R.id.tv_code).performClick();
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // lastCode returns the code the stub server issued for that number.
        String code = server.lastCode("13900000002");

        assertEquals("验证码不能为空", submit("", "abc123456", "abc123456", false));
        assertEquals("密码不能为空", submit(code, "abc123456", "", false));
        assertEquals("密码不能小于6位", submit(code, "abc12", "abc12", false));
        assertEquals("前后密码不一致", submit(code, "abc123456", "abc123457", false));
        // The ternary yields 111111 only when the issued code is 000000, and 000000 otherwise, so
        // the submitted code never matches.
        assertEquals("修改失败", submit(code.equals("000000") ? "111111" : "000000", "abc123456", "abc123456", true));
        assertEquals("密码重置成功", submit(code, "abc123456", "abc123456", true));
        assertTrue(screen.isFinishing());
        // Logging in with the new password proves the reset reached the server.
        loginAs("qiye", "abc123456");
    }
}
