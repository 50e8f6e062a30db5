/*
 * Holds a track row's text view and radio button so recycled rows skip view lookups;
 * TrackListAdapter keeps it as the row view's tag.
 */
package cast.media.chooser;

import android.widget.RadioButton;
import android.widget.TextView;

public final class TrackViewHolder {
    public final RadioButton radioButton;
    public final TextView textView;

    public TrackViewHolder(TextView textView, RadioButton radioButton) {
        this.textView = textView;
        this.radioButton = radioButton;
    }
}
