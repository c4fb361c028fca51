/*
 * Fetches the major-hazard records for one id and lists them vertically as BigdagerInfo rows,
 * falling back to an empty-state layout when nothing comes back. onCreateView binds the two views
 * and calls initView, which creates a BigDagerAdapter, sets the layout manager and spacing
 * decoration, and then starts the request. Success with records goes through initData to show the
 * list; success with an empty list, or the onField path, goes through emty to show the
 * placeholder. Because mId is read at view creation, setmId has to be called before the view is
 * created.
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
import wksc.com.company.adapter.BigDagerAdapter;
import wksc.com.company.base.model.BaseListDataCodeIntModel;
import wksc.com.company.bean.BigdagerInfo;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;
import wksc.com.company.widget.SpacesItemBottonDecoration;

/**
 * 重大危险源
 */
public class DangerousBigDagerFragement extends Fragment {

    @Bind(R.id.rv_data)
    RecyclerView rv_data;
    @Bind(R.id.ll_emty)
    LinearLayout ll_emty;

    /**
     * Begins empty so the adapter can be created before any data exists; onSuccess later replaces
     * it with the list from the response.
     */
    List<BigdagerInfo> mDatas = new ArrayList<>();

    private BigDagerAdapter mAdapter;

    private Context mContext;
    private String mId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_data_zzwxp_create, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initData() {
        ll_emty.setVisibility(View.GONE);
        rv_data.setVisibility(View.VISIBLE);
        // The adapter still holds the empty starting list, so the fresh list is passed in here for
        // its rows to change.
        mAdapter.setmList(mDatas);
    }

    private void emty() {
        ll_emty.setVisibility(View.VISIBLE);
        rv_data.setVisibility(View.GONE);
    }

    private void initView() {
        mAdapter = new BigDagerAdapter(getActivity(), mDatas);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_data.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_data.setAdapter(mAdapter);
        rv_data.addItemDecoration(new SpacesItemBottonDecoration(24));
        // Uses whatever mId holds at this moment, which is the empty default unless setmId ran
        // earlier.
        getData(mId);
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    public void getData(String id) {
        // The call object is passed to the callback as well as enqueued, so both refer to the same
        // request.
        Call<BaseListDataCodeIntModel<BigdagerInfo>> majorHazards = RetrofitClient.getApiInterface(getContext()).getMajorHazards(id);
        majorHazards.enqueue(new ResponseCallBack<BaseListDataCodeIntModel<BigdagerInfo>>(majorHazards, getContext(), true, "正在加载") {

            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<BigdagerInfo>> response) {
                // With data null the screen stays as it was; with data present its size decides,
                // e.g. zero leads to the placeholder and five leads to the list.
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
                // Shows the placeholder and hides the list on this path.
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
