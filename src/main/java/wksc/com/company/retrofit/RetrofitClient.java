package wksc.com.company.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import commonlib.config.PreferenceConfig;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import wksc.com.company.config.Constants;
import wksc.com.company.interfaces.ApiInterface;

/**
 * Builds the API clients. Each has one project converter factory and MyInterceptors (built with
 * the caller's Context, which the 401 path and the 20003 path start the login screen from). The
 * base URL is read from the settings each time a client is built.
 */
public class RetrofitClient {

    /**
     * 带token的接口: replies in the N2 envelope (code "0" or "1" is read, other codes give null).
     */
    public static ApiInterface getApiInterface(Context context) {
        return create(context, new GsonConverterFactory(context, new Gson(), 2), true);
    }

    /**
     * 登录用的接口: the token, the user info and the default area are read from the whole body.
     */
    public static ApiInterface getLocalApiInterface(Context context) {
        return create(context, new GsonConverterFactory(context, new Gson(), 0), true);
    }

    /**
     * 不带token的接口 (找回密码、验证码): N2 envelope, and a stored token is never sent, so a stale
     * one cannot send the user to login from these public endpoints.
     */
    public static ApiInterface getNotokenApiInterface(Context context) {
        return create(context, new GsonConverterFactory(context, new Gson(), 2), false);
    }

    /**
     * 站点列表接口: a bare JSON array of sites.
     */
    public static ApiInterface getListApiInterface(Context context) {
        return create(context, new GsonConverterFactory(context, new Gson(), 5), true);
    }

    static ApiInterface create(Context context, Converter.Factory factory, boolean withToken) {
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(new MyInterceptors(context));
        if (!withToken) {
            // Runs after MyInterceptors, so it takes back the header MyInterceptors added.
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().removeHeader("Authorization").build()));
        }
        String baseUrl = PreferenceConfig.getPreferenceConfig(context).getString(Constants.KEY_BASE_URL, Constants.BASE_URL);
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(factory)
                // Callbacks run on the main thread, as Retrofit does on a device.
                .callbackExecutor(main::post)
                .build()
                .create(ApiInterface.class);
    }
}
