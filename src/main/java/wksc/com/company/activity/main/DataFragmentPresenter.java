/*
 * Fetches two lists for a data screen over Retrofit and forwards each to the DataFragmentInter
 * given at construction. Each public method builds a call from RetrofitClient's API interface with
 * the org id and user type, enqueues it asynchronously, and on success passes the data on only
 * when it is non-null and the integer code is 0. Rejected replies and failures reported to onField
 * reach the view as nothing, so the view keeps what it last showed.
 */
package wksc.com.company.activity.main;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.base.model.BaseListDataCodeIntModel;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.WarningInfo;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;

/**
 * 数据列表数据获取
 */

public class DataFragmentPresenter {
    private Context mContext;
    private DataFragmentInter inter;

    public DataFragmentPresenter(Context mContext, DataFragmentInter inter) {
        this.mContext = mContext;
        this.inter = inter;
    }

    /**
     * 获取告警数据
     */
    public void getWarning(String orgId,String userType){
        Call<BaseListDataCodeIntModel<WarningInfo>> call = RetrofitClient.getApiInterface(mContext).getWarning(orgId,userType);
        call.enqueue(new ResponseCallBack<BaseListDataCodeIntModel<WarningInfo>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<WarningInfo>> response) {
                // A missing list or any non-zero code, such as 1, ends the callback without
                // notifying the view.
                if(response.body().data==null||response.body().code!=0){
                    return;
                }else {
                    System.out.println("\u4e30\u539a\u7684\u4f5b\u7684\u898556");
                    inter.getWarning(response.body().data);
                }
            }

            // Network failures are ignored, so the view is not told that the request failed.
            @Override
            public void onField() {

            }
        });
    }

    /**
     * 获取预告警
     */
    public void getDataWarning(String orgId,String userType){
        Call<BaseListDataCodeIntModel<MyFocusInfo>> call = RetrofitClient.getApiInterface(mContext).getDataWarning(orgId,userType);
        call.enqueue(new ResponseCallBack<BaseListDataCodeIntModel<MyFocusInfo>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<MyFocusInfo>> response) {
                // Same rule as the alarm request: only code 0 with non-null data reaches
                // getDataWarning.
                if(response.body().data==null||response.body().code!=0){

                }else {
                    inter.getDataWarning(response.body().data);
                }
            }

            @Override
            public void onField() {

            }
        });
    }
}
