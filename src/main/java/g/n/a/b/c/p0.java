/*
 * Rebuilds a MediaQueueContainerMetadata from a safe-parcel, reading fields until the end position
 * taken from the object header. Id 2 is an int, 3 a string, 4 a list of MediaMetadata, 5 a list of
 * WebImage and 6 a double, and any other id is skipped. Missing fields keep null or 0, and
 * ensureAtEnd checks the final position.
 */
package g.n.a.b.c;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class p0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        ArrayList metadataList = null;
        ArrayList images = null;
        int intValue = 0;
        double doubleValue = 0.0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast takes the low 16 bits of the header. For example, 0x00080006 gives id
            // 6.
            char fieldId = (char) header;
            // The nested not-equal tests act as a switch. Each id from 2 to 6 lands in its own
            // else branch, and only other ids reach skipUnknownField.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                doubleValue = SafeParcelReader.readDouble(parcel, header);
                            }
                        } else {
                            images = SafeParcelReader.createTypedList(parcel, header, WebImage.CREATOR);
                        }
                    } else {
                        metadataList = SafeParcelReader.createTypedList(parcel, header, MediaMetadata.CREATOR);
                    }
                } else {
                    text = SafeParcelReader.createString(parcel, header);
                }
            } else {
                intValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 2 through 6: int, string, metadata list, image list, double.
        return new MediaQueueContainerMetadata(intValue, text, metadataList, images, doubleValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueContainerMetadata[size];
    }
}
