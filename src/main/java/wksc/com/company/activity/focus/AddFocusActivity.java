/*
 * Shows the sites the server returns as a letter-sorted list in which the user can follow or
 * unfollow each site. onCreate reads the already-followed sites from the intent, builds the
 * presenter and the adapter, and starts a site request. The presenter answers through toChangList,
 * which marks followed sites and passes them to filledData for sorting. When a follow change
 * succeeds, the presenter calls toChangFocus with the row position, which flips that site's flag
 * in siteModels and refreshes the adapter.
 */
package wksc.com.company.activity.focus;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import commonlib.config.IConfig;
import commonlib.ui.activity.EnterActivity;

import java.util.ArrayList;
import java.util.Collections;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.adapter.AddFocusAdapter;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.SiteModel;
import wksc.com.company.utils.CharacterParser;
import wksc.com.company.utils.PinyinComparator;
import wksc.com.company.widget.TitleHeaderBar;

/**
 * 添加关注页面
 */

public class AddFocusActivity extends EnterActivity implements  FocusInter {
    @Bind(R.id.title_bar)
    TitleHeaderBar titleBar;
    @Bind(R.id.list_site)
    ListView listSite;

    AddFocusAdapter adapter;

    //汉字转换成拼音的类
    private CharacterParser characterParser;
    //根据拼音来排列ListView里面的数据类
    private PinyinComparator pinyinComparator;
    /**
     * Backing list that is also handed to the adapter; filledData clears and refills it in place,
     * so the reference never changes.
     */
    ArrayList<SiteModel> siteModels = new ArrayList<>();
    private ArrayList<SiteModel> tempList = new ArrayList<>();
    private ArrayList<MyFocusInfo> focusedList = new ArrayList<>();
    private FocusPresenter focusPresenter;

    private IConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_focus);
        ButterKnife.bind(this);
        // Followed sites arrive as MyFocusInfo objects; toChangList compares their org ids with
        // the site ids.
        focusedList = getIntent().getParcelableArrayListExtra("focusedList");
        focusPresenter = new FocusPresenter(this, me);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        adapter = new AddFocusAdapter(me, siteModels);
        adapter.setPresenter(focusPresenter);
        listSite.setAdapter(adapter);
        initView();

    }

    private void initView() {
        titleBar.setTitle("添加关注");
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        config = CustomApplication.getApplication().getPreferenceConfig();
        focusPresenter.getSiteList();


    }
    /**
     * Gives each site a sort letter and then sorts by it. For example, an orgName whose pinyin
     * starts with "b" gets "B", while one starting with a digit, or a null orgName, gets "#". The
     * same objects go into siteModels, so isFocus flags set by toChangList are kept.
     */
    private void filledData(ArrayList<SiteModel> data) {

        siteModels.clear();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            SiteModel sortModel = data.get(i);
            if (sortModel.orgName != null) {
                //汉字转换成拼音
                String pinyin = characterParser.getSelling(sortModel.orgName);
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.sortLetters = sortString.toUpperCase();
                } else {
                    sortModel.sortLetters = "#";
                }
            }else {
                sortModel.sortLetters = "#";
            }

            siteModels.add(sortModel);
        }

        // 根据a-z进行排序
        Collections.sort(siteModels, pinyinComparator);

        adapter.updateListView(siteModels);
    }

    @Override
    public void toChangList(ArrayList<SiteModel> list) {
        // A site is flagged when its id equals the org id of any followed entry; nothing here
        // clears a flag, so a site keeps whatever isFocus the server list already carried.
        for (int i = 0; i < list.size(); i++){//遍历每一个站点
            for (int j = 0; j < focusedList.size(); j++){//判断关注站点的值和源站点值是否相等
                if (list.get(i).id.equals(focusedList.get(j).getOrgId())){
                    list.get(i).isFocus = true;
                }
            }
        }
        filledData(list);
    }



    @Override
    public void toChangFocus(int position) {
        // The toast appears only while the site is still unfollowed, before the flag flips to
        // true; unfollowing shows nothing.
        if (!siteModels.get(position).isFocus){
            Toast toast = Toast.makeText(getApplicationContext(), "关注成功，可以在\n我的关注中查看", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        siteModels.get(position).isFocus = !siteModels.get(position).isFocus;
        adapter.updateListView(siteModels);
    }
}
