/*
 * Hosts three child list fragments in a pager switched by three radio buttons: page 0 is
 * CreateFragment, page 1 is CcgFragment and page 2 is WarehouseFragment. onCreateView binds the
 * views, then initData builds the children, gives each the current mId, installs the pager adapter
 * and marks the first tab, and initView makes this fragment the click listener of all three
 * buttons. A click recolours the tabs and jumps to the matching page. The id is copied into the
 * children only when the view is built, so setmId must be called before that.
 */
package wksc.com.company.activity.sensordata.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import wksc.com.company.R;
import wksc.com.company.widget.CustomViewPager;

/**
 * 危化品
 * <p/>
 * 生产装置
 * <p/>
 * 储存区
 */
public class DangerousZZWHPFragement extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Holds the pages in display order; the adapter reads this list directly, so its size is the
     * page count and its indices are the page positions.
     */
    private List<Fragment> mTabs = new ArrayList<>();

    @Bind(R.id.rb_create)
    RadioButton mRbCreate;
    @Bind(R.id.rb_czqwxp)
    RadioButton mRbCzqwxp;
    @Bind(R.id.rb_ckwhp)
    RadioButton mRbCkwhp;
    // vp
    @Bind(R.id.vp_data)
    CustomViewPager mVpData;
    // tabs
    private List<RadioButton> mTabIndicators = new ArrayList<>();
    /**
     * Created anew on each initData call over mTabs and the child fragment manager, so the pages
     * are hosted inside this fragment.
     */
    private FragmentPagerAdapter mAdapter;

    private Context mContext;
    private String mId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_data_zzwxp_info, null);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind because it stores the bound buttons and sets the pager's
        // adapter, both of which need the views in place.
        initData();
        initView();
        mVpData.setScanScroll(false);

        return view;
    }

    private void initData() {
        CreateFragment createFragment = new CreateFragment();
        createFragment.setmId(mId);
        CcgFragment ccgFragment = new CcgFragment();
        ccgFragment.setmId(mId);
        WarehouseFragment warehouseFragment = new WarehouseFragment();
        warehouseFragment.setmId(mId);

        // A view made again starts from empty lists, so the pager keeps three pages and the
        // indicators are the new view's buttons.
        mTabs.clear();
        mTabIndicators.clear();
        // The order of these adds fixes the indices that onClick uses, so 0, 1 and 2 must line up
        // with the buttons added below in the same order.
        mTabs.add(createFragment);
        mTabs.add(ccgFragment);
        mTabs.add(warehouseFragment);

        mTabIndicators.add(mRbCreate);
        mTabIndicators.add(mRbCzqwxp);
        mTabIndicators.add(mRbCkwhp);

        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
        // Only the first tab is coloured here, matching page 0 selected on the next line; the
        // other two keep their layout colour until a click resets them.
        mTabIndicators.get(0).setTextColor(getResources().getColor(R.color.transparents));
        mVpData.setCurrentItem(0);
    }

    private void initView() {
        mRbCkwhp.setOnClickListener(this);
        mRbCreate.setOnClickListener(this);
        mRbCzqwxp.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    /**
     * The page-change callbacks take no action; tab colours change only in onClick.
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
     * For example, a click on rb_ckwhp paints all three tabs black_0, then paints index 2 with
     * transparents and shows page 2 with no scroll animation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_ckwhp:
                resetOtherTabs();
                mTabIndicators.get(2).setTextColor(getResources().getColor(R.color.transparents));
                mVpData.setCurrentItem(2, false);
                break;
            case R.id.rb_create:
                resetOtherTabs();
                mTabIndicators.get(0).setTextColor(getResources().getColor(R.color.transparents));
                mVpData.setCurrentItem(0, false);
                break;
            case R.id.rb_czqwxp:
                resetOtherTabs();
                mTabIndicators.get(1).setTextColor(getResources().getColor(R.color.transparents));
                mVpData.setCurrentItem(1, false);
                break;
        }
    }

    /**
     * Loops over every indicator, including the one about to be highlighted, so after a click
     * exactly one tab differs from the rest.
     */
    private void resetOtherTabs() {
        for (int i = 0; i < mTabIndicators.size(); i++) {
            mTabIndicators.get(i).setTextColor(getResources().getColor(R.color.black_0));
        }
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
