/*
 * Drives the site search screen as a user would. Typing a keyword and firing the keyboard's search
 * action opens a result screen. Each keyword lands in a row of history tags, which survives a
 * restart and is also stored under the searchHistory preferences. The private helpers read that
 * tag row, the result list's rows and their follow buttons, so every assertion is made on what the
 * screen shows.
 */
package wksc.com.company.activity.SearchArea;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wksc.com.company.AppTestCase;
import wksc.com.company.R;
import wksc.com.company.activity.MapSearch.MapSearchActivity;
import wksc.com.company.activity.sensor.SensorActivity;
import wksc.com.company.bean.AreaNameEvent;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.utils.ListDataSave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchAreaActivityTest extends AppTestCase {

    /** Keyword search, history tags, follow / unfollow in the results, a result opens the site. */
    @Test
    public void keywordSearchWithHistoryFollowsAndOpensSites() throws Exception {
        SearchAreaActivity search = openSearch("zhengfu", "gov123456");
        // search returns the result screen that the keyword opened, and the keyword is already in
        // the tag row by then.
        MapSearchActivity results = search(search, "武侯");
        assertEquals(Arrays.asList("武侯"), tags(search));
        // 蜀安化工武侯厂区 (followed) and 武侯滑坡监测点 (not), the keyword in red
        assertEquals(2, list(results).getCount());
        // The list must be laid out with a real height, not only hold two items in its adapter.
        assertTrue(list(results).getHeight() > 0);
        TextView name = (TextView) row(results, 0).findViewById(R.id.tv_detector_area);
        Spanned text = (Spanned) name.getText();
        // The first colour span on the name marks the matched keyword, while the whole text is the
        // site's address followed by its name.
        ForegroundColorSpan red = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals("武侯", text.subSequence(text.getSpanStart(red), text.getSpanEnd(red)).toString());
        assertEquals("四川省成都市武侯区蜀安化工武侯厂区", text.toString());

        // Row 1 is the site not yet followed, so a tap follows it straight away and the label
        // flips once the server answers.
        row(results, 1).findViewById(R.id.btn_focus).performClick();
        waitUntil(() -> focusText(results, 1).equals("已关注"));
        // Row 0 is already followed, so its tap opens a confirmation dialog instead of unfollowing
        // at once.
        row(results, 0).findViewById(R.id.btn_focus).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's buttons are reached by position: the second child of its content box holds
        // them, and the first of those is the stop-following button.
        ViewGroup box = (ViewGroup) ((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0);
        Button stop = (Button) ((ViewGroup) box.getChildAt(1)).getChildAt(0);
        assertEquals("不再关注", stop.getText().toString());
        stop.performClick();
        waitUntil(() -> focusText(results, 0).equals("关注"));

        row(results, 0).findViewById(R.id.ll_item).performClick();
        // Tapping the row starts the sensor screen with the site passed as the info parcelable.
        MyFocusInfo opened = next(SensorActivity.class).getIntent().getExtras().getParcelable("info");
        assertEquals("s01", opened.getOrgId());
        // Opening a site leaves the history unchanged.
        assertEquals(Arrays.asList("武侯"), tags(search));

        // After a restart the tag is still there; it searches again, with the server's new follows.
        search.finish();
        // A newly built search screen reads its tags back from storage, and withSites waits for
        // its site list because its searches pass those sites on.
        SearchAreaActivity again = withSites(Robolectric.buildActivity(SearchAreaActivity.class).setup().get());
        assertEquals(Arrays.asList("武侯"), tags(again));
        ((ViewGroup) again.findViewById(R.id.id_flowlayout)).getChildAt(0).performClick();
        MapSearchActivity reopened = next(MapSearchActivity.class);
        // The repeated search asks the server again, so both follow changes made above show: row 0
        // is now unfollowed and row 1 followed.
        assertEquals("关注", focusText(reopened, 0));
        assertEquals("已关注", focusText(reopened, 1));

        // Clearing the history empties both the tag row and the stored list.
        again.findViewById(R.id.iv_delete_history).performClick();
        waitUntil(() -> tags(again).isEmpty());
        assertEquals(new ArrayList<String>(), new ListDataSave(app, "searchHistory").getDataList("history"));
    }

    /**
     * The history keeps each keyword once, newest last, whether it comes from the search box or
     * from a result screen's event; an empty search is not kept but still opens the results.
     */
    @Test
    public void historyKeepsEachKeywordOnceNewestLast() throws Exception {
        // Trace: after two searches the tags are 锦江 and 涪城; the event and the search that repeat
        // them add nothing; 尾矿 from an event is appended; the empty search adds nothing, which
        // leaves three tags.
        SearchAreaActivity search = openSearch("qiye", "ent123456");
        search(search, "锦江");
        search(search, "涪城");
        post("锦江");
        search(search, "涪城");
        post("尾矿");
        search(search, "");
        assertEquals(Arrays.asList("锦江", "涪城", "尾矿"), tags(search));
        assertEquals(tags(search), new ListDataSave(app, "searchHistory").getDataList("history"));
    }

    /**
     * Builds the event a result screen posts, with the keyword as its name, so a tag can arrive
     * without going through the search box.
     */
    private static void post(String keyword) {
        AreaNameEvent event = new AreaNameEvent();
        event.setName(keyword);
        event.setKey("0");
        EventBus.getDefault().post(event);
    }

    /**
     * Types the keyword and fires the search action on the box, as the keyboard's search key
     * would, then waits for the result screen that this starts.
     */
    private MapSearchActivity search(SearchAreaActivity search, String keyword) throws Exception {
        EditText content = (EditText) search.findViewById(R.id.et_content);
        content.setText(keyword);
        content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return next(MapSearchActivity.class);
    }

    private static List<String> tags(SearchAreaActivity search) throws Exception {
        // An always-true condition just runs the main looper once, so tag views added by posted
        // work exist before they are read.
        waitUntil(() -> true);
        ViewGroup flow = (ViewGroup) search.findViewById(R.id.id_flowlayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            out.add(((TextView) flow.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return out;
    }

    private static ListView list(MapSearchActivity results) {
        return (ListView) results.findViewById(R.id.list_site);
    }

    /**
     * Builds a fresh row from the adapter instead of reading the list's children, so each call
     * reflects the adapter's current data even while polling.
     */
    private static View row(MapSearchActivity results, int position) {
        return list(results).getAdapter().getView(position, null, list(results));
    }

    private static String focusText(MapSearchActivity results, int position) {
        return ((TextView) row(results, position).findViewById(R.id.btn_focus)).getText().toString();
    }
}
