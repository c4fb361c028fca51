/*
 * Shows a list of warehouse items fetched over the network and switches between a recycler list
 * and an empty-state panel. onCreateView binds the views, and initView then sets up the adapter
 * and at once requests data for mId. This means setmId must be called before the view is created
 * if it is to change what gets fetched. On success the callback replaces mDatas and hands it to
 * the adapter through initData, or shows the empty panel through emty when the list is empty. A
 * failed call also shows the empty panel.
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
import wksc.com.company.adapter.WarehouseAdapter;
import wksc.com.company.base.model.BaseListDataCodeIntModel;
import wksc.com.company.bean.CKwhpInfo;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;
import wksc.com.company.widget.SpacesItemBottonDecoration;

public class WarehouseFragment extends Fragment {

    @Bind(R.id.rv_data)
    RecyclerView rv_data;
    @Bind(R.id.ll_emty)
    LinearLayout ll_emty;

    /**
     * Backing list given to the adapter in initView; a successful response replaces it with the
     * returned list.
     */
    List<CKwhpInfo> mDatas = new ArrayList<>();

    private Context mContext;
    /**
     * Id sent with the request; it stays an empty string unless setmId runs before onCreateView.
     */
    private String mId = "";

    WarehouseAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle bundle) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_data_zzwxp_create, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initData() {
        ll_emty.setVisibility(View.GONE);
        rv_data.setVisibility(View.VISIBLE);
        // The adapter must be given the new list reference, because onSuccess replaced mDatas
        // after the adapter was built with the old one.
        mAdapter.setmList(mDatas);
    }

    private void emty() {
        ll_emty.setVisibility(View.VISIBLE);
        rv_data.setVisibility(View.GONE);
    }


    private void initView() {
        // The adapter starts with the initial empty list; the fetched data reaches it later
        // through setmList.
        mAdapter = new WarehouseAdapter(getActivity(), mDatas);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_data.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_data.setAdapter(mAdapter);
        rv_data.addItemDecoration(new SpacesItemBottonDecoration(24));
        // The fetch starts only after binding and adapter setup, so the callbacks can safely
        // toggle the views.
        getData(mId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    public void getData(String id) {
        Call call = RetrofitClient.getApiInterface(getContext()).getWarehouse(id);
        call.enqueue(new ResponseCallBack<BaseListDataCodeIntModel<CKwhpInfo>>(call, getContext(), true, "正在加载") {

            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<CKwhpInfo>> response) {
                // When data is null, neither panel is toggled and the views keep the visibility
                // the layout gave them. A list of size 0 goes to emty, and any longer list goes to
                // initData.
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
