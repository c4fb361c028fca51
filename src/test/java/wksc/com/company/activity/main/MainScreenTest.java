/*
 * Drives the main screen's map, dialogs and tabs after a real login against the stub server,
 * reading MapFragment fields such as markerList, allSites and bmapView directly. Markers are found
 * by index: markerList is read in the same order as whichever list the map last drew, so aggregate
 * and site map a name or id to the marker at the same position. Every check that depends on an
 * HTTP answer or posted UI work waits through waitUntil first; with an always-true condition, that
 * simply runs the main looper once.
 */
package wksc.com.company.activity.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import wksc.com.company.AppTestCase;
import wksc.com.company.R;
import wksc.com.company.activity.sensor.SensorActivity;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.Polymerization;
import wksc.com.company.retrofit.RetrofitClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen, each part used as a user uses it after logging in: map, info panel, map type,
 * area and project dialog, home button and back key, legend, followed sites and alarm data.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainScreenTest extends AppTestCase {

    /**
     * Returns the first fragment of the given type that the support fragment manager holds; the
     * AssertionError names the type when none is found.
     */
    static <T> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getName());
    }

    /** The map page once it has drawn its first markers. */
    static MapFragment map(MainActivity main) throws Exception {
        final MapFragment map = page(main, MapFragment.class);
        // The map draws markers only after its data request answers, so callers get a populated
        // markerList.
        waitUntil(() -> map.markerList.size() > 0);
        return map;
    }

    static void tap(MapFragment map, Marker marker) throws Exception {
        // Projects the marker's map position to screen pixels at the current zoom, so the touch
        // lands where the marker is drawn.
        Point p = map.bmapView.getMap().toScreenPoint(marker.getPosition());
        long t = SystemClock.uptimeMillis();
        // A down followed by an up at the same point and time forms a tap, which the map view
        // turns into a marker click.
        map.bmapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.bmapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y, 0));
        waitUntil(() -> true);
    }

    static Marker aggregate(MapFragment map, List<Polymerization.Aggregation> list, String name) {
        // Relies on markerList having the same order as the given aggregation list; a name found
        // at index 2 returns markerList.get(2).
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAggregationName().equals(name)) {
                return map.markerList.get(i);
            }
        }
        throw new AssertionError(name);
    }

    static Marker site(MapFragment map, String orgId) {
        // Same index pairing as aggregate, but against the site list that the map drew at site
        // zoom.
        for (int i = 0; i < map.allSites.size(); i++) {
            if (map.allSites.get(i).getOrgId().equals(orgId)) {
                return map.markerList.get(i);
            }
        }
        throw new AssertionError(orgId);
    }

    static float zoom(MapFragment map) {
        return map.bmapView.getMap().getMapStatus().zoom;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mapZoomsFromAggregatesToSitesAndOpensASite() throws Exception {
        final MapFragment map = map(loginAs("zhengfu", "gov123456"));
        // At the start there is one marker per municipality aggregate.
        assertEquals(map.polymerization.getMunicipalityList().size(), map.markerList.size());
        // The first tap on a city zooms to 10, the second to 13, where ten site markers replace
        // the aggregates.
        tap(map, aggregate(map, map.polymerization.getMunicipalityList(), "成都市"));
        assertEquals(10f, zoom(map), 0.01);
        tap(map, aggregate(map, map.polymerization.getMunicipalityList(), "成都市"));
        assertEquals(13f, zoom(map), 0.01);
        assertEquals(10, map.markerList.size());
        // s01's red alarm is not confirmed: a government user gets the blinking marker.
        assertEquals("蜀安化工武侯厂区", map.tvHintRed.getText().toString());
        tap(map, site(map, "s01"));
        // siteInfoDialog's view holds the tapped site's details, and its sensor link starts
        // SensorActivity with the site as the info extra.
        View dialog = map.siteInfoDialog.getView();
        assertEquals("蜀安化工武侯厂区", text(dialog, R.id.tv_site_name));
        dialog.findViewById(R.id.tv_to_sensor).performClick();
        // The started intent is read instead of building the activity, since only its target and
        // extra are checked.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SensorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("s01", ((MyFocusInfo) intent.getParcelableExtra("info")).getOrgId());
    }

    @Test
    public void infoPanelShowsCountsAndWeather() throws Exception {
        final MapFragment map = map(loginAs("zhengfu", "gov123456"));
        final View root = map.getView();
        // The data button opens the info panel and starts the weather request; polling waits for
        // its answer.
        root.findViewById(R.id.iv_data).performClick();
        waitUntil(() -> text(root, R.id.tv_weather).equals("多云"));
        assertEquals("18", text(root, R.id.tv_weather_num));
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_info).getVisibility());
        String counts = "";
        for (int id : new int[]{R.id.tv_level1, R.id.tv_level2, R.id.tv_level3, R.id.tv_level4, R.id.tv_level5,
                R.id.tv_level6, R.id.tv_level7}) {
            counts += text(root, id) + " ";
        }
        // Seven counts, one per level view in order, each with its unit; they add up to 10.
        assertEquals("1座 1座 1座 2座 1座 3座 1座 ", counts);
        // The expected text is built from the same format resource with 4, so the check does not
        // depend on the resource's wording.
        assertEquals(app.getString(R.string.site_k_content, 4), text(root, R.id.tv_site_k));
        // Tapping the v_info view hides the panel again.
        root.findViewById(R.id.v_info).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.layout_info).getVisibility());
    }

    @Test
    public void mapTypeSwitchesBetweenSatelliteAndNormal() throws Exception {
        MapFragment map = map(loginAs("zhengfu", "gov123456"));
        // The map-type dialog is opened anew for each switch and read back as the latest dialog
        // shown.
        map.getView().findViewById(R.id.iv_map).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_moon).performClick();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.bmapView.getMap().getMapType());
        map.getView().findViewById(R.id.iv_map).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_2d).performClick();
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.bmapView.getMap().getMapType());
    }

    static String items(Dialog dialog, int list, int text) throws Exception {
        // Lets the dialog's lists bind their rows before they are read.
        waitUntil(() -> true);
        return rows((ViewGroup) dialog.findViewById(list), text);
    }

    /** The texts of a list's shown rows. */
    static String rows(ViewGroup rv, int text) {
        String items = "";
        for (int i = 0; i < rv.getChildCount(); i++) {
            items += text(rv.getChildAt(i), text) + " ";
        }
        return items;
    }

    /**
     * Position is a child index among laid-out rows, which equals the adapter position only while
     * the list is unscrolled.
     */
    static View row(Dialog dialog, int list, int position) {
        return ((RecyclerView) dialog.findViewById(list)).getChildAt(position);
    }

    static Dialog areaDialog(final MapFragment map) throws Exception {
        // Waits until any earlier area dialog is gone, so the next wait cannot be satisfied by the
        // old one.
        waitUntil(() -> map.mapChangeAreaDialog == null || !map.mapChangeAreaDialog.isAdded());
        map.getView().findViewById(R.id.iv_change_area).performClick();
        // getDialog stays null until the dialog fragment creates its dialog.
        waitUntil(() -> map.mapChangeAreaDialog.getDialog() != null);
        return map.mapChangeAreaDialog.getDialog();
    }

    @Test
    public void areaDialogOutlinesAnAreaFiltersAProjectAndHomeResetsBoth() throws Exception {
        final MapFragment map = map(loginAs("qiye", "ent123456"));
        final View root = map.getView();
        final Dialog dialog = areaDialog(map);
        assertEquals("危化品监测 矿山监测 ", items(dialog, R.id.rv_project, R.id.tv_name));
        assertEquals("四川省 河北省 ", items(dialog, R.id.rv_province, R.id.tv_area_name));
        // Picking the second province lists its two cities, and picking the second of those lists
        // its single county.
        row(dialog, R.id.rv_province, 1).performClick();
        assertEquals("石家庄市 唐山市 ", items(dialog, R.id.rv_area_city, R.id.tv_area_name));
        row(dialog, R.id.rv_area_city, 1).performClick();
        assertEquals("路北区 ", items(dialog, R.id.rv_area_county, R.id.tv_area_name));
        dialog.findViewById(R.id.iv_sure).performClick();
        // The chosen city is outlined and centred, and the weather is asked for its centre.
        waitUntil(() -> text(root, R.id.tv_weather).equals("雾"));
        assertEquals("唐山市", map.city);
        // mCenterLat is the centre latitude that the chosen city gave the map.
        assertEquals(39.63, map.mCenterLat, 0.001);
        final Dialog again = areaDialog(map);
        items(again, R.id.rv_project, R.id.tv_name);
        // Project 1 is picked through its name view, and the confirm button stays disabled until
        // that project's tree has loaded.
        row(again, R.id.rv_project, 1).findViewById(R.id.tv_name).performClick();
        waitUntil(() -> again.findViewById(R.id.iv_sure).isEnabled());
        // The new tree highlights its first province alone, not also the one picked before.
        items(again, R.id.rv_province, R.id.tv_area_name);
        assertEquals(View.VISIBLE, row(again, R.id.rv_province, 0).findViewById(R.id.v_check).getVisibility());
        assertEquals(View.INVISIBLE, row(again, R.id.rv_province, 1).findViewById(R.id.v_check).getVisibility());
        again.findViewById(R.id.iv_sure).performClick();
        // After the confirm, only that project's four sites remain, each with an org manage type
        // starting with Ncmm.
        waitUntil(() -> map.allSites.size() == 4);
        for (MyFocusInfo s : map.allSites) {
            assertTrue(s.getOrgManageType().startsWith("Ncmm"));
        }
        // The home button restores the home city and the full set of seven sites.
        root.findViewById(R.id.iv_monitor).performClick();
        waitUntil(() -> "成都市".equals(map.city) && map.allSites.size() == 7);
    }

    @Test
    public void areaDialogLoadsAProjectBeforeAnyAreaAndForgetsACancelledProject() throws Exception {
        // xinyuan has no home area, so the dialog opens with no area chosen.
        final MapFragment map = map(loginAs("xinyuan", "new123456"));
        final Dialog dialog = areaDialog(map);
        assertEquals("危化品监测 矿山监测 消防监测 ", items(dialog, R.id.rv_project, R.id.tv_name));
        // 消防监测 has no sites yet: its tree is empty, and the areas shown stay.
        row(dialog, R.id.rv_project, 2).findViewById(R.id.tv_name).performClick();
        // The confirm button turning enabled is the sign that the project's request has answered.
        waitUntil(() -> dialog.findViewById(R.id.iv_sure).isEnabled());
        assertEquals("四川省 河北省 ", items(dialog, R.id.rv_province, R.id.tv_area_name));
        row(dialog, R.id.rv_project, 1).findViewById(R.id.tv_name).performClick();
        waitUntil(() -> dialog.findViewById(R.id.iv_sure).isEnabled());
        // Project 1's tree holds a single city.
        assertEquals("绵阳市 ", items(dialog, R.id.rv_area_city, R.id.tv_area_name));
        // The project is cancelled, so a later confirm leaves the map without a project.
        dialog.findViewById(R.id.iv_close).performClick();
        // A fresh dialog is confirmed without any change.
        areaDialog(map).findViewById(R.id.iv_sure).performClick();
        Dialog again = areaDialog(map);
        items(again, R.id.rv_project, R.id.tv_name);
        // In the reopened dialog, the project chosen before carries no check mark.
        assertEquals(View.GONE, row(again, R.id.rv_project, 1).findViewById(R.id.v_check).getVisibility());
    }

    static void back(MainActivity main) throws Exception {
        // A down and an up are sent as a real key press would be; the platform's default back
        // handling acts on the up that follows a matching down.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitUntil(() -> true);
    }

    @Test
    public void backKeyStepsTheZoomOutAndHomeReturnsToTheHomeZoom() throws Exception {
        final MapFragment map = map(loginAs("zhengfu", "gov123456"));
        MainActivity main = (MainActivity) map.getActivity();
        tap(map, aggregate(map, map.polymerization.getMunicipalityList(), "成都市"));
        tap(map, aggregate(map, map.polymerization.getMunicipalityList(), "成都市"));
        back(main);
        // Back steps the zoom from 13 to 11, showing the county aggregates, then to 8, without
        // closing the screen.
        assertEquals(11f, zoom(map), 0.01);
        assertEquals(map.polymerization.getCountyList().size(), map.markerList.size());
        back(main);
        assertEquals(8f, zoom(map), 0.01);
        assertFalse(main.isFinishing());
        map.getView().findViewById(R.id.iv_monitor).performClick();
        waitUntil(() -> true);
        // oriZoomLevel is the zoom that the home button restores.
        assertEquals(map.oriZoomLevel, zoom(map), 0.01);
        // At the home zoom the key is left to the main screen, which closes.
        back(main);
        assertTrue(main.isFinishing());
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals the given string
     * exactly.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void legendOpensAndClosesWithTheUnconfirmedRowForGovernmentOnly() throws Exception {
        // Each entry holds a user, a password, and whether the unconfirmed-alarm row must appear
        // in that user's legend.
        for (String[] user : new String[][]{{"zhengfu", "gov123456", "true"}, {"qiye", "ent123456", "false"}}) {
            map(loginAs(user[0], user[1])).getView().findViewById(R.id.iv_signal).performClick();
            Dialog legend = ShadowDialog.getLatestDialog();
            View content = legend.getWindow().getDecorView();
            assertTrue(hasText(content, "离线"));
            assertEquals(Boolean.parseBoolean(user[2]), hasText(content, "红色预警（未确认，标记闪动）"));
            legend.findViewById(R.id.iv_out).performClick();
            // The close button must dismiss the legend dialog.
            assertFalse(legend.isShowing());
        }
    }

    @Test
    public void followedSitesListRefreshesAndUnfollows() throws Exception {
        MainActivity main = loginAs("zhengfu", "gov123456");
        main.findViewById(R.id.tv_tab_focus).performClick();
        final View root = page(main, FocusFragment.class).getView();
        final ListView list = (ListView) root.findViewById(R.id.rv_focusList);
        // Names are polled because the followed list fills after its request answers.
        waitUntil(() -> names(list).equals("蜀安化工武侯厂区 桥西尾矿库 "));
        // s01's sensors: two normal, one with an unconfirmed red alarm.
        RecyclerView sensors = (RecyclerView) list.getChildAt(0).findViewById(R.id.rv_sensor);
        // The first site's sensor rows read 2 and 1, formatted through main_focus_level_num.
        assertEquals(app.getString(R.string.main_focus_level_num, 2) + " " + app.getString(R.string.main_focus_level_num, 1) + " ",
                rows(sensors, R.id.tv_sensor));
        list.getChildAt(0).findViewById(R.id.tv_unfollow).performClick();
        waitUntil(() -> names(list).equals("桥西尾矿库 "));
        // Adds a follow for u1 through the app's own API client, outside the screen.
        RetrofitClient.getApiInterface(app).addFocus(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"userId\":\"u1\",\"siteId\":\"s02\"}")).execute();
        // Another device follows s02. A pull ends in the layout calling its refresh listener (from an
        // animation that runs only when drawn), and the list comes back without s01 and with s02.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private in SwipeRefreshLayout, so reflection is needed to reach it.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(root.findViewById(R.id.sr_data))).onRefresh();
        // The refreshed list shows the site that remains first and the newly followed one after
        // it.
        waitUntil(() -> names(list).equals("桥西尾矿库 锦江储运危化品仓库 "));
    }

    static String names(ListView list) {
        String names = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a tv_name view add nothing, so only rows that carry a site name
            // count.
            View name = list.getChildAt(i).findViewById(R.id.tv_name);
            names += name == null ? "" : ((TextView) name).getText() + " ";
        }
        return names;
    }

    @Test
    public void dataPageListsAlarmsAndSites() throws Exception {
        MainActivity main = loginAs("zhengfu", "gov123456");
        main.findViewById(R.id.tv_tab_data).performClick();
        final View root = page(main, DataFragment.class).getView();
        final ListView warnings = (ListView) root.findViewById(R.id.lv_warning);
        final ListView sites = (ListView) root.findViewById(R.id.lv_site);
        // Both adapters must be filled and the site rows laid out, or getChildAt(0) below would be
        // null.
        waitUntil(() -> warnings.getCount() == 6 && sites.getCount() == 10 && sites.getChildCount() > 0);
        // An alarm title joins the site name and the sensor name with two spaces.
        assertEquals("蜀安化工武侯厂区  1号可燃气体探测器", text(warnings.getChildAt(0), R.id.tv_title));
        assertEquals("蜀安化工武侯厂区", text(sites.getChildAt(0), R.id.tv_title));
    }
}
