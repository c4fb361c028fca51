/*
 * Response converter for a body that is a bare JSON array of SiteModel objects. It reads the text,
 * parses it with a fresh Gson into an ArrayList<SiteModel>, and wraps that list in
 * BaseListDataModel, cast unchecked to T. No envelope code is checked, so a body that is not an
 * array makes Gson throw.
 */
package wksc.com.company.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import wksc.com.company.base.model.BaseListDataModel;
import wksc.com.company.bean.SiteModel;
import wksc.com.company.utils.StreamTools;

/**
 * 将JSON数组解析为站点列表
 */



public class ListGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    private Context mContext;



    ListGsonResponseBodyConverter(Context context,Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
        mContext = context;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        //重新读取解析值
        String jsonStr = getStringFromInputStream(value.byteStream());
        ArrayList<SiteModel> baseModels = new ArrayList<SiteModel>();
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds SiteModel
        // elements instead of maps.
        Type type = new TypeToken<ArrayList<SiteModel>>() {
        }.getType();
        Gson gson = new Gson();

        // An empty body makes fromJson return null, so the model then wraps null rather than an
        // empty list; the list allocated above is replaced either way.
        baseModels = gson.fromJson(jsonStr, type);

        // Because of erasure the cast is unchecked, so a call declaring a type other than
        // BaseListDataModel fails only where the caller uses the result.
        return (T)new BaseListDataModel(baseModels);





    }

    /**
     * 将输入流转化成字符串
     */
    private static String getStringFromInputStream(InputStream is) throws IOException {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        String line;

        try {
            br = new BufferedReader(new InputStreamReader(is));
            // Lines are joined without separators; a read error is passed on to the caller.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            StreamTools.closeStream(br);
        }
        return sb.toString();
    }


}
