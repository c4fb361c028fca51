package wksc.com.company.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 自定义上传文件用的N2状态: an upload's reply carries the N2 envelope, so it is read as
 * MyGsonResponseBodyConverter reads it.
 */
public final class UploadGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final MyGsonResponseBodyConverter<T> n2Converter;

    UploadGsonResponseBodyConverter(Context context, Gson gson, TypeAdapter<T> adapter) {
        n2Converter = new MyGsonResponseBodyConverter<>(context, gson, adapter);
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return n2Converter.convert(value);
    }
}
