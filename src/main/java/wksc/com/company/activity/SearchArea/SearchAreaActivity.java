/*
 * Search screen where the user types a place name, picks a saved history tag, or opens the area or
 * constellation browsers. Each route launches another activity with request code 202 and passes
 * the site list and the isFocus flag. At creation the presenter fetches sites asynchronously and
 * hands them back through setData, so allSites stays an empty list until that call returns.
 * History is kept in a ListDataSave store under the key history. toGetName appends to it, the
 * delete icon wipes it, and posting message 1 to handler redraws it into the tag flow layout.
 */
package wksc.com.company.activity.SearchArea;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import commonlib.config.IConfig;
import commonlib.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.activity.MapSearch.MapSearchActivity;
import wksc.com.company.activity.SearchTestArea.AreaActivity;
import wksc.com.company.activity.searchTestConstellation.ConstellationActivity;
import wksc.com.company.bean.AreaNameEvent;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.utils.ListDataSave;

public class SearchAreaActivity extends BaseActivity implements SearchAreaInters {

    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.iv_clear)
    ImageView ivClear;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_search_fast)
    TextView tvSearchFast;
    @Bind(R.id.tv_search_test_area)
    RelativeLayout tvSearchArea;
    @Bind(R.id.tv_search_test_constellation)
    RelativeLayout tvSearchConstellation;
    @Bind(R.id.iv_delete_history)
    ImageView ivDelete;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @Bind(R.id.ll_search_old)
    LinearLayout llOld;
    /**
     * ll_te and tv hold the last item inflated by the tag adapter and are overwritten on every
     * getView call.
     */
    LinearLayout ll_te;
    @Bind(R.id.status)
    View status;
    /**
     * Replaced by setData; it starts empty, so a launch made before the fetch completes still
     * passes a non-null list.
     */
    private ArrayList<MyFocusInfo> allSites = new ArrayList<>();

    SearchAreasPresenter mPresenter ;
    private IConfig config;
    private String userId;
    /**
     * After initData, strings and mHistory refer to the same list object, so the adapter built
     * from strings shows entries added through mHistory.
     */
    private List<String> strings=null;
    private List<String> mHistory=new ArrayList<>();
    ListDataSave listDataSave;

    private LayoutInflater mInflater;
    /**
     * The default 1 is replaced in onCreate by the launching intent's isFocus extra, which falls
     * back to 0 when absent. The value is only forwarded to the activities started from here.
     */
    int isFocus = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_area);
        // Binding must come before showStatus, initView and initData, which all touch bound views.
        // The presenter is created before initView because initView calls getAllSite.
        ButterKnife.bind(this);
        // Registering lets toGetName receive AreaNameEvent posts on the main thread; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        mInflater = LayoutInflater.from(this);
        isFocus = getIntent().getIntExtra("isFocus",0);
        listDataSave = new ListDataSave(getApplicationContext(), "searchHistory");
        mPresenter=new SearchAreasPresenter(this,this);
        showStatus();

        initView();
        initData();
        etContent.requestFocus();
    }


    private void initView() {
        config = CustomApplication.getApplication().getPreferenceConfig();
        userId = config.getString("userid", "");
        mPresenter.getAllSite();

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon tracks whether there is any text: empty input hides it, anything
                // else shows it.
                if (s.length() < 1) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                /*判断是否是“搜索”键*/
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    /*隐藏软键盘*/
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // peekDecorView can return null before the window is set up, so the keyboard
                    // is hidden only when a decor view exists.
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // Only non-empty input is saved to history, and toGetName reads only the
                    // event's name. The map search is still opened for empty text, with an empty
                    // searchContent.
                    if(!etContent.getText().toString().equals("")) {
                        AreaNameEvent areaNameEvent=new AreaNameEvent();
                        areaNameEvent.setName(etContent.getText().toString());
                        areaNameEvent.setKey("0");
                        toGetName(areaNameEvent);
                    }
                    Intent intent = new Intent(me, MapSearchActivity.class);
                    intent.putParcelableArrayListExtra("allSites",allSites);
                    intent.putExtra("searchContent", etContent.getText().toString());
                    intent.putExtra("isFocus",isFocus);
                    startActivityForResult(intent,202);
                    return false;
                }
                return true;
            }
        });

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes mHistory directly, which lines up with the tags because the
                // adapter was built over the same list.
                etContent.setText(mHistory.get(position));
                Intent intent = new Intent(me, MapSearchActivity.class);
                intent.putParcelableArrayListExtra("allSites",allSites);
                intent.putExtra("searchContent", mHistory.get(position));
                intent.putExtra("isFocus",isFocus);
                startActivityForResult(intent,202);
                return false;
            }
        });



    }

    private void initData() {

        // Message 1 is posted only when at least one entry was loaded, so an empty store leaves
        // the flow layout without an adapter.
        mHistory = listDataSave.getDataList("history");
        strings =mHistory;
        if (strings != null && strings.size()>0){
            handler.sendEmptyMessageDelayed(1, 0);
        }
    }


    @OnClick({R.id.iv_clear, R.id.tv_search_test_area, R.id.tv_search_test_constellation, R.id.iv_delete_history,R.id.tv_cancel})
    public void onClick(View view) {
        // Each case matches an id wired in the view binder; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.iv_clear:
                etContent.setText("");
                etContent.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getApplication().getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etContent,0);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_search_test_area:
                Intent intent1=new Intent();
                intent1.setClass(this,AreaActivity.class);
                intent1.putParcelableArrayListExtra("allSites",allSites);
                intent1.putExtra("isFocus",isFocus);
                startActivityForResult(intent1, 202);
                break;
            case R.id.tv_search_test_constellation:
                Intent intent=new Intent();
                intent.setClass(this,ConstellationActivity.class);
                intent.putParcelableArrayListExtra("allSites",allSites);
                intent.putExtra("isFocus",isFocus);
                startActivityForResult(intent,202);
                break;
            case R.id.iv_delete_history:
                // When strings aliases mHistory, the second clear acts on an already empty list.
                // The store is then cleared, and message 1 redraws the now empty tag layout.
                mHistory.clear();
                strings.clear();
                listDataSave.clearDataList();
                handler.sendEmptyMessageDelayed(1, 0);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //搜索历史标签流布局
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 replaces the adapter with a new one over strings. Sending it with zero
            // delay still defers the rebuild until the current callback returns, because the
            // message goes through the main thread's queue.
            switch (msg.what) {
                case 1:
                    mFlowLayout.setAdapter(new TagAdapter<String>(strings) {
                        @Override
                        public View getView(FlowLayout parent, int position, String keyword) {

                            ll_te = (LinearLayout) mInflater.inflate(R.layout.textview_item,
                                    mFlowLayout, false);
                            tv = (TextView) ll_te.findViewById(R.id.tv_content);

                            tv.setText(keyword);
                            ll_te.setVisibility(View.VISIBLE);

                            return ll_te;
                        }


                    });

            }
            super.handleMessage(msg);
        }
    };
    private TextView tv;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toGetName(AreaNameEvent areaNameEvent) {

        // An entry equal to the new name is removed and the name is appended, so a term already
        // saved once moves to the end instead of appearing twice. The list is then written back to
        // the store and redrawn.
        for (int i=0;i<mHistory.size();i++) {
            if (mHistory.get(i).equals(areaNameEvent.getName())) {
                mHistory.remove(i);
            }
        }
        mHistory.add(areaNameEvent.getName());
        listDataSave.setDataList("history", mHistory);
        handler.sendEmptyMessageDelayed(1, 0);
    }

    @Override
    public void setData(ArrayList<MyFocusInfo> allSites) {
        // Called from the presenter's network callback; the reference is kept as it is.
        this.allSites=allSites;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every launch here uses 202, so returning from any of them clears focus from the search
        // box.
        if (requestCode == 202) {
            etContent.clearFocus();
        }
    }

    public void showStatus() {
        Resources resources = this.getResources();
        // The platform's status_bar_height dimen gives the inset height, and result stays -1 if
        // that resource is missing. On Lollipop and newer the status spacer is sized to this
        // height and shown; on older versions it is hidden.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");

        int result = -1;
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            status.getLayoutParams().height = result;
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }
    }
}
