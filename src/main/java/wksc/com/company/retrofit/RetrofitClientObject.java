package wksc.com.company.retrofit;

import android.content.Context;

import com.google.gson.Gson;

import wksc.com.company.interfaces.ApiInterface;

/**
 * API clients whose replies are not in an envelope: a bare array of objects, or raw text.
 */
public class RetrofitClientObject<T> {

    public RetrofitClientObject() {
    }

    /**
     * A bare JSON array, wrapped in a BaseListDataModel.
     */
    public ApiInterface getListObjectApiInterface(Context context) {
        return RetrofitClient.create(context, new GsonObjectConverterFactory(context, new Gson(), 1), true);
    }

    /**
     * The body as a String (Call&lt;String&gt; methods such as getAreaSearchDatas).
     */
    public ApiInterface getStringApiInterface(Context context) {
        return RetrofitClient.create(context, new GsonObjectConverterFactory(context, new Gson(), 2), true);
    }
}
