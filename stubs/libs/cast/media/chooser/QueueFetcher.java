package cast.media.chooser;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class QueueFetcher {
    public Runnable fetchRunnable;
    public android.os.Handler handler;
    public Object itemIdsRequest;
    public Object itemsRequest;
    public lib.services.platform.sdk.cast.logging.Logger logger;
    public java.util.List<Integer> pendingItemIds;
}
