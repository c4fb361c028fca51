/*
 * Walks the site search list, which is sorted and grouped by the first pinyin letter of each site
 * name and has a letter bar that both jumps the list and follows its scroll. It checks the letters
 * in list order, a jump from the bar, and a simulated drag. It also checks following and
 * unfollowing against the server's follow list, the element type from the object-list client, and
 * that tapping a site opens the sensor page with that site. site and checked read the list's items
 * and the bar's highlighted letters.
 */
package wksc.com.company.activity.searchTestConstellation;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import wksc.com.company.AppTestCase;
import wksc.com.company.R;
import wksc.com.company.activity.sensor.SensorActivity;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.SearchAreaInfo;
import wksc.com.company.retrofit.RetrofitClient;
import wksc.com.company.retrofit.RetrofitClientObject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ConstellationActivityTest extends AppTestCase {

    /** Sites by the pinyin of their names, letter jump, letter bar on scroll, follows, open a site. */
    @Test
    public void letterIndexedListJumpsFollowsAndOpensSites() throws Exception {
        openSearch("zhengfu", "gov123456").findViewById(R.id.tv_search_test_constellation).performClick();
        ConstellationActivity constellation = next(ConstellationActivity.class);
        ListView list = (ListView) constellation.findViewById(R.id.list_site);
        // The list fills asynchronously, and ten sites are expected.
        waitUntil(() -> list.getCount() == 10);
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            letters.append(site(list, i).getSortLetters());
        }
        // There is one letter per site in list order, so sites that share a letter sit next to
        // each other.
        assertEquals("FFJJLLQSWZ", letters.toString());

        RecyclerView bar = (RecyclerView) constellation.findViewById(R.id.rv_tab);
        // The bar item at adapter position 11 is L. Clicking it must bring the first L site to the
        // top, which is position 4, after two F sites and two J sites.
        bar.findViewHolderForAdapterPosition(11).itemView.performClick();
        // Lets the scroll settle before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The point 10,5 lies just below the list's top edge, so it hits the item shown first.
        assertEquals(4, list.pointToPosition(10, 5));
        assertEquals(Arrays.asList("L"), checked(bar));
        // a drag that ends with 桥西尾矿库 on top checks Q
        long down = SystemClock.uptimeMillis();
        // Every event shares one down time, and each 20-pixel step upward adds 50 ms: y 380 is at
        // 50 ms and y 100 at 750 ms. The up event follows at 2000 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 380; y >= 100; y -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50 * (400 - y) / 20, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("桥西尾矿库", site(list, list.getFirstVisiblePosition()).getOrgName());
        assertEquals(Arrays.asList("Q"), checked(bar));

        // follow 涪城金属矿, unfollow 蜀安化工武侯厂区
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_focus).performClick();
        waitUntil(() -> site(list, 0).isFocus());
        list.getAdapter().getView(7, null, list).findViewById(R.id.tv_focus).performClick();
        waitUntil(() -> !site(list, 7).isFocus());
        List<String> follows = new ArrayList<>();
        // After both clicks, the server's follow list for user u1 must hold exactly s07 then s03,
        // in that order.
        for (MyFocusInfo f : RetrofitClient.getApiInterface(app).getMyfocusAll("u1").execute().body().data) {
            follows.add(f.getOrgId());
        }
        assertEquals(Arrays.asList("s07", "s03"), follows);
        // the object-list client gives the elements as the type that the call declares
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", "u1");
        // The keys are the ones the search call takes, with area and name left empty.
        params.put("areaId", "");
        params.put("orgName", "");
        // Assigning data.get(0) to SearchAreaInfo casts the element, so the line throws
        // ClassCastException unless the element really has that type.
        SearchAreaInfo first = new RetrofitClientObject<>().getListObjectApiInterface(app).getSearchInfo(params).execute().body().data.get(0);
        assertEquals("蜀安化工武侯厂区", first.getOrgName());

        // performItemClick with a null view still reaches the list's item click listener for
        // position 2.
        list.performItemClick(null, 2, 0);
        // The sensor page receives the chosen site as the parcelable extra named info.
        MyFocusInfo opened = next(SensorActivity.class).getIntent().getExtras().getParcelable("info");
        assertEquals("锦江储运危化品仓库", opened.getOrgName());
    }

    private static SearchAreaInfo site(ListView list, int position) {
        return (SearchAreaInfo) list.getItemAtPosition(position);
    }

    /** The letters that the bar shows highlighted. */
    private static List<String> checked(RecyclerView bar) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView letter = (TextView) bar.getChildAt(i);
            // A letter counts as highlighted only when its text colour equals the white colour
            // resource.
            if (letter.getCurrentTextColor() == bar.getResources().getColor(R.color.white)) {
                out.add(letter.getText().toString());
            }
        }
        return out;
    }
}
