package library.common.framework.logic.net;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import o.b0;
import o.g0;
import o.k0.e_2;

import p.g_2;
import p.n_2;
import p.w_2;

/**
 * 上传文件，获取进度
 */
public class FileProgressRequestBody extends g0 {

    public final File file;
    public final b0 contentType;
    public final WeakReference<IProgress> listener;
    public final long contentLength;

    public FileProgressRequestBody(b0 contentType, File file, IProgress listener) {
        this.contentType = contentType;
        this.file = file;
        // Length is read once here; a file that changes before upload will not match the declared
        // length.
        this.contentLength = file.length();
        this.listener = new WeakReference<IProgress>(listener);
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public b0 contentType() {
        return contentType;
    }

    @Override
    public void writeTo(g_2 sink) throws IOException {
        long totalBytesRead = 0;
        w_2 source = null;
        try {
            source = n_2.j(file);
            long read;
            while ((read = source.read(sink.m(), 10240L)) != -1) {
                sink.flush();
                // Bytes are only counted while the listener lives, so the total stays frozen once
                // it is collected.
                if (listener != null && listener.get() != null) {
                    totalBytesRead += read;
                    listener.get().onProgress(totalBytesRead, contentLength);
                }
            }
        } finally {
            // Closes the file source even when the write fails.
            e_2.e(source);
        }
    }

}
