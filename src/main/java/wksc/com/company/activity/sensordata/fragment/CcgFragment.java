/*
 * Shows a vertical list of CgqwhpInfo records fetched for one id, and switches to an empty-state
 * layout when the response holds no records. onCreateView inflates the layout, binds the views and
 * calls initView, which sets up the adapter and at once requests data for the current mId. The
 * asynchronous callback then calls either initData, which shows the list, or emty, which shows the
 * placeholder. Because the request is made while the view is created, setmId has to be called
 * before the fragment's view exists, or the request goes out with the empty default id.
 */
package wksc.com.company.activity.sensordata.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.R;
import wksc.com.company.adapter.CcgAdapter;
import wksc.com.company.base.model.BaseListDataCodeIntModel;
import wksc.com.company.bean.CgqwhpInfo;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;
import wksc.com.company.widget.SpacesItemBottonDecoration;

public class CcgFragment extends Fragment {

    @Bind(R.id.rv_data)
    RecyclerView rv_data;
    @Bind(R.id.ll_emty)
    LinearLayout ll_emty;

    /**
     * Starts as an empty list so the adapter has something to draw before the response arrives;
     * onSuccess later replaces this reference with the response's own list.
     */
    List<CgqwhpInfo> mDatas = new ArrayList<>();

    CcgAdapter mAdapter;

    private Context mContext;
    private String mId="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_data_zzwxp_create, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 处理 传回的数据
     */
    private void initData() {
        ll_emty.setVisibility(View.GONE);
        rv_data.setVisibility(View.VISIBLE);
        // The adapter was built with the original empty list, so the list from the response has to
        // be handed over here before the rows can change.
        mAdapter.setmList(mDatas);
    }

    private void emty() {
        ll_emty.setVisibility(View.VISIBLE);
        rv_data.setVisibility(View.GONE);
    }

    private void initView() {
        mAdapter = new CcgAdapter(getActivity(), mDatas);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_data.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_data.setAdapter(mAdapter);
        rv_data.addItemDecoration(new SpacesItemBottonDecoration(24));
        // Runs after the adapter is attached, so the callback always finds mAdapter set when it
        // calls initData.
        getData(mId);
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    public void getData(String id) {
        // enqueue returns at once; the views are updated later from the callback, not from this
        // method.
        Call<BaseListDataCodeIntModel<CgqwhpInfo>> tankFarmBySsqy = RetrofitClient.getApiInterface(getContext()).getTankFarmBySsqy(id);
        tankFarmBySsqy.enqueue(new ResponseCallBack<BaseListDataCodeIntModel<CgqwhpInfo>>(tankFarmBySsqy, getContext(), true, "正在加载") {

            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<CgqwhpInfo>> response) {
                // A null data list leaves both views as they were; otherwise the size decides,
                // e.g. zero records leads to emty() and three records lead to initData().
                if (response.body().data != null) {
                    mDatas = response.body().data;
                    if (mDatas == null || mDatas.size() == 0) {
                        emty();
                    } else {
                        initData();
                    }
                }
            }

            @Override
            public void onField() {
                emty();
            }
        });
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
