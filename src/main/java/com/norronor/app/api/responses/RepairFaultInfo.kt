/*
 * Writes a fault description and its uploaded files to a Parcel as the string, a count and then
 * each PhotoImage inline, and reads them back in that order. Files carries no null marker, so the
 * list must be non-null, and an empty list round-trips as count 0.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * 报修故障信息
 *
 * @property faultDescription 故障描述
 * @property files 上传的文件
 */
data class RepairFaultInfo(
    val faultDescription: String,
    val files: List<PhotoImage>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(faultDescription)
        out.writeInt(files.size)
        for (file in files) file.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RepairFaultInfo> {
            override fun createFromParcel(parcel: Parcel): RepairFaultInfo {
                val faultDescription = parcel.readString()!!
                // The count read here is the size written in writeToParcel, and each PhotoImage
                // CREATOR call must consume exactly one inline record.
                val size = parcel.readInt()
                val files = ArrayList<PhotoImage>(size)
                repeat(size) { files.add(PhotoImage.CREATOR.createFromParcel(parcel)!!) }
                return RepairFaultInfo(faultDescription, files)
            }

            override fun newArray(size: Int): Array<RepairFaultInfo?> = arrayOfNulls(size)
        }
    }
}
