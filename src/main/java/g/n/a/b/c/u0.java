/*
 * Rebuilds a MediaStatus from a Parcel in the safe-parcel layout: an object header giving where
 * the object ends, followed by fields each tagged with a numeric id. createFromParcel reads those
 * fields in whatever order they arrive and stores each known id, 2 through 22, in its own local.
 * It skips any other id, checks that the cursor stopped exactly at the object's end, and passes
 * all the locals to the MediaStatus constructor in id order. newArray supplies the typed array
 * Parcelable needs for arrays of this type.
 */
package g.n.a.b.c;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakStatus;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLiveSeekableRange;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.VideoInfo;

import java.util.ArrayList;

public final class u0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object header and returns the absolute parcel position
        // where this object's fields end; the loop stops there, so bytes after this object are
        // left for the caller.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every local starts at its type's default, so an id that never appears in the parcel
        // reaches the constructor as 0, false or null, and a parcel with fewer fields still
        // decodes.
        double doubleField5 = 0;
        double doubleField10 = 0;
        long longField3 = 0;
        long longField8 = 0;
        long longField9 = 0;
        MediaInfo mediaInfo = null;
        long[] longArrayField12 = null;
        String stringField15 = null;
        ArrayList queueItems = null;
        AdBreakStatus adBreakStatus = null;
        VideoInfo videoInfo = null;
        MediaLiveSeekableRange liveSeekableRange = null;
        MediaQueueData queueData = null;
        int intField4 = 0;
        int intField6 = 0;
        int intField7 = 0;
        boolean boolField11 = false;
        int intField13 = 0;
        int intField14 = 0;
        int intField16 = 0;
        boolean boolField18 = false;
        while (parcel.dataPosition() < end) {
            // Each field starts with an int header, and the SafeParcelReader calls below use it to
            // find the payload's size.
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits, which are the field id; for example a
            // header of 0x00080003 becomes (char) 3 and lands in case 3.
            switch ((char)header) {
                case 2: {
                    mediaInfo = SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
                    break;
                }
                case 3: {
                    longField3 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 4: {
                    intField4 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 5: {
                    doubleField5 = SafeParcelReader.readDouble(parcel, header);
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
                    longField8 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 9: {
                    longField9 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 10: {
                    doubleField10 = SafeParcelReader.readDouble(parcel, header);
                    break;
                }
                case 11: {
                    boolField11 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 12: {
                    longArrayField12 = SafeParcelReader.createLongArray(parcel, header);
                    break;
                }
                case 13: {
                    intField13 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 14: {
                    intField14 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 15: {
                    stringField15 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 16: {
                    intField16 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 17: {
                    // The list is built element by element with MediaQueueItem.CREATOR; queueItems
                    // stays null, not empty, when id 17 is absent.
                    queueItems = SafeParcelReader.createTypedList(parcel, header, MediaQueueItem.CREATOR);
                    break;
                }
                case 18: {
                    boolField18 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 19: {
                    adBreakStatus = SafeParcelReader.createParcelable(parcel, header, AdBreakStatus.CREATOR);
                    break;
                }
                case 20: {
                    videoInfo = SafeParcelReader.createParcelable(parcel, header, VideoInfo.CREATOR);
                    break;
                }
                case 21: {
                    liveSeekableRange = SafeParcelReader.createParcelable(parcel, header, MediaLiveSeekableRange.CREATOR);
                    break;
                }
                case 22: {
                    queueData = SafeParcelReader.createParcelable(parcel, header, MediaQueueData.CREATOR);
                    break;
                }
                // An id outside 2 to 22 is skipped by its encoded size, so the cursor lands on the
                // next header rather than in the middle of a field.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // ensureAtEnd throws if the cursor is not exactly at end, which catches a field whose
        // reader consumed a different amount than its header declared.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are positional, so this order must match the MediaStatus constructor; swapping
        // two values of the same type, such as longField8 and longField9, would still compile but
        // would mix up the fields.
        return new MediaStatus(mediaInfo, longField3, intField4, doubleField5, intField6, intField7, longField8,
                longField9, doubleField10, boolField11, longArrayField12, intField13, intField14, stringField15,
                intField16, queueItems, boolField18, adBreakStatus, videoInfo, liveSeekableRange, queueData);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is only sized here and its slots start as null.
        return new MediaStatus[size];
    }
}
