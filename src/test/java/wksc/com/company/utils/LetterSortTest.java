/*
 * Fills AddFocusActivity and ConstellationActivity, once each has loaded its own seven rows, with
 * six sites named in NAMES, then reads the first six rows of each list as sort letter plus name.
 * Both lists must give the same order: A, B, S, Z, then the two # rows.
 */
package wksc.com.company.utils;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wksc.com.company.AppTestCase;
import wksc.com.company.R;
import wksc.com.company.activity.focus.AddFocusActivity;
import wksc.com.company.activity.searchTestConstellation.ConstellationActivity;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.SearchAreaInfo;
import wksc.com.company.bean.SiteModel;

import static org.junit.Assert.assertEquals;

public class LetterSortTest extends AppTestCase {
    /**
     * Covers Chinese first characters, a digit, a null name and a Latin name; for example "beta站"
     * gets B and "3号站" gets #.
     */
    private static final String[] NAMES = {"长安站", "3号站", null, "beta站", "阿坝站", "蜀安站"};
    /**
     * The null name reads as "#null" because string concatenation turns null into "null"; the two
     * # rows keep the order they had in NAMES.
     */
    private static final List<String> SORTED = Arrays.asList("A阿坝站", "Bbeta站", "S蜀安站", "Z长安站", "#3号站", "#null");

    /**
     * Both letter-indexed lists take a site's letter from the first letter of its name's pinyin (a
     * Latin name's own, upper-cased), or "#" for another first character or no name, and sort "#" last.
     */
    @Test
    public void bothListsSortByLetterWithHashLast() throws Exception {
        loginAs("qiye", "ent123456");
        AddFocusActivity add = Robolectric.buildActivity(AddFocusActivity.class, new Intent()
                .putParcelableArrayListExtra("focusedList", new ArrayList<MyFocusInfo>())).setup().get();
        ListView addList = (ListView) add.findViewById(R.id.list_site);
        // Waiting for the seven rows the screen loads itself means the test's data replaces a
        // finished list.
        waitUntil(() -> addList.getCount() == 7);
        ArrayList<SiteModel> models = new ArrayList<>();
        ConstellationActivity constellation = Robolectric.buildActivity(ConstellationActivity.class).setup().get();
        ListView list = (ListView) constellation.findViewById(R.id.list_site);
        waitUntil(() -> list.getCount() == 7);
        List<SearchAreaInfo> infos = new ArrayList<>();
        for (String name : NAMES) {
            SiteModel model = new SiteModel();
            model.id = "x";
            model.orgName = name;
            models.add(model);
            JsonObject info = new JsonObject();
            info.addProperty("id", "x");
            info.addProperty("orgName", name);
            // SearchAreaInfo is built through Gson from a JsonObject of the two fields, while
            // SiteModel's fields are set directly.
            infos.add(new Gson().fromJson(info, SearchAreaInfo.class));
        }

        add.toChangList(models);
        constellation.getData(infos);
        List<String> addRows = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        // Only the first six positions are read, one per name given.
        for (int i = 0; i < NAMES.length; i++) {
            SiteModel model = (SiteModel) addList.getItemAtPosition(i);
            addRows.add(model.sortLetters + model.orgName);
            SearchAreaInfo info = (SearchAreaInfo) list.getItemAtPosition(i);
            rows.add(info.getSortLetters() + info.getOrgName());
        }
        assertEquals(SORTED, addRows);
        assertEquals(SORTED, rows);
    }
}
