/*
 * Issues the two network calls of the phone-change flow and maps their replies onto
 * ChangePhoneNumInter callbacks. getAuthCode goes through getNotokenApiInterface and passes a
 * progress text. changePhone uses the regular client with no progress text. Both calls are queued
 * asynchronously and end in a fixed toast, a server message or a view callback.
 */
package wksc.com.company.activity.phone;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.base.model.BaseCodeIntModel;
import wksc.com.company.bean.ChangePhoneInfo;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;

public class ChangePhoneNumPresenter
{
    private ChangePhoneNumInter mInter;
    private Context mContext;

    public ChangePhoneNumPresenter(Context context, ChangePhoneNumInter inter)
    {
        this.mContext = context;
        this.mInter = inter;
    }

    public void getAuthCode(String phone)
    {
        Call<BaseCodeIntModel> authCode = RetrofitClient.getNotokenApiInterface(mContext).getAuthCode(phone, true, 6, "");
        authCode.enqueue(new ResponseCallBack<BaseCodeIntModel>(authCode, mContext, true, "正在验证")
        {
            @Override
            public void onSuccess(Response<BaseCodeIntModel> response)
            {
                // Code 0 reports the code as sent; any other code shows the failure text, the same
                // one onField shows.
                if (response != null)
                {
                    if (response.body().code == 0)
                    {
                        mInter.toshow("发送成功");
                    }
                    else
                    {
                        mInter.toshow("验证失败！！");
                    }
                }
            }

            @Override
            public void onField()
            {
                // Logs to standard output, then shows the same failure toast as a non-zero code.
                System.out.println("当前数据：error");
                mInter.toshow("验证失败！！");
            }
        });
    }

    public void changePhone(ChangePhoneInfo changePhoneInfo)
    {
        Call<BaseCodeIntModel> call = RetrofitClient.getApiInterface(mContext).changePhone(changePhoneInfo);
        // Built with false and an empty text, unlike getAuthCode's true and progress message.
        call.enqueue(new ResponseCallBack<BaseCodeIntModel>(call,mContext,false,"")
        {
            @Override
            public void onSuccess(Response<BaseCodeIntModel> response)
            {
                // Code 0 means the change went through; otherwise the server's message is shown.
                if (response.body().code == 0)
                {
                    mInter.toChange();
                }
                else
                {
                    mInter.toshow(response.body().message);
                }
            }

            @Override
            public void onField()
            {

            }
        });
    }
}
