package lib.services.platform.sdk.cast.session.media;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class MediaClient {
    public static void failedRequest(int a0, Object a1) {}
    public boolean hasActiveMedia() { return false; }
    public boolean isLiveStream() { return false; }
    public boolean isReady() { return false; }
    public void seek(lib.services.platform.sdk.cast.SeekOptions a0) {}
    public static void submit(lib.services.platform.sdk.cast.session.media.PlaybackToggleRequest a0) {}
    public interface Listener {
        void onAdBreakChanged();
        void onMetadataChanged();
        void onPreloadChanged();
        void onQueueChanged();
        void onRequestSending();
        void onStatusChanged();
    }
}
