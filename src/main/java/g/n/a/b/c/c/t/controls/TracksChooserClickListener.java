/*
 * Shows the track chooser dialog for the host's media client when its view is clicked. It does so
 * only while the client is ready and the host activity is a FragmentActivity. The fixed tag lets a
 * later click find the dialog shown before and drop it.
 */
package g.n.a.b.c.c.t.controls;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.cast.framework.media.TracksChooserDialogFragment;

import lib.services.platform.sdk.cast.session.media.MediaClient;

public final class TracksChooserClickListener implements View.OnClickListener {
    public final MediaWidgetHost host;

    @Override
    public final void onClick(View v) {
        MediaWidgetHost host = this.host;
        MediaClient client = host.getMediaClient();
        // A plain activity has no support fragment manager, so for one the click does nothing.
        if (client != null && client.isReady() && host.activity instanceof FragmentActivity) {
            DialogFragment dialogFragment = new TracksChooserDialogFragment();
            FragmentActivity fragmentActivity = (FragmentActivity) host.activity;
            FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            // replace a chooser that is still showing
            Fragment previous = fragmentActivity.getSupportFragmentManager().findFragmentByTag("TRACKS_CHOOSER_DIALOG_TAG");
            if (previous != null) {
                transaction.remove(previous);
            }
            // show adds the new dialog to the same transaction that removed the old one and
            // commits it, so the swap happens in one step.
            dialogFragment.show(transaction, "TRACKS_CHOOSER_DIALOG_TAG");
        }
    }

    public TracksChooserClickListener(MediaWidgetHost host) {
        this.host = host;
    }
}
