/*
 * Wires the tabs, pager and drawer together. selectTab keeps the pager page and the highlighted
 * tab in step, and onClick routes both tab and drawer clicks. The drawer is filled from stored
 * settings each time it opens. The activity is subscribed to EventBus from the end of onCreate
 * until onDestroy.
 */
package wksc.com.company.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;

import commonlib.config.IConfig;
import commonlib.ui.activity.BaseActivity;
import commonlib.utils.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.activity.MyInfo.MyInfoActivity;
import wksc.com.company.activity.login.LoginActivity;
import wksc.com.company.activity.password.ChangePasswordActivity;
import wksc.com.company.activity.phone.ChangePhoneNumActivity;
import wksc.com.company.bean.Draler;
import wksc.com.company.widget.CustomViewPager;

/**
 * 主页面：地图、关注、数据三页（不能滑动，底部标签切换），头像点击（Draler 事件）打开侧边栏。
 * 三页一直保留，因为各页在 setUserVisibleHint 里刷新且不能在视图创建前收到可见通知。
 */
public class MainActivity extends BaseActivity implements MainInter, View.OnClickListener {

    private DrawerLayout mDrawer;
    private CustomViewPager mVpMain;
    private TextView[] mTabs;
    private ImageView mIvAvatar;
    private TextView mTvName;
    private MainPresenter mainPresenter;
    private IConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        config = CustomApplication.getApplication().getPreferenceConfig();
        mainPresenter = new MainPresenter(this, this);
        mDrawer = (DrawerLayout) findViewById(R.id.dl_main);
        mVpMain = (CustomViewPager) findViewById(R.id.vp_main);
        mIvAvatar = (ImageView) findViewById(R.id.iv_drawer_avatar);
        mTvName = (TextView) findViewById(R.id.tv_drawer_name);
        // mTabs is in page order, so mTabs[i] is the tab for page i in selectTab.
        mTabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_map),
                (TextView) findViewById(R.id.tv_tab_focus), (TextView) findViewById(R.id.tv_tab_data)};
        // One listener serves every tab and drawer entry; onClick tells them apart by view id.
        for (int id : new int[]{R.id.tv_tab_map, R.id.tv_tab_focus, R.id.tv_tab_data, R.id.tv_my_info,
                R.id.tv_change_password, R.id.tv_change_phone, R.id.tv_logout}) {
            findViewById(id).setOnClickListener(this);
        }
        // 地图页（第一页）在视图创建前就会收到可见通知，MapFragment 对此有保护，FocusFragment 没有
        final Fragment[] pages = {new MapFragment(), new FocusFragment(), new DataFragment()};
        mVpMain.setScanScroll(false);
        // A limit of 2 with three pages keeps every page's view alive whichever page is current.
        mVpMain.setOffscreenPageLimit(2);
        mVpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Fragment getItem(int position) {
                // The adapter returns the same instances each time, by position 0 to 2.
                return pages[position];
            }
        });
        // Starting on page 0 also colours the map tab as selected.
        selectTab(0);
        EventBus.getDefault().register(this);
    }

    private void selectTab(int index) {
        mVpMain.setCurrentItem(index, false);
        for (int i = 0; i < mTabs.length; i++) {
            // The chosen tab gets pain_vertical_start, and every other tab gets black_6.
            mTabs[i].setTextColor(getResources().getColor(i == index ? R.color.pain_vertical_start : R.color.black_6));
        }
    }

    /**
     * 地图页和关注页的头像点击
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDraler(Draler draler) {
        // Name and avatar are read from config on each open, so changes saved elsewhere show the
        // next time; an empty or failing avatar URL falls back to image_default_avatar.
        mTvName.setText(config.getString("fullName", ""));
        Glide.with(this).load(config.getString("avater", "")).error(R.drawable.image_default_avatar).centerCrop().into(mIvAvatar);
        // 不用动画：动画靠绘制推进，在不绘制的宿主（Robolectric）里侧边栏就一直打不开
        mDrawer.openDrawer(GravityCompat.START, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_tab_map) {
            selectTab(0);
        } else if (id == R.id.tv_tab_focus) {
            selectTab(1);
        } else if (id == R.id.tv_tab_data) {
            selectTab(2);
        } else {
            // Any id that is not a tab is a drawer entry, so the drawer closes first, without
            // animation, before the next screen opens.
            mDrawer.closeDrawer(GravityCompat.START, false);
            if (id == R.id.tv_my_info) {
                startActivity(MyInfoActivity.class);
            } else if (id == R.id.tv_change_password) {
                startActivity(ChangePasswordActivity.class);
            } else if (id == R.id.tv_change_phone) {
                startActivity(ChangePhoneNumActivity.class);
            } else if (id == R.id.tv_logout) {
                logout();
            }
        }
    }

    /**
     * 退出登录：记录退出日志（请求体里已带上当前 token），清除 token，停止推送，回到登录页
     */
    private void logout() {
        mainPresenter.loginoutlog();
        config.setString("token", "");
        JPushInterface.stopPush(getApplicationContext());
        // startActivity only queues the launch, so the login screen is not yet open when
        // finishAllActivity takes its list. It stays, while this and every other tracked activity
        // finish.
        startActivity(LoginActivity.class);
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * 地图页自己处理返回键（缩小一级），没处理的才到这里
     */
    @Override
    public void onBackPressed() {
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START, false);
        } else {
            // With the drawer closed, back goes to the default handling, which finishes this
            // activity.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops Draler delivery to an activity that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
