/*
 * Rebuilds an AdBreakInfo from a safe-parcel by walking its fields up to the object's end position
 * and keeping each known one in a local. A switch on the low 16 bits of each header picks the
 * reader, and ids outside 2 through 8 are skipped. Fields that are absent stay 0, null or false
 * when passed on.
 */
package g.n.a.b.c;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakInfo;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class l_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long firstLong = 0;
        long secondLong = 0;
        String text = null;
        String[] stringArray = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Example: header 0x00080002 masks to 2, so the next eight bytes are read as a long
            // into firstLong.
            switch (65535 & header) {
                case 2:
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    stringArray = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 7:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws ParseException if the last field stopped short of end or ran past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 2 through 8 in sequence.
        return new AdBreakInfo(firstLong, text, secondLong, firstFlag, stringArray, secondFlag, thirdFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdBreakInfo[size];
    }
}
