/*
 * Sends a QUEUE_REORDER message that moves the given item ids, optionally placing them before
 * another item. The reply is tracked through a QueueReorderCallback that combines the channel with
 * the request's callback.
 */
package cast.media.chooser;

import app.play.services.sdk.cast.channel.MediaChannel;
import app.play.services.sdk.cast.channel.QueueReorderCallback;
import app.play.services.sdk.cast.channel.RequestCallback;

import com.google.android.gms.cast.internal.ChannelRequestException;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QueueReorderRequest extends MediaRequest {

    public final RemoteMediaClient client;
    public final JSONObject customData;
    public final int insertBeforeId;
    public final int[] itemIds;

    @Override // app.play.services.sdk.cast.framework.media.MediaRequest
    public final void execute() throws ChannelRequestException {
        MediaChannel channel = this.client.channel;
        RequestCallback callback = callback();
        int[] itemIds = this.itemIds;
        int insertBeforeId = this.insertBeforeId;
        JSONObject customData = this.customData;
        Objects.requireNonNull(channel);
        // Validated before an id is allocated, so an empty reorder throws IllegalArgumentException
        // and nothing is sent.
        if (itemIds == null || itemIds.length == 0) {
            throw new IllegalArgumentException("itemIdsToReorder must not be null or empty.");
        }
        JSONObject json = new JSONObject();
        long requestId = channel.nextRequestId();
        try {
            json.put("requestId", requestId);
            json.put("type", "QUEUE_REORDER");
            json.put("mediaSessionId", channel.getMediaSessionId());
            JSONArray array = new JSONArray();
            for (int i = 0; i < itemIds.length; i++) {
                // Setting by index with i counting from 0 keeps the given order; for example {7,
                // 3} becomes [7,3].
                array.put(i, itemIds[i]);
            }
            json.put("itemIds", array);
            // An insertBeforeId of 0 is treated as no anchor, and the key is omitted.
            if (insertBeforeId != 0) {
                json.put("insertBefore", insertBeforeId);
            }
            if (customData != null) {
                json.put("customData", customData);
            }
            // sequenceNumber is added only when the channel reports that it uses one, and its
            // current value is read at send time.
            if (channel.usesSequenceNumber()) {
                json.put("sequenceNumber", channel.sequenceNumber);
            }
        } catch (JSONException e) {
            // the message is sent with the fields set so far
        }
        channel.sendMessage(json.toString(), requestId, null);
        // Unlike the other requests, the callback is wrapped together with the channel before it
        // is registered under the id.
        channel.reorderTracker.start(requestId, new QueueReorderCallback(channel, callback));
    }

    public QueueReorderRequest(RemoteMediaClient client, int[] itemIds, int insertBeforeId, JSONObject customData) {
        super(client, false);
        this.client = client;
        this.itemIds = itemIds;
        this.insertBeforeId = insertBeforeId;
        this.customData = customData;
    }
}
