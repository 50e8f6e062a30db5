package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class DeviceParamBody(
    val id: String,
    val name: String?,
    val cover: String?,
    val typeCode: String,
    val params: List<VehicleParamInfo>?,

    ) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(name)
        writeString(cover)
        writeString(typeCode)
        // A lone 0 means null. Otherwise the parcel holds 1, the size, then each VehicleParamInfo
        // in its own format, so an empty list stays distinct from null.
        if (params == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Size followed by the items, without per-item null markers
            writeInt(params.size)
            for (item in params) {
                item.writeToParcel(this, flags)
            }
        }
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceParamBody> = object : Parcelable.Creator<DeviceParamBody> {
            // Fields must be read in the same order writeToParcel wrote them. The !! on id and
            // typeCode throws if either was written as null.
            override fun createFromParcel(parcel: Parcel): DeviceParamBody = DeviceParamBody(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<VehicleParamInfo>(size)
                    repeat(size) { list.add(VehicleParamInfo.CREATOR.createFromParcel(parcel)) }
                    list
                }
            )

            override fun newArray(size: Int): Array<DeviceParamBody?> = arrayOfNulls(size)
        }
    }
}
