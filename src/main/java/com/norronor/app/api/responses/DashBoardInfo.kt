/*
 * Holds one device's dashboard fields (lock state, codes, location, picture, unread count,
 * vehicle) as a Parcelable so it can pass between Android components. writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back positionally in that same
 * order, so the two must always change together.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * 首页设备信息
 *
 */
data class DashBoardInfo(

        /**
         * 电动锁状态
         */
        val electricLockState: String,
        /**
         * 设备编号
         */
        val equipmentCode: String,
        /**
         * 设备状态
         */
        val equipmentState: String,
        /**
         * MAC地址
         */
        val equipmentMac: String?,

        /** 唯一标识符 */
        var deviceId: String?,

        /** 电子锁id*/
        val id: String,

        /** 电子锁所在位置*/
        val address: String?,

        val latitude: Double?,

        val longitude: Double?,

        /** 图片*/
        val picture: String?,

        /**
         * 未读数量
         */
        var unreadCnts: Int,

        /** 车辆品牌 */
        val vehicleBrand: String,

        /** 车型型号*/
        val vehicleModel: String


) : Parcelable {

        /**
         * Returns 0 because none of the written fields is a file descriptor.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Writes every constructor field in declaration order. flags is ignored. Adding, removing
         * or reordering a field requires the same change in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(electricLockState)
                out.writeString(equipmentCode)
                out.writeString(equipmentState)
                out.writeString(equipmentMac)
                out.writeString(deviceId)
                out.writeString(id)
                out.writeString(address)
                // Nullable doubles use a presence marker: 0 alone means null, 1 is followed by the
                // value. For example, latitude 31.2 writes int 1 then 31.2.
                if (latitude == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(latitude)
                }
                if (longitude == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(longitude)
                }
                out.writeString(picture)
                // unreadCnts cannot be null, so it is written without a marker.
                out.writeInt(unreadCnts)
                out.writeString(vehicleBrand)
                out.writeString(vehicleModel)
        }

        companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<DashBoardInfo> {

                        // Reads seven strings, then two marker-guarded doubles, then picture,
                        // unread count, brand and model.
                        override fun createFromParcel(parcel: Parcel): DashBoardInfo {
                                return DashBoardInfo(
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                                        parcel.readString(),
                                        parcel.readInt(),
                                        parcel.readString(),
                                        parcel.readString()
                                )
                        }

                        // Returns a null-filled array of the requested size for unmarshalling
                        // arrays.
                        override fun newArray(size: Int): Array<DashBoardInfo?> {
                                return arrayOfNulls(size)
                        }
                }

        }


}
