/*
 * Runs a queue update on the media channel that carries only an insert index and custom data; the
 * other arguments are 0, -1 and null.
 */
package cast.media.chooser;

import com.google.android.gms.cast.internal.ChannelRequestException;

import org.json.JSONObject;

public final class QueueInsertRequest extends MediaRequest {

    public final RemoteMediaClient client;
    public final int insertIndex;
    public final JSONObject customData;

    @Override // app.play.services.sdk.cast.framework.media.MediaRequest
    public final void execute() throws ChannelRequestException {
        // insertIndex fills the seventh argument, where the other queue-update requests pass null,
        // so it is boxed to an Integer.
        this.client.channel.queueUpdate(callback(), 0, -1L, null, 0, null, this.insertIndex, this.customData);
    }

    public QueueInsertRequest(RemoteMediaClient client, int insertIndex, JSONObject customData) {
        super(client, false);
        this.client = client;
        this.insertIndex = insertIndex;
        this.customData = customData;
    }
}
