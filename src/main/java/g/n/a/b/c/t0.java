package g.n.a.b.c;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;

import g.n.a.b.d.k.b;

/**
 * Builds a MediaQueueItem from a parcel; field 2 is MediaInfo, 3 an int, 4 a flag, 5 to 7 doubles,
 * 8 longs, 9 text.
 */
public final class t0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b.J3(parcel);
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
            switch (65535 & header) {
                case 2:
                    mediaInfo = b.k1(parcel, header, MediaInfo.CREATOR);
                    break;
                case 3:
                    intValue = b.Z2(parcel, header);
                    break;
                case 4:
                    flag = b.V2(parcel, header);
                    break;
                case 5:
                    firstDouble = b.W2(parcel, header);
                    break;
                case 6:
                    secondDouble = b.W2(parcel, header);
                    break;
                case 7:
                    thirdDouble = b.W2(parcel, header);
                    break;
                case 8:
                    longArray = b.i1(parcel, header);
                    break;
                case 9:
                    text = b.l1(parcel, header);
                    break;
                default:
                    b.n3(parcel, header);
                    break;
            }
        }
        b.B1(parcel, end);
        // The three doubles go in field order 5, 6, 7, not in the order the locals are declared.
        return new MediaQueueItem(mediaInfo, intValue, flag, firstDouble, secondDouble, thirdDouble, longArray, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueItem[size];
    }
}
