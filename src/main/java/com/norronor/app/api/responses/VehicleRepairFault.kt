/*
 * Carries a fault description with two photo lists and writes them to a Parcel and reads them
 * back. Each list is written as a count followed by its elements. createFromParcel reads the count
 * first, sizes the list from it and loops that many times. PhotoImage entries are written inline
 * by their own writeToParcel and read back by their CREATOR, while Photo entries go through
 * writeParcelable and readParcelable.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.huantansheng.easyphotos.models.album.entity.Photo

data class VehicleRepairFault(
    var faultDescription: String?,
    val images: ArrayList<PhotoImage>,
    val photos: ArrayList<Photo>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleRepairFault> = object : Parcelable.Creator<VehicleRepairFault> {
            override fun createFromParcel(parcel: Parcel): VehicleRepairFault {
                val faultDescription = parcel.readString()
                val imageCount = parcel.readInt()
                val images = ArrayList<PhotoImage>(imageCount)
                repeat(imageCount) {
                    // The !! turns a null result from PhotoImage's creator into an immediate
                    // exception instead of a null entry in the list.
                    images.add(PhotoImage.CREATOR.createFromParcel(parcel)!!)
                }
                val photoCount = parcel.readInt()
                val photos = ArrayList<Photo?>(photoCount)
                repeat(photoCount) {
                    // The class loader of this class is passed so that readParcelable can resolve
                    // the Photo class when it unmarshals the entry.
                    photos.add(parcel.readParcelable<Photo>(VehicleRepairFault::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                return VehicleRepairFault(
                    faultDescription = faultDescription,
                    images = images,
                    photos = photos as ArrayList<Photo>)
            }

            override fun newArray(size: Int): Array<VehicleRepairFault?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(faultDescription)
        out.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(out, flags)
        }
        // The count must come before the elements, because the reader uses it to know how many
        // entries to read.
        out.writeInt(photos.size)
        for (photo in photos) {
            out.writeParcelable(photo, flags)
        }
    }
}
