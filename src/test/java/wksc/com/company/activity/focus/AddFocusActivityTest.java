/*
 * Starts the add-follow screen the way its caller would, handing it the user's current follows
 * fetched from the stub server. It checks that every site is listed sorted by letter, with
 * followed sites marked. It then checks that following the first site flips its row, shows a
 * toast, and is stored on the server.
 */
package wksc.com.company.activity.focus;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wksc.com.company.AppTestCase;
import wksc.com.company.R;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.SiteModel;
import wksc.com.company.interfaces.ApiInterface;
import wksc.com.company.retrofit.RetrofitClient;

import static org.junit.Assert.assertEquals;

public class AddFocusActivityTest extends AppTestCase {

    /** All sites sorted by letter with their follow state; following one toasts and flips the row. */
    @Test
    public void followsASiteFromTheLetterSortedList() throws Exception {
        loginAs("qiye", "ent123456");
        // u2 is the user id that this account's login stores, so the focusedList extra carries
        // that user's follows.
        ApiInterface api = RetrofitClient.getApiInterface(app);
        Intent start = new Intent(app, AddFocusActivity.class)
                .putParcelableArrayListExtra("focusedList", api.getMyfocusAll("u2").execute().body().data);
        ListView list = (ListView) Robolectric.buildActivity(AddFocusActivity.class, start).setup().get()
                .findViewById(R.id.list_site);
        // All seven sites appear only after the screen's own site request answers.
        waitUntil(() -> list.getCount() == 7);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            SiteModel site = (SiteModel) list.getItemAtPosition(i);
            // Each row is reduced to its letter, its name and a + when followed, so a single
            // comparison checks order, grouping and follow state.
            rows.add(site.sortLetters + site.orgName + (site.isFocus ? "+" : ""));
        }
        assertEquals(Arrays.asList("F涪城金属矿", "F涪城尾矿库", "J锦江储运危化品仓库+", "L路北铁矿", "Q桥西尾矿库",
                "S蜀安化工武侯厂区", "Z长安化工园"), rows);

        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_focus).performClick();
        waitUntil(() -> ((SiteModel) list.getItemAtPosition(0)).isFocus);
        assertEquals("关注成功，可以在\n我的关注中查看", ShadowToast.getTextOfLatestToast());
        List<String> follows = new ArrayList<>();
        // Asking the server again proves that the follow was stored there, not only shown in the
        // row.
        for (MyFocusInfo f : api.getMyfocusAll("u2").execute().body().data) {
            follows.add(f.getOrgId());
        }
        assertEquals(Arrays.asList("s02", "s03"), follows);
    }
}
