/*
 * Holds a rescue request's description, optional coordinates, location text and optional image
 * list, and writes them to a Parcel and reads them back. The nullable doubles and the nullable
 * list each get a leading int flag: 0 means absent, and 1 means present and is followed by the
 * value. createFromParcel checks each flag before it reads the value, in the same order as the
 * writes.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class VehicleRescueRequest(
    var faultDescription: String?,
    var longitude: Double?,
    var latitude: Double?,
    var location: String?,
    val images: List<PhotoImage>?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleRescueRequest> = object : Parcelable.Creator<VehicleRescueRequest> {
            override fun createFromParcel(parcel: Parcel): VehicleRescueRequest {
                val faultDescription = parcel.readString()
                // When the flag is 0, no double follows. readDouble is skipped in that case so
                // that the later fields stay aligned.
                val longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
                val latitude = if (parcel.readInt() == 0) null else parcel.readDouble()
                val location = parcel.readString()
                // A leading 0 marks a null list
                var images: ArrayList<PhotoImage>? = null
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    val list = ArrayList<PhotoImage>(count)
                    repeat(count) {
                        // Each PhotoImage takes its own bytes from the parcel in turn, so this
                        // loop relies on its CREATOR reading exactly what its writeToParcel wrote.
                        list.add(PhotoImage.CREATOR.createFromParcel(parcel)!!)
                    }
                    images = list
                }
                return VehicleRescueRequest(
                    faultDescription = faultDescription,
                    longitude = longitude,
                    latitude = latitude,
                    location = location,
                    images = images)
            }

            override fun newArray(size: Int): Array<VehicleRescueRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(faultDescription)
        if (longitude == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // The !! is needed because longitude is a mutable property, so the null check above
            // does not smart-cast it. The same holds for latitude below.
            out.writeDouble(longitude!!)
        }
        if (latitude == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(latitude!!)
        }
        out.writeString(location)
        // It is copied to a local so the null check smart-casts it, and the same list reference
        // supplies both the size and the elements.
        val images = this.images
        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, three images write 1, 3 and then the three images, while a null list
            // writes only 0.
            out.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(out, flags)
            }
        }
    }
}
