package library.common.framework.logic.net;

import java.io.IOException;
import java.lang.ref.WeakReference;

import o.b0;
import o.i0;

import p.f_2;
import p.h_2;
import p.j_2;
import p.n_2;
import p.w_2;

public class ProgressResponseBody extends i0 {

    public i0 responseBody;
    public WeakReference<IProgress> listener;
    public h_2 bufferedSource;

    /**
     * The listener is taken from the map by URL when the body is built; adding one later has no
     * effect on this response.
     */
    public ProgressResponseBody(String url, i0 responseBody) {
        this.responseBody = responseBody;
        listener = ProgressResponseInterceptor.LISTENER_MAP.get(url);
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public b0 contentType() {
        return responseBody.contentType();
    }

    @Override
    public h_2 source() {
        // Wrapped once and reused so every caller reads the same counting stream.
        if (bufferedSource == null) {
            bufferedSource = n_2.d(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    public class ProgressSource extends j_2 {

        public long totalBytesRead = 0;

        public ProgressSource(w_2 source) {
            super(source);
        }

        @Override
        public long read(f_2 sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            long fullLength = responseBody.contentLength();
            // At end of stream the count is set to the full length so the last report reads
            // complete; an unknown length gives -1 there.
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
