/*
 * Uploads the content behind a Uri as an OkHttp request body with progress. The size is queried
 * once in the constructor and kept as contentLength. writeTo copies the stream to the sink chunk
 * by chunk and reports the running byte count against that size to the weakly held listener.
 */
package library.common.framework.logic.net;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传Uri内容，获取进度 (as FileProgressRequestBody, for content read through a Uri).
 */
public class UriProgressRequestBody extends RequestBody {

    public final Context context;
    public final Uri uri;
    public final MediaType contentType;
    public final WeakReference<IProgress> listener;
    /** -1 when the provider does not tell the size. */
    public final long contentLength;

    public UriProgressRequestBody(Context context, MediaType contentType, Uri uri, IProgress listener) {
        this.context = context;
        this.contentType = contentType;
        this.uri = uri;
        this.listener = new WeakReference<>(listener);
        long length = -1;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            // A missing cursor, no row or a null SIZE leaves length at -1, which OkHttp takes as
            // an unknown length.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                length = cursor.getLong(0);
            }
        }
        this.contentLength = length;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long totalBytesRead = 0;
        try (Source source = Okio.source(context.getContentResolver().openInputStream(uri))) {
            long read;
            // Reads up to 10240 bytes per pass and flushes each one, so progress follows bytes
            // handed to the network; a 25000-byte stream read in full chunks reports 10240, 20480,
            // then 25000.
            while ((read = source.read(sink.getBuffer(), 10240L)) != -1) {
                sink.flush();
                if (listener.get() != null) {
                    totalBytesRead += read;
                    listener.get().onProgress(totalBytesRead, contentLength);
                }
            }
        }
    }
}
