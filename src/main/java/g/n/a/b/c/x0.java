/*
 * Decodes a SessionState from a safe-parcel that holds a MediaLoadRequestData under id 2 and a
 * string under id 3, and skips any other id by its size.
 */
package g.n.a.b.c;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.SessionState;

public final class x0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringField3 = null;
        MediaLoadRequestData loadRequestData = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, the field id, so only ids 2 and 3 are
            // read here.
            switch ((char)header) {
                case 2: {
                    loadRequestData = SafeParcelReader.createParcelable(parcel, header, MediaLoadRequestData.CREATOR);
                    break;
                }
                case 3: {
                    stringField3 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // Throws if the read did not end exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The id-3 string is converted by d.a.a before it reaches the constructor; either argument
        // is null when its id was absent.
        return new SessionState(loadRequestData, g.n.a.b.c.d.a.a(stringField3));
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionState[size];
    }
}
