/*
 * Handles the result of a queue items fetch for a QueueFetcher. A non-zero status is logged, and
 * the fetcher's in-flight items request is cleared. If ids are still pending, the fetcher's
 * runnable is rescheduled 500 ms later.
 */
package cast.media.chooser;

import app.play.services.sdk.common.api.ApiResult;
import app.play.services.sdk.common.api.ApiResultCallback;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class QueueItemsResultCallback implements ApiResultCallback {
    public final QueueFetcher owner;

    public QueueItemsResultCallback(QueueFetcher owner) {
        this.owner = owner;
    }

    @Override // app.play.services.sdk.common.api.ApiResultCallback
    public final void onResult(ApiResult apiResult) {
        QueueFetcher fetcher = this.owner;
        RemoteMediaClient.MediaResult result = (RemoteMediaClient.MediaResult) apiResult;
        Objects.requireNonNull(fetcher);
        Status status = result.getStatus();
        int statusCode = status.getStatusCode();
        if (statusCode != 0) {
            fetcher.logger.logError(String.format("Error fetching queue items, statusCode=%s, statusMessage=%s", Integer.valueOf(statusCode), status.getStatusMessage()));
        }
        // Cleared whatever the status was, so the next fetch is not blocked by this one.
        fetcher.itemsRequest = null;
        if (!fetcher.pendingItemIds.isEmpty()) {
            // Removing the runnable first leaves at most one post of it queued, so several results
            // within 500 ms lead to a single run.
            fetcher.handler.removeCallbacks(fetcher.fetchRunnable);
            fetcher.handler.postDelayed(fetcher.fetchRunnable, 500L);
        }
    }
}
