/*
 * Applies the track choices when a button of the tracks chooser dialog is clicked. It collects the
 * selected track ids from the two adapters and adds any currently active ids that neither list
 * offers. It then sorts the ids and enqueues a SetActiveTracksRequest on the fragment's media
 * client. Nothing is sent if the fragment is not ready or there is no media session, and the
 * dialog is closed after every path through these checks.
 */
package cast.media.chooser;

import android.content.DialogInterface;

import app.play.services.sdk.common.util.Util;

import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.media.TracksChooserDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class TracksChooserClickListener implements DialogInterface.OnClickListener {
    public final TrackListAdapter audioAdapter;
    public final TracksChooserDialogFragment fragment;
    public final TrackListAdapter textAdapter;

    public TracksChooserClickListener(TracksChooserDialogFragment tracksChooserDialogFragment, TrackListAdapter trackListAdapter, TrackListAdapter trackListAdapter2) {
        this.fragment = tracksChooserDialogFragment;
        this.audioAdapter = trackListAdapter;
        this.textAdapter = trackListAdapter2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TracksChooserDialogFragment tracksChooserDialogFragment = this.fragment;
        TrackListAdapter trackListAdapter = this.audioAdapter;
        TrackListAdapter trackListAdapter2 = this.textAdapter;
        // If the fragment is not ready, the request step is skipped and only the dialog is closed.
        if (tracksChooserDialogFragment.ready) {
            RemoteMediaClient remoteMediaClient = tracksChooserDialogFragment.remoteMediaClient;
            Util.checkNotNull(remoteMediaClient);
            if (remoteMediaClient.hasMediaSession()) {
                ArrayList arrayList = new ArrayList();
                MediaTrack selectedTrack = trackListAdapter.getSelectedTrack();
                // An id of -1 from the first adapter is left out, while the second adapter's
                // selection is added whatever its id.
                if (selectedTrack != null && selectedTrack.getId() != -1) {
                    arrayList.add(Long.valueOf(selectedTrack.getId()));
                }
                MediaTrack selectedTrack2 = trackListAdapter2.getSelectedTrack();
                if (selectedTrack2 != null) {
                    arrayList.add(Long.valueOf(selectedTrack2.getId()));
                }
                long[] activeIds = tracksChooserDialogFragment.activeTrackIds;
                // With no active ids, only the two selections are sent.
                if (activeIds != null && activeIds.length > 0) {
                    // keep active tracks that are not offered in either list
                    HashSet hashSet = new HashSet();
                    // Collects the ids of every track shown in either list. Active ids outside
                    // this set could not be chosen in the dialog, so they are carried over.
                    for (MediaTrack mediaTrack : (List<MediaTrack>) tracksChooserDialogFragment.primaryTracks) {
                        hashSet.add(Long.valueOf(mediaTrack.getId()));
                    }
                    for (MediaTrack mediaTrack2 : (List<MediaTrack>) tracksChooserDialogFragment.secondaryTracks) {
                        hashSet.add(Long.valueOf(mediaTrack2.getId()));
                    }
                    // For example, if the lists offer 1 and 2 and the active ids are {2, 5}, then
                    // 5 is kept, and 2 stays only if it is selected again.
                    for (long activeId : activeIds) {
                        Long valueOf = Long.valueOf(activeId);
                        if (!hashSet.contains(valueOf)) {
                            arrayList.add(valueOf);
                        }
                    }
                }
                long[] trackIds = new long[arrayList.size()];
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    trackIds[i2] = ((Long) arrayList.get(i2)).longValue();
                }
                // Ids are sent in ascending order; for example, [5, 1] becomes [1, 5].
                Arrays.sort(trackIds);
                Util.checkMainThread("Must be called from the main thread.");
                if (!remoteMediaClient.isReadyForRequests()) {
                    // If the client cannot take requests, a failed result with code 17 is built
                    // and then discarded, so no request is sent.
                    RemoteMediaClient.failedResult(17, null);
                } else {
                    RemoteMediaClient.enqueue(new SetActiveTracksRequest(remoteMediaClient, trackIds));
                }
            }
        }
        // Reached after the request is enqueued and also after any of the skip paths above.
        tracksChooserDialogFragment.closeDialog();
    }
}
