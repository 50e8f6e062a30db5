package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * initials is the first letter the brand filter groups by. Also Serializable, as the filter
 * dialog puts the brand list into its arguments with putSerializable.
 */
data class Brand(
    val id: String,
    val name: String?,
    val initials: String?
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Read back in this order by createFromParcel.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(initials)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand {
            // id comes first and is never written null, so !! holds for parcels written by
            // writeToParcel.
            return Brand(parcel.readString()!!, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }
}
