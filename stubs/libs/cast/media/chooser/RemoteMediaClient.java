package cast.media.chooser;

import app.play.services.sdk.cast.channel.MediaChannel;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.Status;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class RemoteMediaClient {
    public MediaChannel channel;
    public void addProgressListener(Object a0, long a1) {}
    public static void enqueue(cast.media.chooser.SetActiveTracksRequest a0) {}
    public static void failedResult(int a0, Object a1) {}
    public MediaInfo getMediaInfo() { return null; }
    /**
     * Always false here; the Cast SDK answers from the live media status.
     */
    public boolean hasMedia() { return false; }
    public boolean hasMediaSession() { return false; }
    public boolean isBlocked() { return false; }
    public boolean isLiveStream() { return false; }
    public boolean isPlayingAd() { return false; }
    public boolean isReadyForRequests() { return false; }
    public boolean isSeekable() { return false; }
    public void removeProgressListener(Object a0) {}
    public static class MediaResult implements app.play.services.sdk.common.api.ApiResult {
        public Status getStatus() { return null; }
    }
    public interface ProgressListener {
        void onProgressUpdated(long progress, long duration);
    }
}
