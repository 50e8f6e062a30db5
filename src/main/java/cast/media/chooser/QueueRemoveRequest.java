/*
 * Runs a queue update on the media channel for one item id and position plus custom data.
 */
package cast.media.chooser;

import com.google.android.gms.cast.internal.ChannelRequestException;

import org.json.JSONObject;

public final class QueueRemoveRequest extends MediaRequest {

    public final RemoteMediaClient client;
    public final int itemId;
    public final long position;
    public final JSONObject customData;

    @Override // app.play.services.sdk.cast.framework.media.MediaRequest
    public final void execute() throws ChannelRequestException {
        // itemId and position fill the second and third arguments, where the insert,
        // set-properties and update requests pass 0 and -1.
        this.client.channel.queueUpdate(callback(), this.itemId, this.position, null, 0, null, null, this.customData);
    }

    public QueueRemoveRequest(RemoteMediaClient client, int itemId, long position, JSONObject customData) {
        super(client, false);
        this.client = client;
        this.itemId = itemId;
        this.position = position;
        this.customData = customData;
    }
}
