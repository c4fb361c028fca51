/*
 * Drives SensorDataActivity under Robolectric with the site type and id it reads from its extras,
 * then checks which tab buttons are shown and what each page loads. A tab is switched by clicking
 * its button and reading the fragment the ViewPager then holds. Each check polls with waitUntil,
 * because pages fill in from network answers that come later. Every test logs in first so its
 * requests carry a token, and the last one leaves the screen while answers are held back, to check
 * that late answers land without error.
 */
package wksc.com.company.activity.sensordata;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import wksc.com.company.AppTestCase;
import wksc.com.company.R;
import wksc.com.company.activity.sensordata.fragment.DiggingsClassFragement;
import wksc.com.company.activity.sensordata.fragment.DiggingsClassJinsuFragement;
import wksc.com.company.activity.sensordata.fragment.DiggingsGuildFragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The enterprise data tabs, chosen by the site's type. */
public class SensorDataActivityTest extends AppTestCase {

    /** Opens the data of a site with the extras that SensorDetailsActivity's data button puts. */
    private ActivityController<SensorDataActivity> start(String type, String orgId) {
        Intent intent = new Intent(app, SensorDataActivity.class);
        intent.putExtra("orgManageType", type);
        intent.putExtra("orgId", orgId);
        // setup() runs create, start and resume, so the pager and its first page exist on return;
        // the controller is returned so a test can drive the later lifecycle steps itself.
        return Robolectric.buildActivity(SensorDataActivity.class, intent).setup();
    }

    private SensorDataActivity open(String type, String orgId) {
        return start(type, orgId).get();
    }

    /** Taps a tab button and returns the page the pager then shows. */
    private static Fragment tap(View root, int button) {
        root.findViewById(button).performClick();
        ViewPager pager = (ViewPager) root.findViewById(R.id.vp_data);
        // instantiateItem at the current index is how the test reaches the fragment the pager
        // shows after the click, without keeping a reference of its own.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static void waitText(final Fragment page, final int id, final String text) throws Exception {
        // The TextView is looked up again on each poll, and contains lets the expected line sit
        // among the other lines of the same text.
        waitUntil(() -> ((TextView) page.getView().findViewById(id)).getText().toString().contains(text));
    }

    private static void waitRows(final Fragment page, final int rows) throws Exception {
        // The empty view is found once; the condition needs both the row count and its visibility
        // to match, so 0 rows passes only while the empty view is visible and any other count only
        // while it is gone.
        final View empty = page.getView().findViewById(R.id.ll_emty);
        waitUntil(() -> ((RecyclerView) page.getView().findViewById(R.id.rv_data)).getAdapter().getItemCount() == rows
                && empty.getVisibility() == (rows == 0 ? View.VISIBLE : View.GONE));
    }

    @Test
    public void hazardousChemicalSiteShowsBasicInfoChemicalsAndHazards() throws Exception {
        loginAs("zhengfu", "gov123456");
        SensorDataActivity a = open("Critical-Chemical", "s01");
        View root = a.getWindow().getDecorView();
        // The guild tab is hidden for a chemical site, while the mine test below hides the
        // chemicals tab instead.
        assertEquals(View.GONE, a.findViewById(R.id.rb_guild).getVisibility());
        waitText(tap(root, R.id.rb_wbasic), R.id.tv_info, "企业名称：蜀安化工有限公司");
        // The chemicals page has its own buttons, so its view becomes the root for tap; for site
        // s01 its three lists hold 2, 1 and 0 rows, the last showing the empty view.
        View chemicals = tap(root, R.id.rb_zzwhp).getView();
        waitRows(tap(chemicals, R.id.rb_create), 2);
        waitRows(tap(chemicals, R.id.rb_czqwxp), 1);
        waitRows(tap(chemicals, R.id.rb_ckwhp), 0);
        waitRows(tap(root, R.id.rb_zdwxy), 1);
    }

    @Test
    public void mineTabsShowMineOrTailingPondInfoAndLicence() throws Exception {
        loginAs("zhengfu", "gov123456");
        SensorDataActivity metal = open("Ncmm-Metal", "s03");
        View root = metal.getWindow().getDecorView();
        assertEquals(View.GONE, metal.findViewById(R.id.rb_zzwhp).getVisibility());
        // For a metal mine the class tab gives DiggingsClassJinsuFragement, while the tailing-pond
        // site s04 below gets DiggingsClassFragement, so the page class follows the site type.
        Fragment page = tap(root, R.id.rb_class);
        assertTrue(page instanceof DiggingsClassJinsuFragement);
        waitText(page, R.id.tv_diggings_class_xkzfzjg, "四川省自然资源厅");
        page = tap(root, R.id.rb_guild);
        assertTrue(page instanceof DiggingsGuildFragement);
        waitText(page, R.id.tv_fzjg, "四川省应急管理厅");
        waitText(tap(root, R.id.rb_basic), R.id.tv_info, "矿山名称：涪城金属矿");

        root = open("Ncmm-TailingPond", "s04").getWindow().getDecorView();
        page = tap(root, R.id.rb_class);
        assertTrue(page instanceof DiggingsClassFragement);
        // The expected text spans two lines of tv_info joined by a newline.
        waitText(page, R.id.tv_info, "尾矿库名称：涪城尾矿库\n等别：四等库");
        assertTrue(tap(root, R.id.rb_guild) instanceof DiggingsGuildFragement);
    }

    @Test
    public void leavingMineDataBeforeItsAnswersArrive() throws Exception {
        loginAs("zhengfu", "gov123456");
        // Holding the stub server's lock keeps its answers back until the user has left.
        synchronized (server) {
            // Inside the lock the back click and the destroy both happen before any request is
            // answered.
            ActivityController<SensorDataActivity> data = start("Ncmm-Metal", "s03");
            data.get().findViewById(R.id.iv_back).performClick();
            // pause, stop and destroy run in the order a real exit would.
            data.pause().stop().destroy();
        }
        // Each answer closes its loading dialog; none may throw.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()));
    }
}
