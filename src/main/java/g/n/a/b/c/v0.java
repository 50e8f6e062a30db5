/*
 * Decodes a MediaTrack from a safe-parcel by reading the object header, collecting fields 2 to 10
 * by id into locals and skipping any other id. It then checks that the read ended on the object's
 * boundary and calls the MediaTrack constructor. The string under id 10 is passed through
 * g.n.a.b.c.d.a.a rather than handed to the constructor as read.
 */
package g.n.a.b.c;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;

public final class v0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field absent from the parcel keeps its default here: null for the strings and the
        // list, 0 for the numbers.
        String stringField10 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        ArrayList<String> stringListField9 = null;
        long longField2 = 0;
        int intField3 = 0;
        int intField8 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header, which are the field id, choose the case.
            switch ((char)header) {
                case 2: {
                    longField2 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 3: {
                    intField3 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    stringField4 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 5: {
                    stringField5 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 6: {
                    stringField6 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 7: {
                    stringField7 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 8: {
                    intField8 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 9: {
                    // stringListField9 stays null when id 9 never appears.
                    stringListField9 = SafeParcelReader.createStringList(parcel, header);
                    break;
                }
                case 10: {
                    stringField10 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                default: {
                    // Skipping by the field's recorded size keeps the cursor on field boundaries
                    // when an id is unknown.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // Throws if parsing stopped short of end or ran past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The id-10 string is converted by d.a.a before it reaches the constructor, and d.a.a
        // receives null if that id was absent.
        return new MediaTrack(longField2, intField3, stringField4, stringField5, stringField6, stringField7, intField8,
                stringListField9, g.n.a.b.c.d.a.a(stringField10));
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaTrack[size];
    }
}
