/*
 * Carries one rescue record (customer, fault, position, merchant, operator, vehicle and optional
 * photos) and moves it through an Android Parcel and back. A Parcel holds only a sequence of
 * values with no field names, so writeToParcel and CREATOR.createFromParcel must handle every
 * field in the same order and with the same type. Adding, removing or reordering a field means
 * changing both sides together.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class RescueResponse(
    val customerId: String,
    val faultDescription: String,
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val location: String?,
    val merchantAddress: String?,
    val merchantId: String?,
    val merchantName: String?,
    val operationTime: String,
    val operator: String,
    val operatorId: String,
    val state: String,
    val submitTime: String,
    val vehicleId: String,
    val vehicleModel: String,
    val images: List<PhotoImage>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.customerId)
        parcel.writeString(this.faultDescription)
        parcel.writeString(this.id)
        parcel.writeDouble(this.latitude)
        parcel.writeDouble(this.longitude)
        parcel.writeString(this.location)
        parcel.writeString(this.merchantAddress)
        parcel.writeString(this.merchantId)
        parcel.writeString(this.merchantName)
        parcel.writeString(this.operationTime)
        parcel.writeString(this.operator)
        parcel.writeString(this.operatorId)
        parcel.writeString(this.state)
        parcel.writeString(this.submitTime)
        parcel.writeString(this.vehicleId)
        parcel.writeString(this.vehicleModel)
        // Presence flag, then size and each image
        val images = this.images
        // An empty list is written as flag 1 then size 0 and reads back as an empty list, not
        // null; a list of two images becomes 1, 2 and then two image records.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            for (image in images) {
                // Images are written with no class tag, so the reader must rebuild each one with
                // PhotoImage.CREATOR directly.
                image.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RescueResponse> =
            object : Parcelable.Creator<RescueResponse> {
                // The !! on the required strings throws NullPointerException if the parcel holds
                // null at that position, while location and the three merchant fields accept null.
                override fun createFromParcel(source: Parcel) = RescueResponse(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readDouble(),
                    source.readDouble(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        ArrayList<PhotoImage>(size).apply {
                            repeat(size) { add(PhotoImage.CREATOR.createFromParcel(source)!!) }
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<RescueResponse>(size)
            }
    }
}
