/*
 * Drives the map fragment of a logged-in main screen under Robolectric and checks its marker rules
 * by reading back its fields instead of what is drawn. band compares the positions of the drawn
 * markers with the site list and with each aggregate list to name the zoom band. marker clears the
 * seven site templates, loads one site parsed from JSON, and reports which template received text.
 * background resolves the resource that a view's background was created from. The zoom test moves
 * the real map status, while the aggregate test sets mZoomLevel and calls initPol directly.
 */
package wksc.com.company.activity.main;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import wksc.com.company.AppTestCase;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.Polymerization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static wksc.com.company.activity.main.MainScreenTest.map;

/**
 * The map's rules: which markers each zoom band shows, the colour and letter of a site marker by
 * status, alarm level, confirmation and type, and the aggregate list and colour by zoom and level.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MapFragmentTest extends AppTestCase {

    /** Which list the markers show, in order: sites, county, city or province aggregates. */
    static String band(MapFragment map) {
        // Markers and data items are different types, so both are reduced to latitude and
        // longitude pairs before comparing. Order counts, so the same points drawn in another
        // order read as other.
        List<double[]> shown = new ArrayList<>();
        for (Marker m : map.markerList) {
            shown.add(new double[]{m.getPosition().latitude, m.getPosition().longitude});
        }
        List<double[]> sites = new ArrayList<>();
        for (MyFocusInfo s : map.allSites) {
            sites.add(new double[]{s.getLatitude(), s.getLongitude()});
        }
        Polymerization p = map.polymerization;
        String[] names = {"sites", "county", "city", "province"};
        // Lists are tried in the order sites, county, city, province, so when two lists hold the
        // same points the earlier name wins. An empty marker list matches the first empty list.
        List<List<double[]>> lists = Arrays.asList(sites, at(p.getCountyList()), at(p.getMunicipalityList()), at(p.getProvinceList()));
        for (int i = 0; i < names.length; i++) {
            if (Arrays.deepEquals(shown.toArray(), lists.get(i).toArray())) {
                return names[i];
            }
        }
        // Returned when the markers match no list exactly, so a failed band assertion shows a
        // readable word.
        return "other";
    }

    /**
     * Reduces aggregates to the same latitude and longitude pairs that band builds for sites and
     * markers.
     */
    static List<double[]> at(List<Polymerization.Aggregation> list) {
        List<double[]> out = new ArrayList<>();
        for (Polymerization.Aggregation a : list) {
            out.add(new double[]{a.getLatitude(), a.getLongitude()});
        }
        return out;
    }

    String background(View view) {
        // Works only for backgrounds that Robolectric created from a resource. The entry name is
        // the drawable's name without its package, for example bg_red.
        return app.getResources().getResourceEntryName(shadowOf(view.getBackground()).getCreatedFromResId());
    }

    @Test
    public void zoomBandsChooseTheMarkersAndRebuildOnlyAcrossBands() throws Exception {
        MapFragment map = map(loginAs("zhengfu", "gov123456"));
        String bands = "";
        Marker first = null;
        // The zoom goes up through every band and back down. The value 11.9 tests the county and
        // site boundary from below, and the final 8 returns to city, which gives nine band words.
        for (float zoom : new float[]{5, 6, 8, 9.5f, 11, 12, 15, 11.9f, 8}) {
            map.bmapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
            waitUntil(() -> true);
            // Zoom 5 and zoom 6 both fall in the province band, so the first marker must be the
            // same object as before: a zoom change that stays inside a band must not rebuild the
            // markers.
            if (zoom == 6) {
                assertSame(first, map.markerList.get(0));
            }
            first = map.markerList.get(0);
            bands += band(map) + " ";
        }
        // Traced: 5 and 6 give province, 8 and 9.5 give city, 11 gives county, and 12 and 15 give
        // sites. On the way down, 11.9 gives county and 8 gives city, so the band edges are the
        // same in both directions.
        assertEquals("province province city city county sites sites county city ", bands);
    }

    /** Background, letter and name of the marker template that drew the one given site. */
    String marker(MapFragment map, String site) {
        // Replaces every site with just this one, so initOverlay must draw exactly one marker.
        map.allSites = new ArrayList<>(Arrays.asList(new Gson().fromJson(site, MyFocusInfo.class)));
        // Pairs each template view with its name label, in the order off, levels 0 to 4, then red.
        TextView[][] templates = {{map.tvOff, map.tvHintOff}, {map.tv0, map.tvHint0}, {map.tv1, map.tvHint1},
                {map.tv2, map.tvHint2}, {map.tv3, map.tvHint3}, {map.tv4, map.tvHint4}, {map.tvRed, map.tvHintRed}};
        // Clearing the texts first means that only the template initOverlay filled for this site
        // has a non-empty label.
        for (TextView[] t : templates) {
            t[0].setText("");
            t[1].setText("");
        }
        map.initOverlay();
        assertEquals(1, map.markerList.size());
        for (TextView[] t : templates) {
            // The first filled label wins. The result reads background, letter and name, for
            // example bg_red 矿 站点.
            if (t[1].getText().length() > 0) {
                return background(t[0]) + " " + t[0].getText() + " " + t[1].getText();
            }
        }
        return "none";
    }

    /**
     * Fixes the name and the position, so that only status, alarm level, confirmation and type
     * vary between cases.
     */
    static String site(int status, int level, boolean sure, String type) {
        return "{\"orgName\":\"站点\",\"orgManageType\":\"" + type + "\",\"status\":" + status + ",\"alarmLevel\":"
                + level + ",\"sure\":" + sure + ",\"latitude\":30.6,\"longitude\":104.0}";
    }

    @Test
    public void siteMarkersTakeColourFromStatusAndLevelAndLetterFromType() throws Exception {
        MapFragment map = map(loginAs("qiye", "ent123456"));
        // Colour follows the level: 1 red, 2 orange, 3 yellow, 4 blue, and 0 or an unknown level
        // such as 9 the green drawable spelled bg_grenn. Status 0 is gray whatever the level. The
        // letter follows the type: Critical gives 危 and Ncmm gives 矿, with 矿 winning for
        // NcmmCritical, while Ncm and other types give 地.
        assertEquals("bg_grenn 危 站点", marker(map, site(1, 0, true, "Critical-A")));
        assertEquals("bg_red 矿 站点", marker(map, site(1, 1, true, "Ncmm-A")));
        // Not government: an unconfirmed red alarm is a plain red marker with its own name.
        assertEquals("bg_red 地 站点", marker(map, site(1, 1, false, "Other")));
        assertEquals("bg_orange 危 站点", marker(map, site(1, 2, true, "A-Critical")));
        assertEquals("bg_yellow 矿 站点", marker(map, site(1, 3, true, "NcmmCritical")));
        assertEquals("bg_blue 地 站点", marker(map, site(1, 4, true, "ANcmm")));
        assertEquals("bg_grenn 地 站点", marker(map, site(1, 9, true, "Ncm")));
        assertEquals("bg_gray 矿 站点", marker(map, site(0, 1, false, "Ncmm-B")));
        map = map(loginAs("zhengfu", "gov123456"));
        // Government: an unconfirmed red alarm blinks, with frames by type; a confirmed one is plain red.
        assertEquals("red_mark_ore7  站点", marker(map, site(1, 1, false, "Ncmm-A")));
        assertEquals("red_mark_high7  站点", marker(map, site(1, 1, false, "Critical-A")));
        assertEquals("red_mark_land7  站点", marker(map, site(1, 1, false, "Other")));
        assertEquals("bg_red 地 站点", marker(map, site(1, 1, true, "Other")));
    }

    /**
     * siteNumber is the level plus 2, so tv_num shows which aggregate was drawn. The latitude
     * tells band which list a point came from.
     */
    static String aggregate(int level, double lat) {
        return "{\"aggregationName\":\"A" + level + "\",\"siteNumber\":" + (level + 2) + ",\"alarmLevel\":" + level
                + ",\"latitude\":" + lat + ",\"longitude\":104.0}";
    }

    @Test
    public void aggregatesFollowTheZoomAndTakeTheColourOfTheirLevel() throws Exception {
        MapFragment map = map(loginAs("zhengfu", "gov123456"));
        // Province, city and county each get one aggregate, at latitudes 30, 31 and 32, so band
        // can tell them apart.
        map.polymerization = new Gson().fromJson("{\"provinceList\":[" + aggregate(0, 30) + "],\"municipalityList\":["
                + aggregate(0, 31) + "],\"countyList\":[" + aggregate(0, 32) + "]}", Polymerization.class);
        String bands = "";
        // Traced: 11.9 and 10.1 give county, 10 and 7.1 give city, and 7 and 4 give province. So
        // county starts just above 10 and city just above 7.
        for (float zoom : new float[]{11.9f, 10.1f, 10, 7.1f, 7, 4}) {
            // Setting mZoomLevel directly lets initPol run without moving the real map.
            map.mZoomLevel = zoom;
            map.initPol();
            bands += band(map) + " ";
        }
        assertEquals("county county city city province province ", bands);
        String colours = "";
        // Each level from 0 to 5 gets one county aggregate drawn at zoom 11, which is inside the
        // county band.
        for (int level = 0; level <= 5; level++) {
            map.polymerization = new Gson().fromJson("{\"countyList\":[" + aggregate(level, 32) + "]}", Polymerization.class);
            map.mZoomLevel = 11;
            map.initPol();
            colours += background(map.ll_top) + " " + map.tv_area.getText() + " " + map.tv_num.getText() + ", ";
        }
        // Level 0 is green and level 5 is gray, and the count reads the level plus 2, for example
        // A3 5.
        assertEquals("bg_green_join A0 2, bg_red_join A1 3, bg_orange_join A2 4, bg_yellow_join A3 5, bg_blue_join A4 6, "
                + "bg_gray_join A5 7, ", colours);
    }
}
