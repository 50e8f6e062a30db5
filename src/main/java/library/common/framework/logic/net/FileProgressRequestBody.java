/*
 * Request body that streams a file for upload and reports the bytes written so far, against the
 * file length, to a weakly held IProgress listener after each chunk.
 */
package library.common.framework.logic.net;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传文件，获取进度
 */
public class FileProgressRequestBody extends RequestBody {

    public final File file;
    public final MediaType contentType;
    public final WeakReference<IProgress> listener;
    public final long contentLength;

    public FileProgressRequestBody(MediaType contentType, File file, IProgress listener) {
        this.contentType = contentType;
        this.file = file;
        // The length is taken once here, so the declared length and the progress total do not
        // follow later changes to the file.
        this.contentLength = file.length();
        this.listener = new WeakReference<IProgress>(listener);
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
        // The counter is local, so a second writeTo call, such as a retried request, starts its
        // progress again from zero.
        long totalBytesRead = 0;
        Source source = null;
        try {
            source = Okio.source(file);
            long read;
            // Up to 10240 bytes go straight into the sink's buffer per read and are flushed each
            // time, so progress follows the bytes handed on. A 25000-byte file reports 10240,
            // 20480 and then 25000.
            while ((read = source.read(sink.getBuffer(), 10240L)) != -1) {
                sink.flush();
                // Bytes are only counted while the listener is still alive; once it has been
                // collected, no further progress is tracked.
                if (listener != null && listener.get() != null) {
                    totalBytesRead += read;
                    listener.get().onProgress(totalBytesRead, contentLength);
                }
            }
        } finally {
            // Runs even when reading or the listener throws, so the file source is released on
            // every path.
            Util.closeQuietly(source);
        }
    }

}
