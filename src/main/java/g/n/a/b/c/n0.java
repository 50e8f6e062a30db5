/*
 * Rebuilds a MediaMetadata from a safe-parcel: a list of WebImage (id 2), a Bundle (id 3) and an
 * int (id 4). Any other id is skipped, and missing fields stay null or 0. Reading stops at the end
 * position from the object header, and ensureAtEnd rejects a parcel whose fields overrun it.
 */
package g.n.a.b.c;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class n0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        ArrayList images = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits, the same as masking with 65535. For example,
            // header 0x00040004 gives id 4.
            char fieldId = (char) header;
            if (fieldId == 2) {
                images = SafeParcelReader.createTypedList(parcel, header, WebImage.CREATOR);
            } else if (fieldId == 3) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                intValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the images first, then the bundle, then the int.
        return new MediaMetadata(images, bundle, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaMetadata[size];
    }
}
