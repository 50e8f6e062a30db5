/*
 * Wraps a response body so that reading it reports progress to the listener registered for the
 * request's URL in ProgressResponseInterceptor. Every read through source() passes through
 * ProgressSource, which keeps a running byte count and calls the listener on the reading thread.
 */
package library.common.framework.logic.net;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    public ResponseBody responseBody;
    public WeakReference<IProgress> listener;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(String url, ResponseBody responseBody) {
        this.responseBody = responseBody;
        // The listener is looked up once, when the body is built, so it must be registered before
        // the response arrives; with no entry it stays null and nothing is reported.
        listener = ProgressResponseInterceptor.LISTENER_MAP.get(url);
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // The buffered source is built once and reused, so all reads share one ProgressSource and
        // one running count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    public class ProgressSource extends ForwardingSource {

        public long totalBytesRead = 0;

        public ProgressSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            long fullLength = responseBody.contentLength();
            // At end of stream the count is set to the full length, so the last call reports
            // completion. A 4096-byte body read as 2048 and 2048 reports 2048, 4096 and then 4096.
            // If the length is unknown (-1), that final call reports -1 for both values.
            if (bytesRead == -1) {
                totalBytesRead = fullLength;
            } else {
                totalBytesRead += bytesRead;
            }
            if (listener != null && listener.get() != null) {
                listener.get().onProgress(totalBytesRead, fullLength);
            }
            return bytesRead;
        }
    }

}
