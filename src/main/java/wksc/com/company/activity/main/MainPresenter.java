/*
 * Sends a logout record for the stored user to the server. It reads the user id and token from the
 * application's preference config and enqueues one request. The callback ignores both outcomes, so
 * nothing is reported back through inter.
 */
package wksc.com.company.activity.main;

import android.content.Context;

import commonlib.config.IConfig;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.CustomApplication;
import wksc.com.company.base.model.BaseModel;
import wksc.com.company.bean.UserLogModel;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;

public class MainPresenter {

    private MainInter inter;
    Context mContext;
    private IConfig config;

    public MainPresenter(Context mContext, MainInter inter) {
        this.mContext = mContext;
        this.inter = inter;
        this.config = CustomApplication.getApplication().getPreferenceConfig();
    }

    /**
     * Reads "userid" and "token" each time it is called rather than in the constructor, so it
     * sends whatever is stored at that moment. A missing key sends an empty string.
     */
    public void loginoutlog() {
        String userId = config.getString("userid", "");
        String token = config.getString("token", "");
        UserLogModel userLogModel = new UserLogModel();
        userLogModel.userId = userId;
        userLogModel.token = token;
        Call<BaseModel> call = RetrofitClient.getApiInterface(mContext).loginoutlog(userLogModel);

        call.enqueue(new ResponseCallBack<BaseModel>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel> response) {

            }

            @Override
            public void onField() {

            }
        });
    }
}
