package library.common.framework.logic.net;

import com.google.gson.Gson;

import g.n.d.n_2;

import java.io.IOException;
import java.io.StringReader;

import o.i0;

import v.j_2;

/**
 * @decs: 自定义的返回参数解析工厂
 */

public class GsonResponseBodyConverter<T> implements j_2<i0, T>{
    public final Gson gson;
    public final n_2<T> adapter;

    public GsonResponseBodyConverter(Gson gson, n_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(i0 value) throws IOException {
        try {
            // The whole body is read into one String before parsing, so large responses are held
            // in memory.
            String json = value.string();
            return adapter.a(new g.n.d.s.a(new StringReader(json)));
        } finally {
            // The body is closed even when parsing throws.
            value.close();
        }
    }
}
