/*
 * Fetches a sensor's tab list and passes it to a SensorDetailsInter callback. The caller supplies
 * the callback and a Context at construction. getTab enqueues the request with that context and
 * reports only successful results that carry non-null data.
 */
package wksc.com.company.activity.sensordetails;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.base.model.BaseListDataCodeIntModel;
import wksc.com.company.bean.SensorDetailsTabBean;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;

public class SensorDetailsPresenter {

    private SensorDetailsInter mInter;
    private Context mContext;

    public SensorDetailsPresenter(SensorDetailsInter inter, Context context) {
        this.mInter = inter;
        this.mContext = context;
    }

    public void getTab(String id) {
        // The second argument is always the fixed string "1".
        Call call = RetrofitClient.getApiInterface(mContext).getSensorTab(id, "1");
        call.enqueue(new ResponseCallBack<BaseListDataCodeIntModel<SensorDetailsTabBean>>(call, mContext, true, "正在加载") {
            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<SensorDetailsTabBean>> response) {

                // A null data list is dropped without calling the callback.
                if (response.body().data != null) {
                    mInter.getTab(response.body().data);
                }
            }

            @Override
            public void onField() {

            }
        });
    }
}
