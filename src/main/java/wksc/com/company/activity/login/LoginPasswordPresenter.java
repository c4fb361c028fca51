/*
 * Runs the three network requests of the password-reset flow and reports each outcome through
 * LoginPasswordInter. getAuthCode asks the server to send a code. examineUserIsExit looks up the
 * phone number and passes the first user found to getUserInfo. The screen then calls
 * toChangePassword, and a successful change ends in toSure. Each request is enqueued through
 * ResponseCallBack, which calls onSuccess or onField. The class keeps no state besides the context
 * and the callback.
 */
package wksc.com.company.activity.login;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.base.model.BaseCodeIntModel;
import wksc.com.company.base.model.BaseListDataCodeIntModel;
import wksc.com.company.bean.PassWordInfo;
import wksc.com.company.bean.UserInfo;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;

public class LoginPasswordPresenter {

    private LoginPasswordInter mInter;
    private Context mContext;
    public LoginPasswordPresenter(Context context,LoginPasswordInter inter){
        this.mContext=context;
        this.mInter=inter;
    }
    /**
     * 获取验证码
     * @param phone
     */
    public void getAuthCode(String phone){
        Call<BaseCodeIntModel> call= RetrofitClient.getNotokenApiInterface(mContext).getAuthCode(phone,true,6,"");
        call.enqueue(new ResponseCallBack<BaseCodeIntModel>(call, mContext, true, "正在验证") {
            @Override
            public void onSuccess(Response<BaseCodeIntModel> response) {
                if(response!=null){
                    // Only code 0 counts as sent. Any other code, and onField, both show the same
                    // failure message.
                    if(response.body().code==0){
                        mInter.toshow("发送成功");
                    }else {
                        mInter.toshow("验证失败！！");
                    }
                }
            }

            @Override
            public void onField() {
                mInter.toshow("验证失败！！");
            }
        });
    }
    /**
     * 验证用户存不存在
     */
    public void examineUserIsExit(String phone){
        Call<BaseListDataCodeIntModel<UserInfo>> call= RetrofitClient.getNotokenApiInterface(mContext).checkUserInfo(phone);
        call.enqueue(new ResponseCallBack<BaseListDataCodeIntModel<UserInfo>>(call, mContext, true, "正在验证") {
            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<UserInfo>> response) {
                if(response!=null){
                    // A nonzero code shows the server's message. Code 0 with an empty list means
                    // no such user. If several users match, only the first is used.
                    if(response.body().code!=0){
                        mInter.toshow(response.body().message);
                    }else if(response.body().data.size()>0){
                        mInter.getUserInfo(response.body().data.get(0));
                    }else {
                        mInter.toshow("用户不存在！");
                    }
                }
            }

            @Override
            public void onField() {
                mInter.toshow("操作失败！");
            }
        });
    }
    /**
     * 执行修改密码方法
     */
    public void toChangePassword(PassWordInfo info){
        Call<BaseCodeIntModel> call=RetrofitClient.getNotokenApiInterface(mContext).overlayPwd(info);
        call.enqueue(new ResponseCallBack<BaseCodeIntModel>(call, mContext, true,"正在提交" ) {
            @Override
            public void onSuccess(Response<BaseCodeIntModel> response) {
                // If the body is null, nothing is reported and the screen stays open.
                if(response.body()!=null){
                    // On success the server message is shown and the screen closes.
                    if(response.body().code==0){
                        mInter.toshow(response.body().message);
                        mInter.toSure();
                    }else {
                        // A nonzero code shows a fixed message, not the server's.
                        mInter.toshow("修改失败");
                    }
                }
            }

            @Override
            public void onField() {
                mInter.toshow("修改失败！");
            }
        });
    }
}
