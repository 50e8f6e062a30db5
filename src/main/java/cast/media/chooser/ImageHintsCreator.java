/*
 * Rebuilds an ImageHints from a parcel written as a header-delimited object. Each field starts
 * with a header int, and the loop reads headers until it reaches the object's end position. Fields
 * 2, 3 and 4 are read as ints and any other id is skipped. The three values are then passed to the
 * ImageHints constructor.
 */
package cast.media.chooser;

import android.os.Parcel;
import android.os.Parcelable;

import app.play.services.sdk.common.util.Util;

import com.google.android.gms.cast.framework.media.ImageHints;

public final class ImageHintsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ImageHints imageHints;
        // end is the parcel position where this object's fields stop.
        int end = Util.validateObjectHeader(parcel);
        // A field that is absent from the parcel keeps the value 0.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char c = (char) readInt;
            if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        Util.skipUnknownField(parcel, readInt);
                    } else {
                        i2 = Util.readInt(parcel, readInt);
                    }
                } else {
                    i = Util.readInt(parcel, readInt);
                }
            } else {
                i3 = Util.readInt(parcel, readInt);
            }
        }
        Util.ensureAtEnd(parcel, end);
        // The constructor gets field 2, then field 3, then field 4, so the argument order (i3, i,
        // i2) does not follow the variable names.
        imageHints = new ImageHints(i3, i, i2);
        return imageHints;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ImageHints[i];
    }
}
