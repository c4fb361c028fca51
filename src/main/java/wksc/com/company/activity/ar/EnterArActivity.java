/*
 * Shows monitoring sites by name and opens a site's sensor view. The list source depends on how
 * the screen was opened: a passed allSites list is shown at once, otherwise a token-less request
 * loads the visitor sites. Both paths end in setSites, which keeps mSites and the adapter rows in
 * the same order so that a row position picks its site.
 */
package wksc.com.company.activity.ar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import commonlib.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.R;
import wksc.com.company.activity.sensor.SensorActivity;
import wksc.com.company.base.model.BaseListDataCodeIntModel;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;
import wksc.com.company.widget.TitleHeaderBar;

/**
 * Site list: the "allSites" extra (map's AR button) or, without it (login's visitor link), the
 * visitor sites. A row opens SensorActivity with "info" and "url".
 */
public class EnterArActivity extends BaseActivity {
    private List<MyFocusInfo> mSites = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_list);
        TitleHeaderBar titleBar = (TitleHeaderBar) findViewById(R.id.title_bar);
        titleBar.setTitle("监测站点");
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ArrayAdapter<>(this, R.layout.item_site_name, R.id.tv_name);
        ListView listSite = (ListView) findViewById(R.id.list_site);
        // Until sites arrive, or if none do, ll_emty shows in place of the list.
        listSite.setEmptyView(findViewById(R.id.ll_emty));
        listSite.setAdapter(adapter);
        listSite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(me, SensorActivity.class);
                // The whole site travels as a Parcelable extra, and its panorama address goes
                // separately as url.
                intent.putExtra("info", mSites.get(position));
                intent.putExtra("url", mSites.get(position).getPanoramaAddress());
                startActivity(intent);
            }
        });
        ArrayList<MyFocusInfo> allSites = getIntent().getParcelableArrayListExtra("allSites");
        // Only the presence of the extra decides the mode; a present but empty list still skips
        // the visitor request.
        if (allSites != null) {
            setSites(allSites);
        } else {
            getVisitorSites();
        }
    }

    private void setSites(List<MyFocusInfo> sites) {
        // mSites takes the given list itself, not a copy, so the click handler reads the same
        // objects the rows were built from.
        mSites = sites;
        // Clear, then add in list order, so adapter row i shows the name of sites.get(i).
        adapter.clear();
        for (MyFocusInfo site : sites) {
            adapter.add(site.getOrgName());
        }
    }

    /**
     * Visitors have no token, so the token-less client asks for the tourist sites.
     */
    private void getVisitorSites() {
        Call<BaseListDataCodeIntModel<MyFocusInfo>> call = RetrofitClient.getNotokenApiInterface(me).goVisitor();
        call.enqueue(new ResponseCallBack<BaseListDataCodeIntModel<MyFocusInfo>>(call, me, true, "正在加载") {
            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<MyFocusInfo>> response) {
                // A body without data leaves the list empty and the empty view showing.
                if (response.body().data != null) {
                    setSites(response.body().data);
                }
            }

            @Override
            public void onField() {
                showToast("获取站点失败");
            }
        });
    }
}
