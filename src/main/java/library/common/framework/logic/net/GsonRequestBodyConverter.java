package library.common.framework.logic.net;

import com.google.gson.Gson;

import g.n.d.n_2;
import g.n.d.s.b;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import o.b0;
import o.g0;

import p.e_2;
import p.f_2;

import v.j_2;

/**
 * @decs:  自定义请求的参数转换器
 */
public final class GsonRequestBodyConverter<T> implements j_2<T, g0> {

    /**
     * Every body is sent as UTF-8 JSON, whatever the parameter annotations say.
     */
    public static final b0 MEDIA_TYPE = b0.c("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final n_2<T> adapter;

    public GsonRequestBodyConverter(Gson gson, n_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public g0 convert(T value) throws IOException {
        f_2 buffer = new f_2();
        // The writer wraps a memory buffer, so the whole body is built before sending.
        OutputStreamWriter writer = new OutputStreamWriter(new e_2(buffer), UTF_8);
        b jsonWriter = gson.f(writer);
        adapter.b(jsonWriter, value);
        // Closing flushes the writer; without it the buffer may be missing its tail.
        jsonWriter.close();
        return g0.create(MEDIA_TYPE, buffer.w());
    }
}
