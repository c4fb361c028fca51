/*
 * Response converter that returns the body text as T, with no JSON parsing and no envelope check.
 */
package wksc.com.company.retrofit;

import android.content.Context;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import wksc.com.company.utils.StreamTools;

/**
 * 直接返回响应的原始字符串
 */
public class ListStringGsonResponseBodyConverter<U extends Parcelable,T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private Context mContext;



    ListStringGsonResponseBodyConverter(Context context,Gson gson) {
        this.gson = gson;
        mContext = context;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        //重新读取解析值
        String jsonStr = getStringFromInputStream(value.byteStream());
        // The cast is unchecked, so the call must declare String as its result type or the caller
        // hits a ClassCastException on use.
        return (T)jsonStr;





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
            // readLine strips each line terminator, so a body spread over two lines comes back as
            // a single line; a read error is printed and rethrown.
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
