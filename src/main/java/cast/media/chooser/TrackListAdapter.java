/*
 * List adapter for a track chooser dialog that shows MediaTrack rows with a radio button and keeps
 * one selected position. Rows reuse views through a TrackViewHolder stored as the row view's tag.
 * Each radio button's tag holds its row position, which onClick reads back to change the selection
 * and redraw the list. When a track has no name, the label falls back to a closed-captions string,
 * the language's display name or a numbered default.
 */
package cast.media.chooser;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.play.services.sdk.cast.framework.Ids;
import app.play.services.sdk.cast.framework.Layouts;
import app.play.services.sdk.cast.framework.Strings;
import app.play.services.sdk.common.util.Util;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TrackListAdapter extends ArrayAdapter implements View.OnClickListener {
    public final Context context;
    /**
     * Index into the list; any value outside 0 to count minus 1, such as -1, means nothing is
     * selected.
     */
    public int selectedPosition;

    public TrackListAdapter(Context context, List list, int i) {
        // A null list is replaced by an empty ArrayList, so the adapter still has a list to work
        // with.
        super(context, Layouts.cast_tracks_chooser_dialog_row_layout, list == null ? new ArrayList() : list);
        this.context = context;
        this.selectedPosition = i;
    }

    @Nullable
    public final MediaTrack getSelectedTrack() {
        int i = this.selectedPosition;
        // An out-of-range selection, including the case of an empty list, returns null instead of
        // throwing.
        if (i < 0 || i >= getCount()) {
            return null;
        }
        return (MediaTrack) getItem(this.selectedPosition);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, @Nullable View view, ViewGroup viewGroup) {
        TrackViewHolder trackViewHolder;
        // When there is no recycled view, the holder is created once and stored in the tag. The
        // else branch expects every recycled view to carry that tag.
        if (view == null) {
            Context context = this.context;
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
            Util.checkNotNull(layoutInflater);
            view = layoutInflater.inflate(Layouts.cast_tracks_chooser_dialog_row_layout, viewGroup, false);
            trackViewHolder = new TrackViewHolder((TextView) view.findViewById(Ids.text), (RadioButton) view.findViewById(Ids.radio));
            view.setTag(trackViewHolder);
        } else {
            Object tag = view.getTag();
            Util.checkNotNull(tag);
            trackViewHolder = (TrackViewHolder) tag;
        }
        // Set on every bind because a recycled view may last have shown a different position.
        trackViewHolder.radioButton.setTag(Integer.valueOf(i));
        trackViewHolder.radioButton.setChecked(this.selectedPosition == i);
        // The whole row is the click target, and onClick relies on its tag being the holder.
        view.setOnClickListener(this);
        Object item = getItem(i);
        Util.checkNotNull(item);
        MediaTrack mediaTrack = (MediaTrack) item;
        String name = mediaTrack.getName();
        Locale languageLocale = mediaTrack.getLanguageLocale();
        // Fallback order: subtype 2 gets the closed-captions string, then the locale's display
        // language, then a 1-based number. For example, unnamed row 0 with no locale shows the
        // default name with 1.
        if (TextUtils.isEmpty(name)) {
            if (mediaTrack.getSubtype() == 2) {
                name = this.context.getString(Strings.cast_tracks_chooser_dialog_closed_captions);
            } else if (languageLocale != null) {
                name = languageLocale.getDisplayLanguage();
                // A locale whose display language is empty also falls back to the numbered name.
                if (TextUtils.isEmpty(name)) {
                    name = this.context.getString(Strings.cast_tracks_chooser_dialog_default_track_name, Integer.valueOf(i + 1));
                }
            } else {
                name = this.context.getString(Strings.cast_tracks_chooser_dialog_default_track_name, Integer.valueOf(i + 1));
            }
        }
        trackViewHolder.textView.setText(name);
        return view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object tag = view.getTag();
        Util.checkNotNull(tag);
        Object tag2 = ((TrackViewHolder) tag).radioButton.getTag();
        Util.checkNotNull(tag2);
        // The position comes from the radio button's tag set in getView, not from the clicked
        // row's index.
        this.selectedPosition = ((Integer) tag2).intValue();
        // Redraws the rows so that only the newly selected position's button shows as checked.
        notifyDataSetChanged();
    }
}
