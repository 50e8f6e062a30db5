/*
 * Decodes a VastAdsRequest from a safe-parcel that holds two strings, under ids 2 and 3, in either
 * order.
 */
package g.n.a.b.c;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.VastAdsRequest;

public final class z0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Either string stays null when its id does not appear.
        String stringField3 = null;
        String stringField2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                case 2: {
                    stringField2 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    stringField3 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                default: {
                    // Any other id is skipped by its size, so the cursor stays on field
                    // boundaries.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // Throws if the read did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The id-2 string is passed first, even though its local is declared second.
        return new VastAdsRequest(stringField2, stringField3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VastAdsRequest[size];
    }
}
