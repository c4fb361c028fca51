/*
 * Opens site s01's sensor page the way its callers do, then follows it to the screens it launches:
 * sensor details and data, the curve page, and the picture viewer. openSite logs in, fetches all
 * sites for the stored org and user type, and puts s01 and its panorama address into the intent.
 * It then builds the activity and waits until three sensors and one separator have loaded.
 * pickFirstSensor must run after openSite. request and read let the curve test call the web view's
 * client directly and compare what it serves with the app's assets byte for byte.
 */
package wksc.com.company.activity.sensor;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import commonlib.config.IConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import wksc.com.company.AppTestCase;
import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.activity.MoreImage.ImageOverActivity;
import wksc.com.company.activity.curvedrawing.CurvedrawingActivity;
import wksc.com.company.activity.sensordata.SensorDataActivity;
import wksc.com.company.activity.sensordetails.SensorDetailsActivity;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.retrofit.RetrofitClient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A site's sensor page and the screens it opens (details, curve, pictures), for site s01. */
public class SensorActivityTest extends AppTestCase {
    /**
     * Set by openSite, which every test calls first.
     */
    private SensorActivity site;
    /**
     * The login token, kept so the tests can check that the chart addresses carry it.
     */
    private String token;

    /** Logs in, then opens site s01 from the server's site list as its starters do (extras info, url). */
    private void openSite() throws Exception {
        loginAs("zhengfu", "gov123456");
        IConfig cfg = CustomApplication.getApplication().getPreferenceConfig();
        token = cfg.getString("token", "");
        Intent intent = new Intent(app, SensorActivity.class);
        // If several entries have orgId s01, the last one's extras win. If none does, the intent
        // carries no extras.
        for (MyFocusInfo s : RetrofitClient.getApiInterface(app).getAllSite(cfg.getString("orgId", ""), cfg.getString("userType", "")).execute().body().data) {
            if (s.getOrgId().equals("s01")) {
                intent.putExtra("info", s);
                intent.putExtra("url", s.getPanoramaAddress());
            }
        }
        // setup takes the activity through create, start and resume, so its views exist before the
        // wait.
        site = Robolectric.buildActivity(SensorActivity.class, intent).setup().get();
        final ListView sensors = (ListView) site.findViewById(R.id.list_sensor);
        final ListView separators = (ListView) site.findViewById(R.id.list_separator);
        // Both lists load from the server. Their counts, 3 and 1, are this site's sensors and
        // separators.
        waitUntil(() -> sensors.getCount() == 3 && separators.getCount() == 1);
    }

    private void pickFirstSensor() throws Exception {
        // Choosing a sensor shows its reading panel, so the wait ends when ll_reading becomes
        // visible.
        shadowOf((ListView) site.findViewById(R.id.list_sensor)).performItemClick(0);
        waitUntil(() -> site.findViewById(R.id.ll_reading).getVisibility() == View.VISIBLE);
    }

    @Test
    public void siteShowsPanoramaSensorsReadingsAndSeparators() throws Exception {
        openSite();
        // The web view loads the panorama address that came in the intent.
        assertTrue(((WebView) site.findViewById(R.id.web)).getUrl().endsWith("/panorama/s01.html"));
        ListView sensors = (ListView) site.findViewById(R.id.list_sensor);
        assertEquals("2号有毒气体探测器", sensors.getAdapter().getItem(1));
        assertEquals("1号油气分离器", ((ListView) site.findViewById(R.id.list_separator)).getAdapter().getItem(0));
        // A positive height shows the sensor list was laid out with its rows and not left
        // collapsed.
        assertTrue(sensors.getHeight() > 0);
        pickFirstSensor();
        String reading = ((TextView) site.findViewById(R.id.tv_reading)).getText().toString();
        // The reading begins with the sensor's name, then a newline, then its values one per line.
        assertTrue(reading, reading.startsWith("1号可燃气体探测器\n甲烷：38%LEL") && reading.contains("氧气：20.8%VOL"));
    }

    @Test
    public void sensorDetailsShowLevelChartAndOpenData() throws Exception {
        openSite();
        pickFirstSensor();
        site.findViewById(R.id.tv_details).performClick();
        SensorDetailsActivity details = next(SensorDetailsActivity.class);
        assertEquals("1号可燃气体探测器", ((TextView) details.findViewById(R.id.tv_num)).getText().toString());
        TextView level = (TextView) details.findViewById(R.id.tv_sensor);
        // The level's text and its red colour must both match the red warning level.
        assertEquals("( 红色预警 )", level.getText().toString());
        assertEquals(details.getResources().getColor(R.color.sensor_red), level.getCurrentTextColor());
        String url = ((WebView) details.findViewById(R.id.web)).getUrl();
        // The chart address must use HTTPS and carry the token and a sensorId parameter naming the
        // first sensor, s01-1.
        assertTrue(url, url.startsWith("https://") && url.contains("/echarts/index?os=ANDROID&token=" + token + "&param={\"sensorId\":\"s01-1\"}"));
        details.findViewById(R.id.iv_title_bar_data).performClick();
        SensorDataActivity data = next(SensorDataActivity.class);
        assertEquals(View.VISIBLE, data.findViewById(R.id.rb_zzwhp).getVisibility());
    }

    @Test
    public void curvePageServesScriptsFromAssets() throws Exception {
        openSite();
        site.findViewById(R.id.tv_curve).performClick();
        CurvedrawingActivity curve = next(CurvedrawingActivity.class);
        WebView web = (WebView) curve.findViewById(R.id.web);
        assertTrue(web.getUrl(), web.getUrl().startsWith("https://") && web.getUrl().contains("/h5echarts/index?os=ANDROID&token=" + token + "&param={\"orgId\":\"s01\"}"));
        // The system web view asks its client for each script, as a device does.
        android.webkit.WebView system = (android.webkit.WebView) web.getView();
        // Each pair holds a script path under the site's base address and the asset file expected
        // to be served for it.
        String[][] scripts = {{"static/echarts/echarts.min.js", "echarts.min.js"},
                {"static/echarts/echarts_gl.min.js", "echarts_gl.min.js"}, {"static/jquery/jquery-3.3.1.js", "jquery-3.3.1.js"}};
        for (String[] s : scripts) {
            // Calls shouldInterceptRequest directly with a minimal GET request, as the platform
            // does for each resource.
            WebResourceResponse r = shadowOf(system).getWebViewClient().shouldInterceptRequest(system, request("https://portal.example/anke-mobile-new/" + s[0]));
            assertEquals("application/x-javascript", r.getMimeType());
            // The served bytes must equal the asset's bytes exactly, and the asset name is the
            // failure message.
            assertArrayEquals(s[1], read(curve.getAssets().open(s[1])), read(r.getData()));
        }
    }

    @Test
    public void picturesPageWithCounter() throws Exception {
        openSite();
        site.findViewById(R.id.tv_picture).performClick();
        ImageOverActivity pictures = next(ImageOverActivity.class);
        TextView counter = (TextView) pictures.findViewById(R.id.tv_num);
        // The counter starts at 1 of 3, one for each of the site's pictures.
        assertEquals("1/3", counter.getText().toString());
        // The server's picture arrives and is shown.
        final ViewPager pager = (ViewPager) pictures.findViewById(R.id.vp_content);
        // Waits until the first page's image has been set from the server.
        waitUntil(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        ((ViewPager) pictures.findViewById(R.id.vp_content)).setCurrentItem(2);
        // Moving to the last page must update the counter to 3/3.
        assertEquals("3/3", counter.getText().toString());
        // The sensor page is still open, so tapping its separator opens a second viewer with that
        // separator's two pictures.
        shadowOf((ListView) site.findViewById(R.id.list_separator)).performItemClick(0);
        pictures = next(ImageOverActivity.class);
        assertEquals("1/2", ((TextView) pictures.findViewById(R.id.tv_num)).getText().toString());
    }

    /**
     * Only the address is given a real value. The rest describe a plain GET that is not a main
     * frame, not a redirect and not a gesture.
     */
    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        // InputStream.read returns 0 only for an empty buffer, so with this 64 KiB buffer the loop
        // stops only at the end of the stream, when -1 comes back.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
