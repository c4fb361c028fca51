/*
 * Fetches sensor records by id and delivers each parsed result to a SensorInter view. Each public
 * method enqueues one asynchronous Retrofit call on the client from
 * RetrofitClient.getApiInterface(mContext). Its success callback forwards the response body's data
 * to the matching SensorInter method. The presenter keeps no state besides the context and the
 * view, so the methods can be called in any order and several requests may be in flight at once,
 * with results arriving in whatever order they complete.
 */
package wksc.com.company.activity.sensor;

import android.content.Context;

import retrofit2.Response;

import wksc.com.company.base.model.BaseCodeIntModel;
import wksc.com.company.base.model.BaseListDataCodeIntModel;
import wksc.com.company.bean.SensorInfo;
import wksc.com.company.bean.SensorQITIInfo;
import wksc.com.company.bean.SeparatorInfo;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;

public class SensorPresenter {
    private Context mContext;
    private SensorInter mInter;

    public SensorPresenter(Context mContext, SensorInter mInter) {
        this.mContext = mContext;
        this.mInter = mInter;
    }

    public void getSensorData(String id) {
        RetrofitClient.getApiInterface(mContext).getSensorData(id).enqueue(new ResponseCallBack<BaseCodeIntModel<SensorInfo>>(mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseCodeIntModel<SensorInfo>> response) {
                // Only a non-null single record reaches getData; a body whose data is null is
                // dropped without any callback.
                if (response.body().data != null) {
                    mInter.getData(response.body().data);
                }
            }

            // This override is empty, so whatever ResponseCallBack routes to onField produces no
            // call on the view.
            @Override
            public void onField() {
            }
        });
    }

    public void getQITISensor(String id) {
        RetrofitClient.getApiInterface(mContext).getQitiSensor(id).enqueue(new ResponseCallBack<BaseListDataCodeIntModel<SensorQITIInfo>>(mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<SensorQITIInfo>> response) {
                // Unlike getSensorData, the list goes to the view as received, with no null or
                // size test.
                mInter.getOneSensorInfo(response.body().data);
            }

            @Override
            public void onField() {
            }
        });

    }

    public void getSeparatorData(String id) {
        RetrofitClient.getApiInterface(mContext).getSeparatorData(id).enqueue(new ResponseCallBack<BaseListDataCodeIntModel<SeparatorInfo>>(mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<SeparatorInfo>> response) {
                // Same delivery as getQITISensor, for the separator list.
                mInter.getSeparatorInfo(response.body().data);
            }

            @Override
            public void onField() {
            }
        });
    }
}
