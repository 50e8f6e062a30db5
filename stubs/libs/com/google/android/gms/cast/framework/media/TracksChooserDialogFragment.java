package com.google.android.gms.cast.framework.media;

import cast.media.chooser.RemoteMediaClient;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class TracksChooserDialogFragment extends androidx.fragment.app.DialogFragment {
    public long[] activeTrackIds;
    public Object primaryTracks;
    public boolean ready;
    public RemoteMediaClient remoteMediaClient;
    public Object secondaryTracks;
    public void closeDialog() {}
}
