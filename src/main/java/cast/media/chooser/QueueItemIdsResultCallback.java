/*
 * Handles the result of a queue item-ids fetch for a QueueFetcher. A non-zero status is logged,
 * and the fetcher's in-flight item-ids request is cleared. If ids are still pending, the fetcher's
 * runnable is rescheduled 500 ms later.
 */
package cast.media.chooser;

import app.play.services.sdk.common.api.ApiResult;
import app.play.services.sdk.common.api.ApiResultCallback;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class QueueItemIdsResultCallback implements ApiResultCallback {
    public final QueueFetcher owner;

    public QueueItemIdsResultCallback(QueueFetcher owner) {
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
            fetcher.logger.logError(String.format("Error fetching queue item ids, statusCode=%s, statusMessage=%s", Integer.valueOf(statusCode), status.getStatusMessage()));
        }
        // Cleared on success and failure alike, so the fetcher can issue a later fetch.
        fetcher.itemIdsRequest = null;
        if (!fetcher.pendingItemIds.isEmpty()) {
            // Removing the runnable first leaves at most one post of it queued, so repeated
            // results move the run back instead of stacking runs.
            fetcher.handler.removeCallbacks(fetcher.fetchRunnable);
            fetcher.handler.postDelayed(fetcher.fetchRunnable, 500L);
        }
    }
}
