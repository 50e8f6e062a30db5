/*
 * Rebuilds a MediaLoadRequestData from a safe-parcel. The object header gives the end position,
 * and the loop reads one int header per field, whose low 16 bits pick where the value goes. Ids
 * that are not recognized are skipped, so they do not stop the read. After the loop, ensureAtEnd
 * checks that reading stopped at the end position, and the locals go into the constructor. Any
 * field that is absent keeps null, 0 or 0.0.
 */
package g.n.a.b.c;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class l0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the position just past this object, and no field may be read beyond it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        MediaInfo mediaInfo = null;
        MediaQueueData mediaQueueData = null;
        Boolean optionalFlag = null;
        double doubleValue = 0.0;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        long[] longArray = null;
        String fourthString = null;
        String fifthString = null;
        long firstLong = 0;
        long secondLong = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Example: header 0x00040004 gives field id 4, while its high half holds the size that
            // readSize returns.
            int fieldId = 65535 & header;
            if (fieldId == 2) {
                mediaInfo = SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
            } else if (fieldId == 3) {
                mediaQueueData = SafeParcelReader.createParcelable(parcel, header, MediaQueueData.CREATOR);
            } else if (fieldId == 4) {
                // Field 4 is read by hand to keep a three-state Boolean. Size 0 leaves it null,
                // size 4 reads one int where any non-zero value is true, and any other size throws
                // ParseException.
                int size = SafeParcelReader.readSize(parcel, header);
                if (size == 0) {
                    optionalFlag = null;
                } else {
                    if (size != 4) throw new SafeParcelReader.ParseException("Expected size 4 got " + size, parcel);
                    optionalFlag = Boolean.valueOf(parcel.readInt() != 0);
                }
            } else if (fieldId == 5) {
                firstLong = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId == 6) {
                doubleValue = SafeParcelReader.readDouble(parcel, header);
            } else if (fieldId == 7) {
                longArray = SafeParcelReader.createLongArray(parcel, header);
            } else if (fieldId == 8) {
                firstString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 9) {
                secondString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 10) {
                thirdString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 11) {
                fourthString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 12) {
                fifthString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 13) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondLong = SafeParcelReader.readLong(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order is not field-id order: firstLong (id 5) comes after optionalFlag (id 4)
        // and doubleValue (id 6), and secondLong (id 13) comes last.
        return new MediaLoadRequestData(mediaInfo, mediaQueueData, optionalFlag, firstLong, doubleValue, longArray, firstString, secondString, thirdString, fourthString, fifthString, secondLong);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaLoadRequestData[size];
    }
}
