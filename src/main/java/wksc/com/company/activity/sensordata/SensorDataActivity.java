/*
 * Shows an organisation's data as paged tabs, choosing the set of pages from the orgManageType
 * extra. onCreate binds views, sizes the status-bar spacer, then builds fragments, radio-button
 * indicators and a FragmentPagerAdapter over the shared mTabs list, and last wires click
 * listeners. A type containing "Critical" gets three dangerous-source pages; any other value gets
 * four mine pages. Tab clicks switch pages without animation and restyle the indicators. Mine
 * fragments report errors through toShowToast, which shows at most one toast.
 */
package wksc.com.company.activity.sensordata;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import commonlib.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import wksc.com.company.R;
import wksc.com.company.activity.sensordata.fragment.DangerousBasicInfoFragement;
import wksc.com.company.activity.sensordata.fragment.DangerousBigDagerFragement;
import wksc.com.company.activity.sensordata.fragment.DangerousZZWHPFragement;
import wksc.com.company.activity.sensordata.fragment.DiggingsBasicInfoFragement;
import wksc.com.company.activity.sensordata.fragment.DiggingsClassFragement;
import wksc.com.company.activity.sensordata.fragment.DiggingsClassJinsuFragement;
import wksc.com.company.activity.sensordata.fragment.DiggingsGuildFragement;
import wksc.com.company.activity.sensordata.fragment.DiggingsPersonFragement;
import wksc.com.company.widget.CustomViewPager;

public class SensorDataActivity extends BaseActivity implements SensorDataInter, View.OnClickListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.iv_back)
    ImageView mBack;
    @Bind(R.id.rb_basic)
    RadioButton mRbBasic;
    @Bind(R.id.rb_guild)
    RadioButton mRbGuild;
    @Bind(R.id.rb_class)
    RadioButton mRbClass;
    @Bind(R.id.rb_person)
    RadioButton mRbPerson;
    @Bind(R.id.rb_wbasic)
    RadioButton mRbWBasic;
    @Bind(R.id.rb_zzwhp)
    RadioButton mRbZzwhp;
    @Bind(R.id.rb_zdwxy)
    RadioButton mRbZdwxy;
    @Bind(R.id.vp_data)
    CustomViewPager mVpData;
    @Bind(R.id.status)
    View status;
    /**
     * Both extras default to empty, so a missing bundle or key leads initData into the
     * non-Critical branch, with "" as the id.
     */
    private String orgId = "";
    private String dataType = "";
    private FragmentPagerAdapter mAdapter;
    /**
     * Pages in adapter order; the adapter reads this list on every getCount and getItem, so it is
     * filled before setAdapter is called.
     */
    private List<Fragment> mTabs = new ArrayList<>();
    /**
     * Indicators of the chosen page set; in the mine set their order differs from page order,
     * which clickTab maps between.
     */
    private List<RadioButton> mTabIndicators = new ArrayList<>();

    /**
     * Text paints of the four mine indicators, assigned only in the non-Critical branch of
     * initData and null otherwise.
     */
    TextPaint paint00, paint01, paint02, paint03;
    /**
     * Text paints of the three dangerous-source indicators, assigned only in the Critical branch.
     */
    TextPaint paint0, paint1, paint2;

    /**
     * Once true, toShowToast stays silent; nothing in this class sets it back to false.
     */
    public boolean isShowError = false;

    /**
     * ButterKnife.bind must come before showStatus and initData, which both use bound views;
     * initView runs last and only adds listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_data);
        ButterKnife.bind(this);
        showStatus();
        initData();
        initView();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orgId = bundle.getString("orgId", "");
            dataType = bundle.getString("orgManageType", "");
        }
        mVpData.setScanScroll(false);
        // A limit of 3 keeps up to three pages on each side of the current one alive, so with at
        // most four pages every fragment stays created while switching tabs.
        mVpData.setOffscreenPageLimit(3);
        // Substring test, so "Critical" anywhere in the type picks the dangerous-source pages.
        if (dataType.indexOf("Critical") != -1) {
            // These three fragments get the id but no SensorDataInter, so they have no route to
            // toShowToast here.
            DangerousBasicInfoFragement mBasic = new DangerousBasicInfoFragement();
            mBasic.setmId(orgId);
            DangerousZZWHPFragement mZzwhp = new DangerousZZWHPFragement();
            mZzwhp.setmId(orgId);
            DangerousBigDagerFragement mDager = new DangerousBigDagerFragement();
            mDager.setmId(orgId);
            mTabs.add(mBasic);
            mTabs.add(mZzwhp);
            mTabs.add(mDager);
            mTabIndicators.add(mRbWBasic);
            mTabIndicators.add(mRbZzwhp);
            mTabIndicators.add(mRbZdwxy);
            mRbBasic.setVisibility(View.GONE);
            mRbGuild.setVisibility(View.GONE);
            mRbClass.setVisibility(View.GONE);
            mRbPerson.setVisibility(View.GONE);
            mRbWBasic.setVisibility(View.VISIBLE);
            mRbZzwhp.setVisibility(View.VISIBLE);
            mRbZdwxy.setVisibility(View.VISIBLE);
            // Each TextPaint belongs to its RadioButton, so toggling fake bold on it changes how
            // that button draws its text.
            paint0 = mTabIndicators.get(0).getPaint();
            paint1 = mTabIndicators.get(1).getPaint();
            paint2 = mTabIndicators.get(2).getPaint();
            mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return mTabs.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return mTabs.get(position);
                }
            };
            mVpData.setAdapter(mAdapter);
            // Initial state: first indicator checked, white and bold, first page shown; clickTab
            // and the reset methods keep this styling in step afterwards.
            mTabIndicators.get(0).setChecked(true);
            mTabIndicators.get(0).setTextColor(getResources().getColor(R.color.white));
            paint0.setFakeBoldText(true);
            mVpData.setCurrentItem(0);
        } else {
            DiggingsBasicInfoFragement mKBasic = new DiggingsBasicInfoFragement();
            mKBasic.setmId(orgId);
            // setmInter gives this fragment the toShowToast hook; DiggingsPersonFragement is the
            // only mine page built without it.
            mKBasic.setmInter(this);
            DiggingsClassFragement mKClass = null;
            DiggingsClassJinsuFragement mKJinsu = null;
            // Only the exact value "Ncmm-TailingPond" gets DiggingsClassFragement. Every other
            // non-Critical type gets DiggingsClassJinsuFragement. Exactly one of mKClass and
            // mKJinsu is non-null, and the same test below picks it.
            if (dataType.equals("Ncmm-TailingPond")) {
                mKClass = new DiggingsClassFragement();
                mKClass.setmId(orgId);
                mKClass.setmInter(this);
            } else {
                mKJinsu = new DiggingsClassJinsuFragement();
                mKJinsu.setmId(orgId);
                mKJinsu.setmInter(this);
            }
            DiggingsGuildFragement mKGuild = new DiggingsGuildFragement();
            mKGuild.setmId(orgId);
            mKGuild.setmInter(this);
            DiggingsPersonFragement mKPerson = new DiggingsPersonFragement();
            mKPerson.setmId(orgId);
            mTabs.add(mKBasic);
            if (dataType.equals("Ncmm-TailingPond")) {
                mTabs.add(mKClass);
            } else {
                mTabs.add(mKJinsu);
            }
            mTabs.add(mKGuild);
            mTabs.add(mKPerson);
            mRbBasic.setVisibility(View.VISIBLE);
            mRbGuild.setVisibility(View.VISIBLE);
            mRbClass.setVisibility(View.VISIBLE);
            // rb_person stays hidden yet is still added as indicator 3, with its fragment as page
            // 3, so no visible button selects that page.
            mRbPerson.setVisibility(View.GONE);
            mRbWBasic.setVisibility(View.GONE);
            mRbZzwhp.setVisibility(View.GONE);
            mRbZdwxy.setVisibility(View.GONE);
            // Indicator order is basic, guild, class, person while page order is basic, class or
            // jinsu, guild, person.
            mTabIndicators.add(mRbBasic);
            mTabIndicators.add(mRbGuild);
            mTabIndicators.add(mRbClass);
            mTabIndicators.add(mRbPerson);
            paint00 = mTabIndicators.get(0).getPaint();
            paint01 = mTabIndicators.get(1).getPaint();
            paint02 = mTabIndicators.get(2).getPaint();
            paint03 = mTabIndicators.get(3).getPaint();
            mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return mTabs.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return mTabs.get(position);
                }
            };
            mVpData.setAdapter(mAdapter);
            mTabIndicators.get(0).setChecked(true);
            mTabIndicators.get(0).setTextColor(getResources().getColor(R.color.white));
            paint00.setFakeBoldText(true);
            mVpData.setCurrentItem(0);
        }
    }


    private void initView() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRbBasic.setOnClickListener(this);
        mRbGuild.setOnClickListener(this);
        mRbClass.setOnClickListener(this);
        mRbPerson.setOnClickListener(this);
        mRbWBasic.setOnClickListener(this);
        mRbZzwhp.setOnClickListener(this);
        mRbZdwxy.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        clickTab(v);
    }

    /**
     * Each case resets every indicator of its set, makes the clicked one white and bold, then
     * jumps to its page without smooth scrolling. In the mine set rb_class is indicator 2 but page
     * 1 and rb_guild is indicator 1 but page 2; the dangerous-source set uses the same index for
     * both.
     */
    private void clickTab(View v) {
        switch (v.getId()) {
            // These four cases use the mine paints and resetOtherTabsk, which initData prepares
            // only when it builds the mine pages.
            case R.id.rb_basic:
                resetOtherTabsk();
                mTabIndicators.get(0).setTextColor(getResources().getColor(R.color.white));
                paint00.setFakeBoldText(true);
                mVpData.setCurrentItem(0, false);
                break;
            case R.id.rb_class:
                resetOtherTabsk();
                mTabIndicators.get(2).setTextColor(getResources().getColor(R.color.white));
                paint02.setFakeBoldText(true);
                mVpData.setCurrentItem(1, false);
                break;
            case R.id.rb_guild:
                resetOtherTabsk();
                mTabIndicators.get(1).setTextColor(getResources().getColor(R.color.white));
                paint01.setFakeBoldText(true);
                mVpData.setCurrentItem(2, false);
                break;
            case R.id.rb_person:
                resetOtherTabsk();
                mTabIndicators.get(3).setTextColor(getResources().getColor(R.color.white));
                paint03.setFakeBoldText(true);
                mVpData.setCurrentItem(3, false);
                break;

            // These three cases use the dangerous-source paints and resetOtherTabs, prepared only
            // in the Critical branch.
            case R.id.rb_wbasic:
                resetOtherTabs();
                mTabIndicators.get(0).setTextColor(getResources().getColor(R.color.white));
                paint0.setFakeBoldText(true);
                mVpData.setCurrentItem(0, false);
                break;
            case R.id.rb_zdwxy:
                resetOtherTabs();
                mTabIndicators.get(2).setTextColor(getResources().getColor(R.color.white));
                paint2.setFakeBoldText(true);
                mVpData.setCurrentItem(2, false);
                break;
            case R.id.rb_zzwhp:
                resetOtherTabs();
                mTabIndicators.get(1).setTextColor(getResources().getColor(R.color.white));
                paint1.setFakeBoldText(true);
                mVpData.setCurrentItem(1, false);
                break;
        }
    }

    //还原危险源标签非字粗体
    private void resetOtherTabs() {
        // With three indicators, i runs from 0 to 2 and each index clears the bold of its own
        // paint.
        for (int i = 0; i < mTabIndicators.size(); i++) {
            mTabIndicators.get(i).setTextColor(getResources().getColor(R.color.data_white_6));
            if (i == 0) {
                paint0.setFakeBoldText(false);
            } else if (i == 1) {
                paint1.setFakeBoldText(false);
            } else if (i == 2) {
                paint2.setFakeBoldText(false);
            }
        }

    }

    //还原矿山非字粗体
    private void resetOtherTabsk() {
        // Same reset for the four mine indicators; index 3 is the hidden mRbPerson, which is reset
        // too.
        for (int i = 0; i < mTabIndicators.size(); i++) {
            mTabIndicators.get(i).setTextColor(getResources().getColor(R.color.data_white_6));
            if (i == 0) {
                paint00.setFakeBoldText(false);
            } else if (i == 1) {
                paint01.setFakeBoldText(false);
            } else if (i == 2) {
                paint02.setFakeBoldText(false);
            } else if (i == 3) {
                paint03.setFakeBoldText(false);
            }
        }
    }

    /**
     * These callbacks do nothing; indicators change only through clickTab.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Looks up the platform status_bar_height dimension by name; statusHeight is -1 when no such
     * id exists. On Lollipop and later the spacer takes that height and is shown, otherwise it is
     * hidden. Setting the layout params height directly takes effect because this runs in
     * onCreate, before the first layout pass.
     */
    public void showStatus() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = id > 0 ? getResources().getDimensionPixelSize(id) : -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            status.getLayoutParams().height = statusHeight;
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first message in this activity's life is shown; later ones from any fragment are
     * dropped, so several pages reporting errors produce a single toast.
     */
    @Override
    public void toShowToast(String msg) {
        if (!isShowError) {
            showToast(msg);
            isShowError = true;
        }
    }
}
