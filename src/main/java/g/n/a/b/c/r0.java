/*
 * Rebuilds a MediaQueueData from a safe-parcel. The object header gives the end position. The loop
 * reads one int header per field, switches on its low 16 bits and stores the value in a local,
 * skipping ids outside 2 through 11. There are ten possible fields: three strings, three ints, a
 * MediaQueueContainerMetadata, a list of MediaQueueItem, a long and a boolean. Fields that are
 * absent stay null, 0 or false.
 */
package g.n.a.b.c;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class r0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        MediaQueueContainerMetadata mediaQueueContainerMetadata = null;
        ArrayList items = null;
        long longValue = 0;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        boolean flag = false;
        // A field id that appears twice is read twice, and the later value wins, because each case
        // only overwrites its local.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Example: header 0xFFFF0008 has low half 8, so the MediaQueueItem list is read. A
            // high half of 0xFFFF tells the reader that the size follows as a separate int.
            switch (65535 & header) {
                case 2:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    mediaQueueContainerMetadata = SafeParcelReader.createParcelable(parcel, header, MediaQueueContainerMetadata.CREATOR);
                    break;
                case 7:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    items = SafeParcelReader.createTypedList(parcel, header, MediaQueueItem.CREATOR);
                    break;
                case 9:
                    thirdInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 11:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws ParseException if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 2 through 11 in sequence.
        return new MediaQueueData(firstString, secondString, firstInt, thirdString, mediaQueueContainerMetadata, secondInt, items, thirdInt, longValue, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueData[size];
    }
}
