package app.play.services.sdk.cast.channel;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class MediaChannel {
    public RequestTracker itemIdsTracker;
    public RequestTracker itemsTracker;
    public RequestTracker loadTracker;
    public RequestTracker pauseTracker;
    public RequestTracker playTracker;
    public RequestTracker reorderTracker;
    public Object sequenceNumber;
    public RequestTracker stopTracker;
    public long getMediaSessionId() { return 0; }
    public long nextRequestId() { return 0; }
    public void queueUpdate(app.play.services.sdk.cast.channel.RequestCallback a0, int a1, long a2, Object a3, int a4, Object a5, Integer a6, Object a7) {}
    public void sendMessage(String a0, long a1, Object a2) {}
    public boolean usesSequenceNumber() { return false; }
    public static class RequestTracker {
        public void start(long requestId, Object callback) {}
    }
}
