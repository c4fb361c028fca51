/*
 * OkHttp interceptor that adds identity and auth headers to each request, gzips any request body,
 * and reacts to two status codes afterwards. The token and account name come from a
 * PreferenceConfig that all instances share statically and that is loaded on first use. With a
 * stored token it sends a bearer Authorization header; without one it sends a fixed Basic header
 * plus requestType=login. A 208 response marks the user as a visitor and opens login once, while a
 * 401 opens login every time. The response itself is returned unchanged.
 */
package wksc.com.company.retrofit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.jpush.android.api.JPushInterface;

import commonlib.config.IConfig;
import commonlib.config.PreferenceConfig;
import commonlib.utils.AppManager;
import commonlib.utils.StringUtils;
import commonlib.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import wksc.com.company.CustomApplication;
import wksc.com.company.activity.login.LoginActivity;

public class MyInterceptors implements Interceptor {

    private Context mContext;
    /**
     * Static, so the first interceptor to run creates it and later instances reuse it.
     */
    private static IConfig mCurrentConfig;

    public MyInterceptors() {
    }

    /**
     * intercept calls methods on mContext, so instances need to be built here with a non-null
     * context.
     */
    public MyInterceptors(Context context) {

        mContext = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (mCurrentConfig == null) {
            mCurrentConfig = PreferenceConfig.getPreferenceConfig(CustomApplication.getContext());
        }
        if (!mCurrentConfig.isLoadConfig()) {
            mCurrentConfig.loadConfig();
        }
        String token = mCurrentConfig.getString("token", "");
        String deviceId;
        TelephonyManager tm = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getDeviceId may return null or throw SecurityException without the phone permission;
            // null falls back to ANDROID_ID and the exception to a fixed string.
            deviceId = tm.getDeviceId();
            if (deviceId == null) {
                deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (SecurityException e) {
            deviceId = "0000000000000000000";
        }

        Request request = chain.request();

            // addHeader appends, so any headers of the same name already on the request are kept
            // alongside these.
            Request.Builder builder = request
                    .newBuilder()
                    .addHeader("Content-Type",
                            "application/json;charset=UTF-8")
                    .addHeader("Content-Encoding", "gzip")
                    .addHeader("loginName",mCurrentConfig.getString("accountName", ""))
                    .addHeader("deviceId",deviceId)
                    .addHeader("deviceType","Android")
                    .addHeader("accept", "*/*");

            if (!StringUtils.isEmpty(token)) {
                builder.addHeader("Authorization", "bearer "
                        + token);
            }else{
                builder.addHeader("Authorization", "Basic YnJvd3Nlcjo=");
                builder.addHeader("requestType", "login");
            }
            // The body is sent gzip-compressed, as the Content-Encoding header says.
            if (request.body() != null) {
                // The original method is kept, and only the body is swapped for the compressing
                // wrapper.
                builder.method(request.method(), gzip(request.body()));
            }




        Response originalResponse = chain.proceed(builder.build());

        // On 208 the visitor flag is saved first; then, only if no login redirect is pending, push
        // is stopped, its tags are cleared and login opens in a fresh task.
        if (originalResponse.code() == 208){
            SharedPreferences sp = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
            SharedPreferences.Editor et = sp.edit();
            et.putBoolean("visitor", true);
            et.commit();
            if (!CustomApplication.isToLoginActivity) {
                CustomApplication.isToLoginActivity = true;
                JPushInterface.stopPush(mContext);
                JPushInterface.cleanTags(mContext, 1002);
                Intent intent = new Intent(mContext, LoginActivity.class);

                // NEW_TASK lets an activity start from a non-activity context, and CLEAR_TASK
                // drops the existing back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
                AppManager.getAppManager().finishAllActivity();
                ToastUtil.showShortMessage(mContext, "您的账号已在其它地方登陆");

            }
        }else if (originalResponse.code() == 401){
            // The 401 branch has no once-only guard, so several failing calls can each open login.
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            ToastUtil.showShortMessage(mContext, "您的token已失效，请重新登录");
            AppManager.getAppManager().finishAllActivity();
        }
        return originalResponse;


    }

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Closing the gzip sink writes the gzip trailer; without it the compressed stream
                // would be incomplete.
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                //should close GzipSink here.
                gzipSink.close();
            }

            @Override
            public long contentLength() {
                // -1 tells OkHttp the length is unknown, so the body is sent without a
                // Content-Length.
                return -1; // 无法提前知道压缩后的数据大小
            }
        };
    }
}
