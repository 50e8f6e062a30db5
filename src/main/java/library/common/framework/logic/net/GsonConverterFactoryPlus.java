package library.common.framework.logic.net;

import com.google.gson.Gson;

import g.n.d.n_2;
import g.n.d.r.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import o.g0;
import o.i0;

import v.b0;
import v.j_2;

/**
 * @decs:  自定义转换工厂
 */
public final class GsonConverterFactoryPlus extends j_2.a {

    public static GsonConverterFactoryPlus create() {
        return create(new Gson());
    }

    /**
     * Throws NullPointerException for a null Gson.
     */
    public static GsonConverterFactoryPlus create(Gson gson) {
        return new GsonConverterFactoryPlus(gson);
    }

    public final Gson gson;

    public GsonConverterFactoryPlus(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public j_2<?, g0> requestBodyConverter(Type type,
                                                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, b0 retrofit) {
        // The adapter is looked up per call for the declared type, so generic types keep their
        // type arguments.
        n_2<?> adapter = gson.d(a.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public j_2<i0, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                          b0 retrofit) {
        n_2<?> adapter = gson.d(a.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

}
