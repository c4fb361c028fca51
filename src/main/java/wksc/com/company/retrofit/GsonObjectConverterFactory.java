package wksc.com.company.retrofit;

import android.content.Context;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * U is the element type given to the list converters. The object list's elements take the type
 * argument of the BaseListDataModel that the call declares.
 */
public class GsonObjectConverterFactory<U extends Parcelable> extends Converter.Factory {
    private final Gson gson;
    private Context mContext;
    private int converterType;//GsonObjectConverterFactory的转换类型 1：对象列表
    //2:原始字符串 其它：Token

    public GsonObjectConverterFactory create(Context context, int converterType) {
        return create(context, new Gson(), converterType);
    }

    /**
     * This overwrites this instance's mContext, then returns a separate factory.
     */
    public GsonObjectConverterFactory create(Context context, Gson gson, int converterType) {
        mContext = context;
        return new GsonObjectConverterFactory(context,gson,converterType);
    }



    public GsonObjectConverterFactory(Context context, Gson gson, int converterType) {
        mContext = context;
        this.converterType = converterType;
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Only the Token branch uses this adapter; type 1 takes its element type from the requested
        // type, and type 2 ignores it.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        if (converterType == 1 ){
            return new ListObjectGsonResponseBodyConverter<U,U>(mContext,gson, ((ParameterizedType) type).getActualTypeArguments()[0]);
        }else if (converterType == 2){
            return new ListStringGsonResponseBodyConverter<U,U>(mContext,gson);
        }else {
            // Any converterType other than 1 or 2 lands here.
            return new TokenGsonResponseBodyConverter<>(mContext,gson, adapter);
        }


    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Requests are serialized the same way whatever converterType is.
        return new MyGsonRequestBodyConverter<>(gson, adapter);
    }
}
