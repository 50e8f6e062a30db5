package cast.media.chooser;

import app.play.services.sdk.cast.channel.RequestCallback;
import com.google.android.gms.cast.internal.ChannelRequestException;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class MediaRequest {
    public MediaRequest(Object a0, boolean a1) {}
    public RequestCallback callback() { return null; }
    public void execute() throws ChannelRequestException {}
}
