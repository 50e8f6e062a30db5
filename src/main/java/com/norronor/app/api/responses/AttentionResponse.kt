/*
 * Holds one person entry with profile, position and follow state, flattened into a Parcel field by
 * field and rebuilt by CREATOR in the same order; followed and distance are var, so callers may
 * change them after creation.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class AttentionResponse(
    val avatar: String
    , val customerId: String
    , var followed: Boolean
    , val latitude: Double
    , val longitude: Double
    , val nickName: String
    , val introduce: String?
    , val realAuth: Boolean
    , val sex: String
    , var distance:Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatar)
        out.writeString(customerId)
        // Booleans go in as ints, 1 for true and 0 for false, and createFromParcel maps any
        // nonzero value back to true.
        out.writeInt(if (followed) 1 else 0)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(nickName)
        // introduce is the only nullable field, so its readString result is passed on without !!,
        // and a null written here comes back as null.
        out.writeString(introduce)
        out.writeInt(if (realAuth) 1 else 0)
        out.writeString(sex)
        out.writeDouble(distance)

    }

    companion object CREATOR : Parcelable.Creator<AttentionResponse> {
        override fun createFromParcel(parcel: Parcel): AttentionResponse {
            return AttentionResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt()!=0,
                parcel.readString()!!,
                parcel.readDouble())
        }

        override fun newArray(size: Int): Array<AttentionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
