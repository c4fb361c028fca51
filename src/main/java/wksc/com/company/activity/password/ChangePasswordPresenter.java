/*
 * Sends a password change request and turns the reply into view callbacks. toChangePassword packs
 * the user id and both passwords into a request object. It queues that object asynchronously
 * through the shared Retrofit client, passing a progress text. The outcome reaches the screen only
 * through the ChangePasswordInter given at construction.
 */
package wksc.com.company.activity.password;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.base.model.BaseCodeIntModel;
import wksc.com.company.bean.ChangePasswordInfo;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;

public class ChangePasswordPresenter
{
    private ChangePasswordInter mInter;
    private Context mContext;
    public ChangePasswordPresenter(Context context, ChangePasswordInter inter)
    {
        this.mContext = context;
        this.mInter = inter;
    }

    public void toChangePassword(String userId, String oldPwd, String newPwd)
    {
        ChangePasswordInfo changePasswordInfo = new ChangePasswordInfo();
        changePasswordInfo.setUserId(userId);
        changePasswordInfo.setOriginalPass(oldPwd);
        changePasswordInfo.setNewPass(newPwd);
        Call<BaseCodeIntModel> call = RetrofitClient.getApiInterface(mContext).changePassword(changePasswordInfo);
        call.enqueue(new ResponseCallBack<BaseCodeIntModel>(call, mContext, true, "正在提交")
        {
            @Override
            public void onSuccess(Response<BaseCodeIntModel> response)
            {
                // A null body goes to onField, which shows the failure text.
                if (response.body() != null)
                {
                    // Code 0 is success: the server's message is shown first, then toSure
                    // navigates away. Any other code shows a fixed failure toast instead of the
                    // server message.
                    if (response.body().code == 0)
                    {
                        mInter.toshow(response.body().message);
                        mInter.toSure();
                    }
                    else
                    {
                        mInter.toshow("修改失败");
                    }
                }
            }

            @Override
            public void onField()
            {
                // This path shows its own fixed failure text and never a server message.
                mInter.toshow("修改失败！");
            }
        });
    }
}
