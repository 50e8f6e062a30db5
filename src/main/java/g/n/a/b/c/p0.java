package g.n.a.b.c;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

import g.n.a.b.d.k.b;

/**
 * Builds a MediaQueueContainerMetadata from a parcel; field 2 is an int, 3 a string, 4 a
 * MediaMetadata list, 5 images, 6 a double.
 */
public final class p0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b.J3(parcel);
        String text = null;
        ArrayList metadataList = null;
        ArrayList images = null;
        int intValue = 0;
        double doubleValue = 0.0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            // Nested checks act as a switch on the field id; ids outside 2 to 6 are skipped.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                b.n3(parcel, header);
                            } else {
                                doubleValue = b.W2(parcel, header);
                            }
                        } else {
                            images = b.q1(parcel, header, WebImage.CREATOR);
                        }
                    } else {
                        metadataList = b.q1(parcel, header, MediaMetadata.CREATOR);
                    }
                } else {
                    text = b.l1(parcel, header);
                }
            } else {
                intValue = b.Z2(parcel, header);
            }
        }
        b.B1(parcel, end);
        // Constructor order differs from field id order, so reorder carefully when fields change.
        return new MediaQueueContainerMetadata(intValue, text, metadataList, images, doubleValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueContainerMetadata[size];
    }
}
