/*
 * Fetches details for mId when the view is created and copies four values from the response into
 * text views. onCreateView binds the views and starts the request, and onSuccess stores the data
 * in mInfo before calling initView. setmId and setmInter must both be set before the view is
 * created.
 */
package wksc.com.company.activity.sensordata.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.R;
import wksc.com.company.activity.sensordata.SensorDataInter;
import wksc.com.company.base.model.BaseCodeIntModel;
import wksc.com.company.bean.DinggingGuildInfo;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;

public class DiggingsGuildFragement extends Fragment {
    private String mId = "";
    DinggingGuildInfo mInfo = new DinggingGuildInfo();
    @Bind(R.id.tv_xkzh)
    TextView tv_xkzh;
    @Bind(R.id.tv_fzjg)
    TextView tv_fzjg;
    @Bind(R.id.tv_yxqx)
    TextView tv_yxqx;
    @Bind(R.id.tv_scqzrq)
    TextView tv_scqzrq;
    private SensorDataInter mInter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ViewGroup group = (ViewGroup) inflater.inflate(R.layout.fragment_sensor_diggings_guild, null);
        ButterKnife.bind(this, group);

        // The request is sent with whatever mId holds at this moment, so setmId has to come first.
        getData(mId);

        return group;
    }

    private void initView() {
        tv_xkzh.setText(mInfo.getLicenseNum());
        tv_fzjg.setText(mInfo.getLssuAuthority());
        tv_yxqx.setText(mInfo.getValidityPeriod());
        tv_scqzrq.setText(mInfo.getFirstForDate());
    }
    /**
     * 根据Id获取数据
     * @param id
     */
    public void getData(String id) {
        Call<BaseCodeIntModel<DinggingGuildInfo>> mCall = RetrofitClient.getApiInterface(getContext()).getDinggingGuildInfo(id);
        mCall.enqueue(new ResponseCallBack<BaseCodeIntModel<DinggingGuildInfo>>(mCall,getContext(),true,"正在加载") {
            @Override
            public void onSuccess(Response<BaseCodeIntModel<DinggingGuildInfo>> response) {
                // A nonzero code shows the message through mInter, but any data present is still
                // stored and shown, so both can happen for one response.
                if (response.body().code != 0) {
                    mInter.toShowToast(response.body().message);
                }
                if (response.body().data != null) {
                    mInfo = response.body().data;
                    initView();
                }

            }

            // There is no failure handling here, so the views keep their inflated content.
            @Override
            public void onField() {

            }
        });
    }

    public String getmId() {
        return mId;
    }

    /**
     * Changing the id later does not refetch; only the next onCreateView uses it.
     */
    public void setmId(String mId) {
        this.mId = mId;
    }


    public SensorDataInter getmInter() {
        return mInter;
    }

    public void setmInter(SensorDataInter mInter) {
        this.mInter = mInter;
    }
}
