package app.cast.internal;

import android.view.View;

import androidx.annotation.VisibleForTesting;

import app.cast.framework.CastSession;
import cast.media.chooser.RemoteMediaClient;
import app.cast.framework.media.controls.MediaControlListener;
import app.cast.framework.media.controls.TimeSource;

/**
 * Maintains the enabled state of a button based on the state of a RemoteMediaClient. An instance
 * of this class is added as a listener on the RemoteMediaClient instance to receive updates.
 */
public final class ButtonEnabler extends MediaControlListener
      implements RemoteMediaClient.ProgressListener {

    public final View view;
    public final TimeSource timeSource;

    /**
     * @param view Button this ButtonEnabler listens to
     * @param timeSource TimeSource that supplies the stream's time positions
     */
    public ButtonEnabler(View view, TimeSource timeSource) {
        this.view = view;
        this.timeSource = timeSource;
        // The button starts disabled
        view.setEnabled(false);
    }

    @Override
    public void onMetadataUpdated() {
        updateEnabled();
    }

    @Override
    public void onSendingRemoteMediaMessage() {
        view.setEnabled(false);
    }

    @Override
    public void onProgressUpdated(long progress, long duration) {
        updateEnabled();
    }

    @Override
    public void onSessionConnected(CastSession castSession) {
        super.onSessionConnected(castSession);
        RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
        if (remoteMediaClient != null) {
            this.remoteMediaClient.addProgressListener(this, 1000L);
        }
        updateEnabled();
    }

    @Override
    public void onSessionEnded() {
        RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
        if (remoteMediaClient != null) {
            this.remoteMediaClient.removeProgressListener(this);
        }
        this.view.setEnabled(false);
        this.remoteMediaClient = null;
        updateEnabled();
    }

    /**
     * Updates the button's current state based on the state of the RemoteMediaClient this object
     * listens to.
     */
    @VisibleForTesting
    public void updateEnabled() {
        RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
        if (remoteMediaClient == null
                || !remoteMediaClient.hasMedia() || remoteMediaClient.isBlocked()) {
            view.setEnabled(false);
            return;
        }
        if (remoteMediaClient.isLiveStream()) {
            boolean isEnabledForLive;
            if (!remoteMediaClient.isSeekable()) {
                // Not enabled for stream types that do not support seeking
                isEnabledForLive = false;
            } else {
                // Not enabled in the last 10 seconds of a live broadcast
                long seekableDurationInMs = timeSource.getSeekableEnd() + timeSource.getOffset();
                long currentStreamPositionInMs = timeSource.getCurrentPosition() + timeSource.getOffset();
                isEnabledForLive = seekableDurationInMs - currentStreamPositionInMs >= 10000;
            }
            view.setEnabled(isEnabledForLive);
        } else {
            // For non-live streams, it's always enabled
            view.setEnabled(true);
        }
    }
}
