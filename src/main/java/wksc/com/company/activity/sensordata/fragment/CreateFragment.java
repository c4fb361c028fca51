/*
 * Loads the production-equipment records for one id and shows them as a vertical list of
 * CreateInfo rows, or an empty-state layout when none come back. View creation binds the views and
 * runs initView, which attaches a CreateAdapter and then calls getData with the stored mId. The
 * request runs asynchronously; its callback picks between initData, which hides the placeholder
 * and shows the rows, and emty, which does the reverse. The id is read only at view creation, so
 * setmId must be called before the view is built for the right records to load.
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
import wksc.com.company.adapter.CreateAdapter;
import wksc.com.company.base.model.BaseListDataCodeIntModel;
import wksc.com.company.bean.CreateInfo;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;
import wksc.com.company.widget.SpacesItemBottonDecoration;

/**
 * 危险化学品 - 生产装置 - 装置情况fragement
 */
public class CreateFragment extends Fragment {

    @Bind(R.id.rv_data)
    RecyclerView rv_data;
    @Bind(R.id.ll_emty)
    LinearLayout ll_emty;

    /**
     * The adapter is constructed around this initial empty list; the callback later points the
     * field at a different list taken from the response.
     */
    List<CreateInfo> mDatas = new ArrayList<>();

    private CreateAdapter mAdapter;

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
        // Needed because mDatas now refers to the response list rather than the one the adapter
        // was constructed with.
        mAdapter.setmList(mDatas);
    }

    private void emty() {
        ll_emty.setVisibility(View.VISIBLE);
        rv_data.setVisibility(View.GONE);
    }

    private void initView() {
        mAdapter = new CreateAdapter(getActivity(), mDatas);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_data.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_data.setAdapter(mAdapter);
        rv_data.addItemDecoration(new SpacesItemBottonDecoration(24));
        // Placed last so the layout manager, adapter and decoration are in place before any
        // response can arrive.
        getData(mId);
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    public void getData(String id) {
        // getContext() supplies the context for both the API client and the callback, so this call
        // relies on the fragment being attached.
        Call<BaseListDataCodeIntModel<CreateInfo>> productionEquipment = RetrofitClient.getApiInterface(getContext()).getProductionEquipment(id);
        productionEquipment.enqueue(new ResponseCallBack<BaseListDataCodeIntModel<CreateInfo>>(productionEquipment, getContext(), true, "正在加载") {

            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<CreateInfo>> response) {
                // When data is null nothing changes on screen; an empty list, e.g. size 0, shows
                // the placeholder, and any larger size shows the list.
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
                // A call that ends here shows the placeholder and leaves the list hidden, whatever
                // was shown before.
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
