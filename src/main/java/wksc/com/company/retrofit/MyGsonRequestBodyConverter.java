/*
 * Turns a request object into a JSON body: the TypeAdapter writes it through a JsonWriter made by
 * the Gson instance into an in-memory string, which is then sent with a UTF-8 JSON media type.
 */
package wksc.com.company.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 请求体转换: a @Body bean is sent as JSON written with the Gson's own settings.
 */
public final class MyGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        StringWriter json = new StringWriter();
        JsonWriter writer = gson.newJsonWriter(json);
        adapter.write(writer, value);
        // Closing flushes the writer, so the StringWriter holds the full document before it is
        // read.
        writer.close();
        // The whole body is built in memory as one string, so memory use grows with the size of
        // the object.
        return RequestBody.create(MEDIA_TYPE, json.toString());
    }
}
