/*
 * Parses a response body into the target type by reading the whole body into a String and running
 * the Gson adapter over it.
 */
package library.common.framework.logic.net;

import com.google.gson.Gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * @decs: 自定义的返回参数解析工厂
 */

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T>{
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // string() loads the entire body into memory, decoding it with the charset from its
            // content type.
            String json = value.string();
            return adapter.read(new JsonReader(new StringReader(json)));
        } finally {
            // The body is closed even when parsing throws, which releases the underlying
            // connection.
            value.close();
        }
    }
}
