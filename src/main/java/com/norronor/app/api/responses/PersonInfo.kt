/*
 * Holds one person's profile and lets Android pass it between components inside a Parcel.
 * writeToParcel writes the ten fields in declaration order, and CREATOR.createFromParcel reads
 * them back in exactly that order, so any added, removed or reordered field must change both lists
 * together. The two booleans travel as ints.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class PersonInfo(
        val avatar: String?,
        val city: String?,
        val cityCode: String?,
        val driverLicense: Boolean,
        val introduce: String?,
        val nickName: String?,
        val province: String?,
        val provinceCode: String?,
        val realAuth: Boolean,
        val sex: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PersonInfo> {
        /**
         * Each read must line up with the matching write below; a string written as null comes
         * back as null and fits the nullable fields directly.
         */
        override fun createFromParcel(parcel: Parcel): PersonInfo {
            return PersonInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() !=0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() !=0,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonInfo?> {
            // The platform fills this array itself, so it starts as size nulls, e.g. size 3 gives
            // [null, null, null].
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(avatar)
            writeString(city)
            writeString(cityCode)
            // True is written as 1 and false as 0, and the reader treats any nonzero int as true.
            writeInt(if (driverLicense) 1 else 0)
            writeString(introduce)
            writeString(nickName)
            writeString(province)
            writeString(provinceCode)
            writeInt(if (realAuth) 1 else 0)
            writeString(sex)
        }
    }
}
