/*
 * Models a vehicle record and lets Android pass it between components as a Parcel. writeToParcel
 * writes nine strings and then the mileage double, and createFromParcel reads them back in that
 * same order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class VehicleInfo(
    val id: String,
    val engineNumber: String,
    val equipmentCode: String?, // 可能为空，使用可空类型
    val invoiceDate: String,
    val picture: String,
    val vehicleBrand: String,
    val vehicleColor: String,
    val vehicleModel: String,
    val vinCode: String,
    val mileage: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(engineNumber)
        // writeString accepts null and readString returns it, so equipmentCode is the only field
        // read back without !!.
        parcel.writeString(equipmentCode)
        parcel.writeString(invoiceDate)
        parcel.writeString(picture)
        parcel.writeString(vehicleBrand)
        parcel.writeString(vehicleColor)
        parcel.writeString(vehicleModel)
        parcel.writeString(vinCode)
        parcel.writeDouble(mileage)
    }

    /**
     * Zero declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VehicleInfo> {
        /**
         * The reads must follow the write order exactly. A reordered field shifts every later
         * value, and a null read for a non-null string throws at !!.
         */
        override fun createFromParcel(parcel: Parcel): VehicleInfo {
            return VehicleInfo(
                parcel.readString()!!,           // id
                parcel.readString()!!,           // engineNumber
                parcel.readString(),             // equipmentCode (nullable)
                parcel.readString()!!,           // invoiceDate
                parcel.readString()!!,           // picture
                parcel.readString()!!,           // vehicleBrand
                parcel.readString()!!,           // vehicleColor
                parcel.readString()!!,           // vehicleModel
                parcel.readString()!!,           // vinCode
                parcel.readDouble()              // mileage
            )
        }

        override fun newArray(size: Int): Array<VehicleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
