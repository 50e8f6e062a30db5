/*
 * Retrofit converter factory that handles request and response bodies with Gson. For any type it
 * looks up Gson's TypeAdapter and wraps it in GsonRequestBodyConverter or
 * GsonResponseBodyConverter. Because it never declines a type, converter factories registered
 * after it are not consulted for bodies.
 */
package library.common.framework.logic.net;

import com.google.gson.Gson;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @decs:  自定义转换工厂
 */
public final class GsonConverterFactoryPlus extends Converter.Factory {

    /**
     * Uses a Gson with default settings; the other overload passes a configured Gson used for both
     * directions.
     */
    public static GsonConverterFactoryPlus create() {
        return create(new Gson());
    }

    public static GsonConverterFactoryPlus create(Gson gson) {
        return new GsonConverterFactoryPlus(gson);
    }

    public final Gson gson;

    public GsonConverterFactoryPlus(Gson gson) {
        // A null Gson fails here at construction rather than later, on the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up once per call site type, and the converter reuses it for every
        // request made through that method.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                          Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

}
