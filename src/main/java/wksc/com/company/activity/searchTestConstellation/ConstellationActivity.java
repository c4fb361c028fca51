/*
 * Shows a list of sites beside an A–Z letter index and lets the user mark sites as focused.
 * Loading is chained: onCreate asks the presenter for the user's focused sites, setFocusData then
 * asks for all sites, and getData flags the focused ones before toChangeData gives each a sort
 * letter, sorts them and, when the intent's isFocus is 1, keeps only focused ones. Picking a
 * letter scrolls the list through toDive, an idle scroll highlights the letter of the top row, and
 * the shared isScroll flag keeps the two from undoing each other. Tapping a row fetches that
 * site's detail and opens SensorActivity.
 */
package wksc.com.company.activity.searchTestConstellation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import commonlib.config.IConfig;
import commonlib.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.activity.sensor.SensorActivity;
import wksc.com.company.adapter.ConstellationAdapter;
import wksc.com.company.adapter.LetterAdapter;
import wksc.com.company.bean.LetterInfo;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.SearchAreaInfo;
import wksc.com.company.interfaces.OnItemClickInter;
import wksc.com.company.utils.CharacterParser;
import wksc.com.company.utils.PinyinComparatorConstellation;
import wksc.com.company.widget.TitleHeaderBar;

//搜索应急监测星座
public class ConstellationActivity extends BaseActivity implements ConstellationInter,OnItemClickInter {
    ConstellationPresenter constellationPresenter;
    @Bind(R.id.title_bar)
    TitleHeaderBar titleBar;
    @Bind(R.id.list_site)
    ListView listSite;

    @Bind(R.id.rv_tab)
    RecyclerView rvTab;
    @Bind(R.id.ll_emty)
    LinearLayout ll_emty;
    private List<SearchAreaInfo> mData = new ArrayList<>();
    private ConstellationAdapter constellationAdapter;
    private PinyinComparatorConstellation pinyinComparator;
    private CharacterParser characterParser;
    private List<LetterInfo> mlist = new ArrayList<>();
    /**
     * initData copies these in order into mlist, so an mlist index is the same as an index here
     * and as the position passed to toDive.
     */
    private String[] mchar = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private LetterAdapter letterAdapter;
    private IConfig config;
    private String userId;
    /**
     * getData compares each result's id with these entries' orgId; setFocusData replaces the list
     * before the site request is sent.
     */
    private List<MyFocusInfo> focusedList = new ArrayList();
    // true while the list scrolls to a letter picked in the index bar
    private boolean isScroll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_test_xingzuo);
        ButterKnife.bind(this);
        constellationPresenter = new ConstellationPresenter(this,this,this);
        // A value of 1 limits the list to focused sites, and a missing extra gives 0, which shows
        // them all.
        isFocus = getIntent().getIntExtra("isFocus",0);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparatorConstellation();
        initData();
        initView();
    }

    private void initData() {
        mlist.clear();
        for (int i = 0; i < mchar.length; i++) {
            LetterInfo letterInfo = new LetterInfo();
            letterInfo.setC(mchar[i]);
            letterInfo.setCkeck(false);
            mlist.add(letterInfo);
        }
        config = CustomApplication.getApplication().getPreferenceConfig();
        userId = config.getString("userid", "");
        // Starts the load chain; the site list is only requested once this answer reaches
        // setFocusData.
        constellationPresenter.getFocusData(userId);
    }

    private void initView() {
        titleBar.setTitle("应急监测星座");
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        letterAdapter = new LetterAdapter(this, mlist,this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvTab.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTab.setAdapter(letterAdapter);
        constellationAdapter = new ConstellationAdapter(this, mData);
        constellationAdapter.setPresenter(constellationPresenter);
        listSite.setAdapter(constellationAdapter);
        listSite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row position indexes mData directly, the same list that toChangeData and
                // onitemClick pass to the adapter.
                constellationPresenter.getOneData(mData.get(position).getId());
            }
        });
        listSite.setOnScrollListener(new AbsListView.OnScrollListener() {
            int firstPostion = 0;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

                    // A scroll started by toDive has already highlighted its letter, so the flag
                    // is only cleared; the size check stops a stale position from indexing past a
                    // list that has shrunk.
                    if(isScroll||mData.size()<=firstPostion){
                        isScroll = false;
                    }else{
                        for (int i = 0; i < mlist.size(); i++) {
                            // An item whose sort letter is "#" matches no entry, so the current
                            // highlight stays as it is.
                            if (mlist.get(i).getC().equals(mData.get(firstPostion).getSortLetters())) {
                                setCharList();
                                mlist.get(i).setCkeck(true);
                                letterAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                firstPostion = firstVisibleItem;
            }
        });

    }

    /**
     * Because mData is sorted, the first match is the start of that letter's group, and it is
     * scrolled to one pixel below the top. Example: with items sorted A, A, C and "C" picked at
     * position 2, mlist[2] is checked and the list scrolls to row 2. If no item has that letter,
     * every letter is left unchecked and isScroll is reset.
     */
    @Override
    public void toDive(int position, String diveName) {
        setCharList();
        // Set before scrolling so that the idle event at the end of the smooth scroll does not
        // recompute the highlight.
        isScroll = true;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getSortLetters().equals(diveName)) {
                mlist.get(position).setCkeck(true);
                letterAdapter.notifyDataSetChanged();
                listSite.smoothScrollToPositionFromTop(i,1);
                return;
            }
        }
        isScroll = false;
    }

    @Override
    public void setFocusData(List<MyFocusInfo> data) {
        // The list is kept for getData, which runs once the request below returns; apart from
        // areaType "0" and the user id, every filter is empty.
        focusedList = data;
        HashMap<String, String> map = new HashMap();
        map.put("areaId", "");
        map.put("areaType", "0");
        map.put("orgId", "");
        map.put("userId", userId);
        map.put("orgName", "");
        constellationPresenter.getSearchInfo(map);
    }

    @Override
    public void setOneData(List<MyFocusInfo> myFocusInfos) {
        if (myFocusInfos != null && myFocusInfos.size() > 0) {
            Intent intent = new Intent(me, SensorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("info", myFocusInfos.get(0));
            bundle.putString("url", myFocusInfos.get(0).getPanoramaAddress());
            intent.putExtras(bundle);
            me.startActivity(intent);

        }
    }

    @Override
    public void getData(List<SearchAreaInfo> data) {
        // Every result is compared with every focused entry, so n results and m focused entries
        // take n×m comparisons.
        if(data!=null&&data.size()>0){
            if (ll_emty != null) {
                ll_emty.setVisibility(View.GONE);
            }
            for (int i = 0; i <data.size() ; i++) {
              for (int j = 0; j <focusedList.size() ; j++) {
                if(data.get(i).getId().equals(focusedList.get(j).getOrgId())){
                    data.get(i).setFocus(true);
                }
              }
            }
            toChangeData(data);
        }else{
            // Null or empty data only shows the empty-state layout and leaves mData unchanged.
            ll_emty.setVisibility(View.VISIBLE);
        }
    }
    int isFocus = 0;

    public void toChangeData(List<SearchAreaInfo> data) {
        if (data.size()>=0) {
            mData.clear();
            int size = data.size();
            for (int i = 0; i < size ; i++) {
                SearchAreaInfo info = data.get(i);
                // The letter is the upper-cased first character of getSelling's output for the
                // name, and a null name gets "#".
                String letter = info.getOrgName() == null ? "#" : characterParser.getSelling(info.getOrgName()).substring(0, 1).toUpperCase();
                // Anything outside A–Z, such as a leading digit, becomes "#".
                info.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
                mData.add(info);
            }
            Collections.sort(mData, pinyinComparator);
            if(isFocus==1){
                for (int i = 0; i <mData.size() ; i++) {
                    if(!mData.get(i).isFocus()){
                        // The i-- makes the loop test the same index again, because the next item
                        // has shifted into it. If items 2 and 3 are both unfocused, removing 2
                        // moves the old 3 into slot 2, which is tested next.
                        mData.remove(i);
                        i--;
                    }
                }
            }
            constellationAdapter.updateListView(mData);
        }
    }

    public void setCharList() {
        for (int i = 0; i < mlist.size(); i++) {
            mlist.get(i).setCkeck(false);
        }
    }


    /**
     * The presenter calls this once the server accepts a focus change, passing the row index. The
     * row's flag is flipped, and in focused-only mode the row is then removed, since it was
     * focused and now is not.
     */
    @Override
    public void onitemClick(int position, View v) {
           mData.get(position).setFocus(!mData.get(position).isFocus());
        if(isFocus==1&&mData.size()>position){
            mData.remove(position);
        }
        constellationAdapter.updateListView(mData);
    }
}
