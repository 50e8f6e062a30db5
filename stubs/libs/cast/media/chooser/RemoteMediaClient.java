package cast.media.chooser;

import app.play.services.sdk.cast.channel.MediaChannel;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.Status;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public interface RemoteMediaClient {
    public static MediaChannel channel = null;
    default void addProgressListener(Object a0, long a1) {}
    static void enqueue(Object a0) {}
    static void failedResult(int a0, Object a1) {}
    default MediaInfo getMediaInfo() { return null; }
    default boolean hasMedia() { return false; }
    default boolean hasMediaSession() { return false; }
    default boolean isBlocked() { return false; }
    default boolean isLiveStream() { return false; }
    default boolean isPlayingAd() { return false; }
    default boolean isReadyForRequests() { return false; }
    default boolean isSeekable() { return false; }
    default void removeProgressListener(Object a0) {}
    public static class MediaResult implements app.play.services.sdk.common.api.ApiResult {
        public Status getStatus() { return null; }
    }
    public interface ProgressListener {
        void onProgressUpdated(long progress, long duration);
    }
}
