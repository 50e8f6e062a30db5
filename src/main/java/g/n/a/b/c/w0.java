/*
 * Decodes an ApplicationMetadata from a safe-parcel. Fields 2 through 9 are read by id, in any
 * order, into locals, and other ids are skipped by size. The cursor is then checked against the
 * object's end, and the eight values go to the constructor in id order.
 */
package g.n.a.b.c;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

public final class w0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringField2 = null;
        String stringField3 = null;
        // A raw list of images decoded with WebImage.CREATOR, which stays null if id 4 is absent.
        ArrayList images = null;
        ArrayList<String> stringListField5 = null;
        String stringField6 = null;
        Uri uri = null;
        String stringField8 = null;
        String stringField9 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Switching on the low 16 bits of the header selects the field id.
            switch ((char)header) {
                case 2: {
                    stringField2 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    stringField3 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 4: {
                    images = SafeParcelReader.createTypedList(parcel, header, WebImage.CREATOR);
                    break;
                }
                case 5: {
                    stringListField5 = SafeParcelReader.createStringList(parcel, header);
                    break;
                }
                case 6: {
                    stringField6 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 7: {
                    // The Uri is stored as its own nested Parcelable and is rebuilt with the
                    // platform's Uri.CREATOR.
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                }
                case 8: {
                    stringField8 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 9: {
                    stringField9 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                // Skipping unknown ids by their size keeps later fields aligned.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // Throws if the cursor is not exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ApplicationMetadata(stringField2, stringField3, images, stringListField5, stringField6, uri,
                stringField8, stringField9);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ApplicationMetadata[size];
    }
}
