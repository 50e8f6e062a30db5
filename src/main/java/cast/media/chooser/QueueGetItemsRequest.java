/*
 * Requests full queue items for a given set of item ids. It sends a QUEUE_GET_ITEMS message with a
 * new request id, the media session id and the ids as a JSON array. It then registers the id with
 * the channel's items tracker, so the reply reaches this request's callback.
 */
package cast.media.chooser;

import app.play.services.sdk.cast.channel.MediaChannel;
import app.play.services.sdk.cast.channel.RequestCallback;

import com.google.android.gms.cast.internal.ChannelRequestException;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QueueGetItemsRequest extends MediaRequest {

    public final RemoteMediaClient client;
    public final int[] itemIds;

    @Override // app.play.services.sdk.cast.framework.media.MediaRequest
    public final void execute() throws ChannelRequestException {
        MediaChannel channel = this.client.channel;
        RequestCallback callback = callback();
        int[] itemIds = this.itemIds;
        Objects.requireNonNull(channel);
        JSONObject json = new JSONObject();
        long requestId = channel.nextRequestId();
        try {
            json.put("requestId", requestId);
            json.put("type", "QUEUE_GET_ITEMS");
            json.put("mediaSessionId", channel.getMediaSessionId());
            JSONArray array = new JSONArray();
            // Ids are appended in the given order, and an empty array sends an empty itemIds list.
            // A null array throws NullPointerException here, which the JSONException catch does
            // not handle.
            for (int itemId : itemIds) {
                array.put(itemId);
            }
            json.put("itemIds", array);
        } catch (JSONException e) {
            // the message is sent with the fields set so far
        }
        channel.sendMessage(json.toString(), requestId, null);
        // Started with the same id as the message, after sending.
        channel.itemsTracker.start(requestId, callback);
    }

    public QueueGetItemsRequest(RemoteMediaClient client, int[] itemIds) {
        super(client, true);
        this.client = client;
        this.itemIds = itemIds;
    }
}
