package g.n.a.b.c;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.SessionState;

/**
 * Rebuilds a SessionState from a tagged parcel of two optional fields.
 */
public final class x0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = g.n.a.b.d.k.b.J3(parcel);
        String stringField3 = null;
        MediaLoadRequestData loadRequestData = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Field id is the low 16 bits of the header.
            switch ((char)header) {
                case 2: {
                    loadRequestData = g.n.a.b.d.k.b.k1(parcel, header, MediaLoadRequestData.CREATOR);
                    break;
                }
                case 3: {
                    stringField3 = g.n.a.b.d.k.b.l1(parcel, header);
                    break;
                }
                default: {
                    g.n.a.b.d.k.b.n3(parcel, header);
                }
            }
        }
        g.n.a.b.d.k.b.B1(parcel, end);
        // The string in field 3 goes through g.n.a.b.c.d.a.a before the constructor sees it.
        return new SessionState(loadRequestData, g.n.a.b.c.d.a.a(stringField3));
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionState[size];
    }
}
