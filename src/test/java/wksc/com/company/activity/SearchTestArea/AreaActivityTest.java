/*
 * Checks the area search reached from the site search screen. A keyword search asks the server for
 * matching areas, and tapping one opens the result screen with that area's sites in the server's
 * order.
 */
package wksc.com.company.activity.SearchTestArea;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import wksc.com.company.AppTestCase;
import wksc.com.company.R;
import wksc.com.company.activity.MapSearch.MapSearchActivity;
import wksc.com.company.bean.MyFocusInfo;

import static org.junit.Assert.assertEquals;

public class AreaActivityTest extends AppTestCase {

    /** The server's areas for a keyword; picking one lists that area's sites. */
    @Test
    public void pickedAreaShowsItsSites() throws Exception {
        openSearch("zhengfu", "gov123456").findViewById(R.id.tv_search_test_area).performClick();
        AreaActivity area = next(AreaActivity.class);
        EditText keyword = (EditText) area.findViewById(R.id.et_content);
        keyword.setText("锦江");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView areas = (ListView) area.findViewById(R.id.list_area);
        // The count is polled because the area list fills only when the HTTP answer arrives; after
        // that, exactly one area must match.
        waitUntil(() -> areas.getCount() > 0);
        assertEquals(1, areas.getCount());
        assertEquals("四川省成都市锦江区", areas.getItemAtPosition(0));

        // Passing a null view still calls the list's item click listener for position 0.
        areas.performItemClick(null, 0, 0);
        ListView sites = (ListView) next(MapSearchActivity.class).findViewById(R.id.list_site);
        assertEquals(2, sites.getCount());
        assertEquals("锦江储运危化品仓库", ((MyFocusInfo) sites.getItemAtPosition(0)).getOrgName());
        assertEquals("锦江崩塌隐患点", ((MyFocusInfo) sites.getItemAtPosition(1)).getOrgName());
    }
}
