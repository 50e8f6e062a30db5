/*
 * Receives progress as bytes transferred so far (total) against the full length (size).
 */
package library.common.framework.logic.net;

public interface IProgress {
    void onProgress(long total, long size);
}
