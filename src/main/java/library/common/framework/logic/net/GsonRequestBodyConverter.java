/*
 * Serialises a request value to JSON in memory and wraps the bytes in a request body with a UTF-8
 * JSON media type. The adapter supplied by GsonConverterFactoryPlus does the writing.
 */
package library.common.framework.logic.net;

import com.google.gson.Gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * @decs:  自定义请求的参数转换器
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        // newJsonWriter applies the Gson instance's own settings, such as null serialisation and
        // HTML escaping.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter; without it, characters still
        // buffered in the writer would never reach the buffer.
        jsonWriter.close();
        // readByteString drains the whole buffer into immutable bytes, so the body's length is
        // known and it can be written more than once.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
