/*
 * Logs in, opens the personal-info screen from the main screen's drawer, and checks that it shows
 * the name and phone expected for that account.
 */
package wksc.com.company.activity.MyInfo;

import android.widget.TextView;

import org.junit.Test;

import wksc.com.company.AppTestCase;
import wksc.com.company.R;
import wksc.com.company.activity.main.MainActivity;

import static org.junit.Assert.assertEquals;

public class MyInfoActivityTest extends AppTestCase {

    @Test
    public void drawerOpensMyInfoWithTheStoredNameAndPhone() throws Exception {
        MainActivity main = loginAs("qiye", "ent123456");
        drawer(main, R.id.tv_my_info);
        MyInfoActivity info = next(MyInfoActivity.class);
        assertEquals("李企明", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13900000002", ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());
    }
}
