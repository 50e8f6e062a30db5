/*
 * Sends a LOAD message built from a MediaLoadRequestData on the client's media channel. It then
 * registers the message's request id with the channel's load tracker, so the reply reaches this
 * request's callback.
 */
package cast.media.chooser;

import app.play.services.sdk.cast.channel.MediaChannel;
import app.play.services.sdk.cast.channel.RequestCallback;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.internal.ChannelRequestException;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoadMediaRequest extends MediaRequest {

    public final RemoteMediaClient client;
    public final MediaLoadRequestData loadRequestData;

    @Override // app.play.services.sdk.cast.framework.media.MediaRequest
    public final void execute() throws ChannelRequestException {
        MediaChannel channel = this.client.channel;
        RequestCallback callback = callback();
        MediaLoadRequestData loadRequestData = this.loadRequestData;
        Objects.requireNonNull(channel);
        // This check runs before a request id is taken, so a load with neither media info nor
        // queue data throws without using an id.
        if (loadRequestData.getMediaInfo() == null && loadRequestData.getQueueData() == null) {
            throw new IllegalArgumentException("MediaInfo and MediaQueueData should not be both null");
        }
        JSONObject json = loadRequestData.toJson();
        // A null JSON result also throws before any id is allocated or any message is sent.
        if (json == null) {
            throw new IllegalArgumentException("Failed to jsonify the load request due to malformed request");
        }
        // The same id goes into the message and to the tracker, which is how the reply is matched
        // to the callback.
        long requestId = channel.nextRequestId();
        try {
            json.put("requestId", requestId);
            json.put("type", "LOAD");
        } catch (JSONException e) {
            // the message is sent with the fields set so far
        }
        channel.sendMessage(json.toString(), requestId, null);
        channel.loadTracker.start(requestId, callback);
    }

    public LoadMediaRequest(RemoteMediaClient client, MediaLoadRequestData mediaLoadRequestData) {
        // Passes false, whereas the item-fetch requests pass true.
        super(client, false);
        this.client = client;
        this.loadRequestData = mediaLoadRequestData;
    }
}
