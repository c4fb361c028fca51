/*
 * Two-step search. The keyword typed here fetches matching areas from the server, and their full
 * paths fill a plain list. Tapping one forwards that area's name as the keyword to
 * MapSearchActivity. mAreas and the adapter rows are rebuilt together in the same order, so a
 * row's position is its index in mAreas. The sites are not fetched here; they pass through from
 * this activity's own intent.
 */
package wksc.com.company.activity.SearchTestArea;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import commonlib.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.R;
import wksc.com.company.activity.MapSearch.MapSearchActivity;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.OrgAreaInfo;
import wksc.com.company.interfaces.AreaSearchInter;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClientObject;
import wksc.com.company.utils.StringUtil;

/**
 * Area search: the areas matching the keyword; picking one shows its sites in MapSearchActivity
 * (the "allSites" and "isFocus" extras are passed on).
 */
public class AreaActivity extends BaseActivity implements AreaSearchInter {
    private List<OrgAreaInfo> mAreas = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        etContent = (EditText) findViewById(R.id.et_content);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false leaves other
                // actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(v);
                    // The keyword is trimmed, so " B市 " searches for "B市"; an empty keyword is
                    // still sent.
                    getAreas(etContent.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ArrayAdapter<>(this, R.layout.item_site_name, R.id.tv_name);
        ListView listArea = (ListView) findViewById(R.id.list_area);
        listArea.setAdapter(adapter);
        listArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The area's name, not the displayed path, becomes the keyword, so
                // MapSearchActivity keeps the sites whose path plus name contain it.
                onCitySearch(mAreas.get(position).getAreaName(), position);
            }
        });
    }

    /**
     * Asks for the areas whose name holds the keyword ("ALL": areas, not projects).
     */
    private void getAreas(String keyword) {
        Call<String> call = new RetrofitClientObject<String>().getStringApiInterface(me).getAreaSearchDatas(keyword, "ALL");
        call.enqueue(new ResponseCallBack<String>(call, me, true, "正在搜索") {
            @Override
            public void onSuccess(Response<String> response) {
                // StringUtil turns the string body into OrgAreaInfo objects. The new list replaces
                // the old one before the rows are rebuilt, which keeps positions aligned.
                mAreas = StringUtil.getObjectList(response.body(), OrgAreaInfo.class);
                // Clearing first drops the previous search's rows; each add then notifies the
                // list.
                adapter.clear();
                for (OrgAreaInfo area : mAreas) {
                    adapter.add(area.getAreaNamePath());
                }
            }

            @Override
            public void onField() {
                showToast("搜索区域失败");
            }
        });
    }

    @Override
    public void onCitySearch(String name, int index) {
        // index is not used. The sites and the follow filter come unchanged from the intent that
        // opened this screen, and a missing isFocus is passed on as 0.
        ArrayList<MyFocusInfo> allSites = getIntent().getParcelableArrayListExtra("allSites");
        Intent intent = new Intent(me, MapSearchActivity.class);
        intent.putParcelableArrayListExtra("allSites", allSites);
        intent.putExtra("searchContent", name);
        intent.putExtra("isFocus", getIntent().getIntExtra("isFocus", 0));
        startActivity(intent);
    }
}
