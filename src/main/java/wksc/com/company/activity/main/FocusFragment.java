/*
 * Shows the current user's favourite list with pull-to-refresh, an avatar that posts a Draler
 * event, and a button that opens SearchAreaActivity to add a favourite. onCreate reads the config
 * and user id, then onCreateView binds the views, builds the presenter and adapter, and sizes the
 * status-bar placeholder. The list is requested from FocusFragmentPresenter on resume, when the
 * fragment becomes visible and on refresh. The presenter answers through setData, cancleFocus and
 * toShowEmty, which switch between the list and the empty view, and tapping an item asks the
 * presenter to cancel that favourite.
 */
package wksc.com.company.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import commonlib.config.IConfig;
import commonlib.widget.circleview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.activity.SearchArea.SearchAreaActivity;
import wksc.com.company.adapter.MyFocusAdater;
import wksc.com.company.bean.Draler;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.interfaces.OnItemClickInter;
import wksc.com.company.widget.LoadMoreListView;

/**
 * 收藏
 */

public class FocusFragment extends Fragment implements FocusFragmentInter,OnItemClickInter  {
    @Bind(R.id.rv_focusList)//收藏列表
    LoadMoreListView focusList;
    @Bind(R.id.empty)//空视图
    View empty;
    @Bind(R.id.iv_ringt) //关注
    ImageView iv_ringt;
    @Bind(R.id.tv_title)//标题
    TextView tv_title;
    @Bind(R.id.iv_photo)//头像
    CircleImageView iv_photo;
    @Bind(R.id.status)//沉浸式
    View status;
    @Bind(R.id.sr_data)
    SwipeRefreshLayout sr_data;
    private Context me;
    private MyFocusAdater myFocusAdater;
    /**
     * Backing list handed to the adapter through setList; setData and cancleFocus change its
     * contents in place rather than replacing it, then notify the adapter.
     */
    private ArrayList<MyFocusInfo> mlist = new ArrayList<>();
    FocusFragmentPresenter focusFragmentPresenter;
    private IConfig config;
    /**
     * Read once in onCreate and not reread; every presenter request sends this value.
     */
    private String userId;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_focus,null);
        ButterKnife.bind(this,view);
        getActivity().getWindow().setBackgroundDrawable(null);
        me = getContext();
        // Created after ButterKnife.bind, so the presenter's callbacks into setData find the views
        // already bound.
        focusFragmentPresenter = new FocusFragmentPresenter(me, this);
        initView();
        showStatus();
        return view;
    }

    private void initView() {
        tv_title.setText(getResources().getString(R.string.main_focus_title));//标题
        // Relies on config being set in onCreate, which runs before onCreateView; if the avatar
        // fails to load, the default avatar drawable is shown instead.
        Glide.with(this).load(config.getString("avater","")).error(R.drawable.image_default_avatar).centerCrop().into(iv_photo);
        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new Draler());
            }
        });
        iv_ringt.setOnClickListener(new View.OnClickListener() {//收藏功能
            @Override
            public void onClick(View view) {
                //添加
                Intent intent = new Intent(getActivity(), SearchAreaActivity.class);
                intent.putExtra("isFocus",0);
                startActivity(intent);
            }
        });
        myFocusAdater = new MyFocusAdater(getActivity(), this);
        myFocusAdater.setList(mlist);
        focusList.setAdapter(myFocusAdater);
        // The whole list arrives in one reply, so the progress footer and load-more paging are
        // switched off.
        focusList.showProg(false);
        focusList.setCanLoadMore(false);
        setListener();

    }

    private void setListener() {
        sr_data.setColorSchemeResources(R.color.pain_vertical_start);
        sr_data.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the full list, and setData stops the spinner when the reply
                // arrives.
                focusFragmentPresenter.getFocusData(userId);
            }
        });
    }

    public void showStatus() {
        int status_bar_height = 0;
        // The status bar height is looked up by name from the platform's dimen resources.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //获取状态栏高度的资源id
        if (resourceId > 0) {
            status_bar_height = getResources().getDimensionPixelSize(resourceId);
        } else {
            status_bar_height = -1;
        }
        // From Lollipop on, the placeholder view takes the status bar height and is shown; on
        // older versions it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            status.getLayoutParams().height = status_bar_height;
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a favourite added in SearchAreaActivity shows up on return.
        focusFragmentPresenter.getFocusData(userId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Also reloads whenever the visibility hint turns true, which can repeat the request made
        // in onResume.
        if(getUserVisibleHint()){
            focusFragmentPresenter.getFocusData(userId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so config and userId are ready for initView and the first
        // requests.
        config = CustomApplication.getApplication().getPreferenceConfig();
        userId = config.getString("userid", "");
    }

    @Override//数据刷新
    public void setData(List<MyFocusInfo> infos) {
        // A null or empty reply clears the shared list and shows the empty view; otherwise the
        // list contents are replaced wholesale rather than merged.
        if (infos == null || infos.size() == 0) {
            empty.setVisibility(View.VISIBLE);//空页面显示
            focusList.setVisibility(View.GONE);
            mlist.clear();//清空
            myFocusAdater.notifyDataSetChanged();
        } else {
            empty.setVisibility(View.GONE);//空页面隐藏
            focusList.setVisibility(View.VISIBLE);
            mlist.clear();//清空
            mlist.addAll(infos);//添加
            myFocusAdater.notifyDataSetChanged();
        }
        // Reached for both branches, so the refresh indicator always stops once data is set.
        sr_data.setRefreshing(false);//刷新消失
    }

    @Override
    public void cancleFocus(int pos) {
        // Ignores a stale position: with 3 items left, indices 0 to 2, a pos of 3 does nothing.
        if(mlist.size()>pos){//取消收藏
            mlist.remove(pos);
            myFocusAdater.notifyDataSetChanged();
            // Removing the only remaining item leaves size 0, which brings back the empty view.
            if(mlist==null||mlist.size()==0){
                empty.setVisibility(View.VISIBLE);//空页面显示
                focusList.setVisibility(View.GONE);
            }else {//空页面消失
                empty.setVisibility(View.GONE);//空页面隐藏
                focusList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onitemClick(int pos, View view) {//点击
        // Sends the tapped item's org id as the site id; the row is removed only after the server
        // confirms, through cancleFocus with this same position.
        focusFragmentPresenter.ChangeFocus(userId,mlist.get(pos).getOrgId(),pos);
    }

    @Override
    public void toShowEmty() {
        // Only switches the views; mlist and the adapter are left untouched.
        empty.setVisibility(View.VISIBLE);//空页面显示
        focusList.setVisibility(View.GONE) ;//数据列表
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
