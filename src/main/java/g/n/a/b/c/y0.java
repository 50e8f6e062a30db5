/*
 * Decodes a TextTrackStyle from a safe-parcel: a float under id 2, ints under ids 3 to 9, 11 and
 * 12, and strings under ids 10 and 13. Fields are read by id in any order and unknown ids are
 * skipped by size. The read is checked to end on the object's boundary, and the constructor
 * receives the values in id order.
 */
package g.n.a.b.c;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.TextTrackStyle;

public final class y0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // An id missing from the parcel leaves its default: 0 for the float and the ints, null for
        // the two strings.
        String stringField10 = null;
        String stringField13 = null;
        int intField12 = 0;
        int intField11 = 0;
        int intField9 = 0;
        int intField8 = 0;
        int intField7 = 0;
        int intField6 = 0;
        int intField5 = 0;
        int intField4 = 0;
        int intField3 = 0;
        float floatField2 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast takes the header's low 16 bits, which are the field id; a header whose
            // low bits are 12 lands in case 12.
            switch ((char)header) {
                case 2: {
                    floatField2 = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case 3: {
                    intField3 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    intField4 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 5: {
                    intField5 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 6: {
                    intField6 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 7: {
                    intField7 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 8: {
                    intField8 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 9: {
                    intField9 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 10: {
                    stringField10 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 11: {
                    intField11 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 12: {
                    intField12 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 13: {
                    stringField13 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                // An unknown id is passed over by its recorded size, so the next header is read
                // from the right position.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // Throws if the read did not finish exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are positional and most are ints, so swapping two of them would compile but
        // attach values to the wrong fields; the id-10 string sits between the values for ids 9
        // and 11.
        return new TextTrackStyle(floatField2, intField3, intField4, intField5, intField6, intField7, intField8,
                intField9, stringField10, intField11, intField12, stringField13);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextTrackStyle[size];
    }
}
