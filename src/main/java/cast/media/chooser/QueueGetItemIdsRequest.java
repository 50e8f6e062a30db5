/*
 * Asks the receiver for the item ids of the current queue. It sends a QUEUE_GET_ITEM_IDS message
 * tagged with a new request id and the channel's media session id. It then registers that id with
 * the channel's item-ids tracker, so the reply is delivered to this request's callback.
 */
package cast.media.chooser;

import app.play.services.sdk.cast.channel.MediaChannel;
import app.play.services.sdk.cast.channel.RequestCallback;

import com.google.android.gms.cast.internal.ChannelRequestException;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueueGetItemIdsRequest extends MediaRequest {

    public final RemoteMediaClient client;

    @Override // app.play.services.sdk.cast.framework.media.MediaRequest
    public final void execute() throws ChannelRequestException {
        MediaChannel channel = this.client.channel;
        RequestCallback callback = callback();
        Objects.requireNonNull(channel);
        JSONObject json = new JSONObject();
        // A fresh id is taken for every execution, so a retried request gets a new id.
        long requestId = channel.nextRequestId();
        try {
            json.put("requestId", requestId);
            json.put("type", "QUEUE_GET_ITEM_IDS");
            json.put("mediaSessionId", channel.getMediaSessionId());
        } catch (JSONException e) {
            // the message is sent with the fields set so far
        }
        channel.sendMessage(json.toString(), requestId, null);
        // Uses the same id that was written into the message; the tracker matches the reply by it.
        channel.itemIdsTracker.start(requestId, callback);
    }

    public QueueGetItemIdsRequest(RemoteMediaClient remoteMediaClient) {
        // Passes true, the same value QueueGetItemsRequest uses.
        super(remoteMediaClient, true);
        this.client = remoteMediaClient;
    }
}
