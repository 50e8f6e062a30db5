/*
 * Sets a TextView from media metadata. When a() finds current metadata, it shows the string of the
 * first configured key the metadata contains, or empty text if no key matches.
 */
package app.cast.internal;

import com.google.android.gms.common.internal.Preconditions;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.List;

public final class TitleTextUpdater extends g.n.a.b.c.c.t.f.a {
    /**
     * Filled from the constructor list, and its order is the lookup priority. For example, keys
     * [A, B] with only B present shows B's string.
     */
    public final List keys = new ArrayList<>();
    public final TextView textView;

    @Override
    public final void a() {
        g.n.a.b.c.c.t.d_2 remoteMediaClient = a;
        if (remoteMediaClient != null && remoteMediaClient.j()) {
            MediaStatus mediaStatus = remoteMediaClient.g();
            Preconditions.checkNotNull(mediaStatus);
            MediaInfo mediaInfo = mediaStatus.getMediaInfo();
            // Missing media info or metadata leaves the text as it was, whereas no matching key
            // clears it.
            if (mediaInfo == null) {
                return;
            }
            MediaMetadata metadata = mediaInfo.getMetadata();
            if (metadata == null) {
                return;
            }
            // The first key present in the metadata supplies the text.
            for (String str : (List<String>) this.keys) {
                if (metadata.containsKey(str)) {
                    this.textView.setText(metadata.getString(str));
                    return;
                }
            }
            this.textView.setText("");
        }
    }

    public TitleTextUpdater(TextView textView, List list) {
        this.textView = textView;
        this.keys.addAll(list);
    }
}
