package wksc.com.company.activity.sensordata.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.R;
import wksc.com.company.activity.sensordata.SensorDataInter;
import wksc.com.company.base.model.BaseCodeIntModel;
import wksc.com.company.retrofit.ResponseCallBack;

/**
 * A one-record page of SensorDataActivity: the record of mId is asked for when the view is made
 * and shown as "label：value" lines; without data the server's message goes to mInter (if set).
 * Set mId (and mInter) before the view is created.
 */
public abstract class InfoFragement<T> extends Fragment {
    private String mId = "";
    private SensorDataInter mInter;
    private TextView tvInfo;

    abstract Call<BaseCodeIntModel<T>> getCall(String id);

    abstract String getText(T info);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ViewGroup group = (ViewGroup) inflater.inflate(R.layout.fragment_sensor_data_info, null);
        tvInfo = (TextView) group.findViewById(R.id.tv_info);
        getData(mId);
        return group;
    }

    public void getData(String id) {
        Call<BaseCodeIntModel<T>> mCall = getCall(id);
        mCall.enqueue(new ResponseCallBack<BaseCodeIntModel<T>>(mCall, getContext(), true, "正在加载") {
            @Override
            public void onSuccess(Response<BaseCodeIntModel<T>> response) {
                if (response.body().data != null) {
                    tvInfo.setText(getText(response.body().data));
                } else if (mInter != null) {
                    mInter.toShowToast(response.body().message);
                }
            }

            @Override
            public void onField() {
            }
        });
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public void setmInter(SensorDataInter mInter) {
        this.mInter = mInter;
    }
}
