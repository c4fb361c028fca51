/*
 * Filters the passed sites once, in onCreate, and shows them through SearchAreaInfoAdater with the
 * keyword highlighted. The activity serves as both listeners. saveSearchHistory sends the keyword
 * to the search history over EventBus. onitemClick, reached through SearchAreaPresenter after a
 * follow change succeeds, flips that site's follow state and refreshes the list.
 */
package wksc.com.company.activity.MapSearch;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import commonlib.ui.activity.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import wksc.com.company.R;
import wksc.com.company.adapter.SearchAreaInfoAdater;
import wksc.com.company.bean.AreaNameEvent;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.interfaces.OnItemClickInter;
import wksc.com.company.widget.TitleHeaderBar;

/**
 * Keyword results: the sites of the "allSites" extra whose area path plus name contain
 * "searchContent" (followed ones only when "isFocus" is 1), with the keyword highlighted.
 */
public class MapSearchActivity extends BaseActivity implements SearchAreaInter, OnItemClickInter {
    private ArrayList<MyFocusInfo> mData = new ArrayList<>();
    private SearchAreaInfoAdater adapter;
    private String searchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_list);
        searchContent = getIntent().getStringExtra("searchContent");
        if (searchContent == null) {
            // A missing keyword becomes "", which every string contains, so every site passes the
            // text test.
            searchContent = "";
        }
        int isFocus = getIntent().getIntExtra("isFocus", 0);
        ArrayList<MyFocusInfo> allSites = getIntent().getParcelableArrayListExtra("allSites");
        if (allSites != null) {
            for (MyFocusInfo site : allSites) {
                // Example: the path "A省B市" plus the name "一号站" gives "A省B市一号站", which contains
                // "B市". With isFocus 1 the site must also be followed; any other value keeps it
                // either way.
                if ((site.getAreaNamePath() + site.getOrgName()).contains(searchContent) && (isFocus != 1 || site.isFocus())) {
                    mData.add(site);
                }
            }
        }
        TitleHeaderBar titleBar = (TitleHeaderBar) findViewById(R.id.title_bar);
        titleBar.setTitle("搜索结果");
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new SearchAreaInfoAdater(this, this);
        adapter.setSearchContent(searchContent);
        adapter.setPresenter(new SearchAreaPresenter(this, this));
        adapter.updateListView(mData);
        ListView listSite = (ListView) findViewById(R.id.list_site);
        // When no site matches, the ll_emty view shows in place of the list.
        listSite.setEmptyView(findViewById(R.id.ll_emty));
        listSite.setAdapter(adapter);
    }

    /**
     * Keeps the keyword in SearchAreaActivity's history (its AreaNameEvent subscriber); the
     * adapter's tag is not stored.
     */
    @Override
    public void saveSearchHistory(String tag) {
        // An empty keyword posts nothing, so it never enters the history.
        if (searchContent.length() > 0) {
            AreaNameEvent event = new AreaNameEvent();
            event.setName(searchContent);
            event.setKey("0");
            EventBus.getDefault().post(event);
        }
    }

    /**
     * A follow change at position succeeded on the server: the row flips.
     */
    @Override
    public void onitemClick(int position, View viewSon) {
        // position indexes mData, the same list handed to the adapter, so the flip lands on the
        // row that was changed.
        mData.get(position).setFocus(!mData.get(position).isFocus());
        adapter.updateListView(mData);
    }
}
