/*
 * Holds one device's dashboard data so Android can pass it between components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in exactly that order, so the two must change together. The nullable doubles and the
 * function list are each preceded by an int flag (0 for null, 1 for present), while nullable
 * strings use writeString's own null handling.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class DeviceDashboard(
    val id: String,
    val deviceCode: String,
    val deviceModel: String,
    val deviceState: String?,
    val electricLockState: String?,
    val equipmentState: String?,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
    val name: String?,
    val picture: String?,
    val productCode: String,
    val typeCode: String,
    val dataGroupCode: String?,
    val hasChild: Boolean,
    val funcList: List<ProductDevice>?,
    val wifiIp: String?,
    val wifiPort: String?,
    val bluetoothNamePrefix: String?,
    val bluetoothServiceUuid: String?,
    val bluetoothNotifyUuid: String?,
    val bluetoothWriteUuid: String?,
    val bluetoothCharacteristic: String?,
    val screenProtocolDataFormat: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(deviceCode)
        writeString(deviceModel)
        writeString(deviceState)
        writeString(electricLockState)
        writeString(equipmentState)
        writeString(address)
        // Parcel.writeDouble has no null form, so a flag comes first: a null latitude writes only
        // 0, while 59.9 writes 1 then 59.9, and the reader skips readDouble when it sees 0.
        if (latitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(latitude)
        }
        if (longitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(longitude)
        }
        writeString(name)
        writeString(picture)
        writeString(productCode)
        writeString(typeCode)
        writeString(dataGroupCode)
        // Stored as an int; the reader treats any nonzero value as true.
        writeInt(if (hasChild) 1 else 0)
        // A lone 0 means null; otherwise the parcel holds 1, the size and the items, so an empty
        // list (1, 0) stays distinct from null.
        if (funcList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Size followed by the items, without per-item null markers
            writeInt(funcList.size)
            for (item in funcList) {
                // Each item writes its fields inline into this parcel, so the reader must call
                // ProductDevice.CREATOR at this exact position.
                item.writeToParcel(this, flags)
            }
        }
        writeString(wifiIp)
        writeString(wifiPort)
        writeString(bluetoothNamePrefix)
        writeString(bluetoothServiceUuid)
        writeString(bluetoothNotifyUuid)
        writeString(bluetoothWriteUuid)
        writeString(bluetoothCharacteristic)
        writeString(screenProtocolDataFormat)
        // Makes the with block, and so writeToParcel, return Unit.
        Unit
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceDashboard> = object : Parcelable.Creator<DeviceDashboard> {
            // The arguments are positional and follow the writer's order; readString()!! throws
            // NullPointerException if a required field such as id was written as null.
            override fun createFromParcel(parcel: Parcel): DeviceDashboard = DeviceDashboard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    // The size is read only after the flag is 1. For example, 1, 2 and two items
                    // produce a two-element list.
                    val size = parcel.readInt()
                    val list = ArrayList<ProductDevice>(size)
                    repeat(size) { list.add(ProductDevice.CREATOR.createFromParcel(parcel)!!) }
                    list
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<DeviceDashboard?> = arrayOfNulls(size)
        }
    }
}
