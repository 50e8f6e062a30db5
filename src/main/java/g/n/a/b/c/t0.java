/*
 * Rebuilds a MediaQueueItem from a safe-parcel: a MediaInfo (id 2), an int (3), a boolean (4),
 * three doubles (5 to 7), a long array (8) and a string (9). The loop runs until the end position
 * from the object header and skips other ids. ensureAtEnd rejects a read that stops anywhere else.
 * Fields that are not present stay null, 0 or false.
 */
package g.n.a.b.c;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class t0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The double locals are declared out of order, but firstDouble always holds id 5,
        // secondDouble id 6 and thirdDouble id 7.
        double thirdDouble = 0.0;
        boolean flag = false;
        int intValue = 0;
        double secondDouble = 0.0;
        MediaInfo mediaInfo = null;
        String text = null;
        long[] longArray = null;
        double firstDouble = 0.0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Example: header 0x00080005 masks to 5, so eight bytes are read as firstDouble.
            switch (65535 & header) {
                case 2:
                    mediaInfo = SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
                    break;
                case 3:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    firstDouble = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 6:
                    secondDouble = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 7:
                    thirdDouble = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 8:
                    longArray = SafeParcelReader.createLongArray(parcel, header);
                    break;
                case 9:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 2 through 9, with the doubles passed in id order 5, 6, 7.
        return new MediaQueueItem(mediaInfo, intValue, flag, firstDouble, secondDouble, thirdDouble, longArray, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueItem[size];
    }
}
