/*
 * Runs a queue update on the media channel that carries only custom data, with -1 as the fifth
 * argument.
 */
package cast.media.chooser;

import com.google.android.gms.cast.internal.ChannelRequestException;

import org.json.JSONObject;

public final class QueueSetPropertiesRequest extends MediaRequest {

    public final RemoteMediaClient client;
    public final JSONObject customData;

    @Override // app.play.services.sdk.cast.framework.media.MediaRequest
    public final void execute() throws ChannelRequestException {
        // The fifth argument -1 is the only difference from QueueUpdateRequest, which passes 1.
        this.client.channel.queueUpdate(callback(), 0, -1L, null, -1, null, null, this.customData);
    }

    public QueueSetPropertiesRequest(RemoteMediaClient client, JSONObject customData) {
        super(client, false);
        this.client = client;
        this.customData = customData;
    }
}
