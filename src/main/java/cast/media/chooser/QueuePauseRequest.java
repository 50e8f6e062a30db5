/*
 * Sends a PAUSE message for the current media session, with optional custom data. It tags the
 * message with a new request id and registers that id with the channel's pause tracker, so the
 * reply reaches this request's callback.
 */
package cast.media.chooser;

import app.play.services.sdk.cast.channel.MediaChannel;
import app.play.services.sdk.cast.channel.RequestCallback;

import com.google.android.gms.cast.internal.ChannelRequestException;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueuePauseRequest extends MediaRequest {

    public final RemoteMediaClient client;
    public final JSONObject customData;

    @Override // app.play.services.sdk.cast.framework.media.MediaRequest
    public final void execute() throws ChannelRequestException {
        MediaChannel channel = this.client.channel;
        RequestCallback callback = callback();
        JSONObject customData = this.customData;
        Objects.requireNonNull(channel);
        JSONObject json = new JSONObject();
        long requestId = channel.nextRequestId();
        try {
            json.put("requestId", requestId);
            json.put("type", "PAUSE");
            json.put("mediaSessionId", channel.getMediaSessionId());
            // With null custom data the key is left out of the message rather than sent as null.
            if (customData != null) {
                json.put("customData", customData);
            }
        } catch (JSONException e) {
            // the message is sent with the fields set so far
        }
        channel.sendMessage(json.toString(), requestId, null);
        // Registered with the same id as the message, after sending.
        channel.pauseTracker.start(requestId, callback);
    }

    public QueuePauseRequest(RemoteMediaClient client, JSONObject customData) {
        super(client, false);
        this.client = client;
        this.customData = customData;
    }
}
