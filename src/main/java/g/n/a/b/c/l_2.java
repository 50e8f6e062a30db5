package g.n.a.b.c;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakInfo;

import g.n.a.b.d.k.b;

/**
 * Builds an AdBreakInfo from a parcel; fields may come in any order and absent ones keep the
 * defaults set above.
 */
public final class l_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b.J3(parcel);
        long firstLong = 0;
        long secondLong = 0;
        String text = null;
        String[] stringArray = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 2:
                    firstLong = b.a3(parcel, header);
                    break;
                case 3:
                    text = b.l1(parcel, header);
                    break;
                case 4:
                    secondLong = b.a3(parcel, header);
                    break;
                case 5:
                    firstFlag = b.V2(parcel, header);
                    break;
                case 6:
                    stringArray = b.m1(parcel, header);
                    break;
                case 7:
                    secondFlag = b.V2(parcel, header);
                    break;
                case 8:
                    thirdFlag = b.V2(parcel, header);
                    break;
                // Unknown field ids are skipped by their declared size, so newer writers with
                // extra fields still parse.
                default:
                    b.n3(parcel, header);
                    break;
            }
        }
        b.B1(parcel, end);
        // Constructor order differs from field id order: text (field 3) goes between the two
        // longs.
        return new AdBreakInfo(firstLong, text, secondLong, firstFlag, stringArray, secondFlag, thirdFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdBreakInfo[size];
    }
}
