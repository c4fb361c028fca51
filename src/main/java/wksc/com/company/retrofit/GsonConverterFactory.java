/*
 * Retrofit converter factory that picks a response converter from the integer converterType fixed
 * at construction, while every request body goes through MyGsonRequestBodyConverter. Each response
 * converter gets the context, the factory's Gson and a type adapter built from the call's declared
 * type. The create methods need an existing instance to be called on and return a new factory
 * rather than changing the receiver's type.
 */
package wksc.com.company.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {

    public GsonConverterFactory create(Context context,int converterType) {
        return create(context,new Gson(),converterType);
    }

    /**
     * Only the receiver's context is replaced; its own gson and converterType stay as they were,
     * and the returned factory carries the new values.
     */
    public GsonConverterFactory create(Context context,Gson gson,int converterType) {
        mContext = context;
        return new GsonConverterFactory(context,gson,converterType);
    }

    private final Gson gson;
    private Context mContext;
    private int converterType;//GsonConverterFactory的转换类型 1：自定义N1状态
                            //2:自定义N2状态
                            //3:自定义上传文件用的N2状态
                            //5:站点列表 其它：Token

    public GsonConverterFactory(Context context,Gson gson,int converterType) {
        mContext = context;
        this.converterType = converterType;
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Mapping: 1 gives the code-1 envelope converter, 2 accepts code 0 or 1, 3 is the upload
        // converter, 5 is the site list, and any other value, e.g. 0 or 4, falls to the token
        // converter.
        if (converterType == 1 ){
            return new GsonResponseBodyConverter<>(mContext,gson, adapter);
        }else if (converterType == 2){
            return new MyGsonResponseBodyConverter<>(mContext,gson, adapter);
        }else if (converterType == 3){
            return new UploadGsonResponseBodyConverter<>(mContext,gson, adapter);
        }else if (converterType == 5){
            return  new ListGsonResponseBodyConverter<>(mContext,gson,adapter);
        }else{
            return new TokenGsonResponseBodyConverter<>(mContext,gson, adapter);
        }
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MyGsonRequestBodyConverter<>(gson, adapter);
    }
}
