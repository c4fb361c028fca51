/*
 * Abstract callback pair: onSuccess receives the Retrofit response, onField takes no arguments.
 */
package wksc.com.company.retrofit;

import retrofit2.Response;

/**
 * Retrofit回调包装类
 */

public abstract class BaseCallBack<T> {
    public abstract void onSuccess(Response<T> response);
    public abstract void onField();
}
