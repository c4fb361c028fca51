/*
 * Changes the account's phone number through the drawer and checks the result both in my info and
 * on the server, and that a refused code keeps the old number. change enters the number, asks for
 * a code, reads the code the test server recorded for that number, and submits it. It waits for
 * the screen to finish before opening my info, and it can run twice on the same main screen.
 */
package wksc.com.company.activity.phone;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import wksc.com.company.AppTestCase;
import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.activity.MyInfo.MyInfoActivity;
import wksc.com.company.activity.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChangePhoneNumActivityTest extends AppTestCase {

    /** Changes the phone through the drawer's screen by SMS code, then opens my info. */
    private String change(MainActivity main, String phone) throws Exception {
        drawer(main, R.id.tv_change_phone);
        final ChangePhoneNumActivity screen = next(ChangePhoneNumActivity.class);
        ((EditText) screen.findViewById(R.id.et_new_phone)).setText(phone);
        screen.findViewById(R.id.tv_code).performClick();
        // The code has to be requested and reported as sent before server.lastCode can return it
        // for this number.
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.et_authcode)).setText(server.lastCode(phone));
        screen.findViewById(R.id.btn_login).performClick();
        // Waiting for the screen to finish means the change round trip is over before the toast
        // and my info are read.
        waitUntil(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        drawer(main, R.id.tv_my_info);
        return ((TextView) next(MyInfoActivity.class).findViewById(R.id.tv_phone)).getText().toString();
    }

    @Test
    public void phoneChangedTwiceIsWhatMyInfoAndTheServerHold() throws Exception {
        MainActivity main = loginAs("qiye", "ent123456");
        assertEquals("13700000003", change(main, "13700000003"));
        assertEquals("13600000004", change(main, "13600000004"));
        // Logging in over HTTP with the second number shows that the server, and not just the app,
        // holds the latest number.
        String answer = loginOverHttp("13600000004", "ent123456");
        assertTrue(answer, answer.contains("access_token"));
    }

    @Test
    public void refusedChangeKeepsTheOldNumber() throws Exception {
        MainActivity main = loginAs("qiye", "ent123456");
        drawer(main, R.id.tv_change_phone);
        final ChangePhoneNumActivity screen = next(ChangePhoneNumActivity.class);
        ((EditText) screen.findViewById(R.id.et_new_phone)).setText("13700000003");
        ((EditText) screen.findViewById(R.id.et_authcode)).setText("000000");
        screen.findViewById(R.id.btn_login).performClick();
        // Any toast marks the end of the refused attempt, and the screen must stay open.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(screen.isFinishing());
        // The stored phone is still the number the account had at login.
        assertEquals("13900000002", CustomApplication.getApplication().getPreferenceConfig().getString("phone", ""));
    }
}
