/*
 * Holds one version record and flattens it to a Parcel and back through writeToParcel and CREATOR.
 * Both sides walk the six fields in constructor order, so adding or reordering a field means
 * changing both together.
 */
package com.norronor.app.base.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * 对象    version
 */
data class Version(
    val id: String,
    val type: String,
    /**
     * 最新版本号
     */
    val latestVersion: String?,

    /**
     * 版本名称
     */
    val versionName: String?,

    /**
     * 是否强制更新
     */
    val isForceUpdate: Int,
    /**
     * 地址
     */
    val url: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Version> =
            object : Parcelable.Creator<Version> {
                override fun createFromParcel(parcel: Parcel): Version {
                    // Only id and type are asserted non-null. The three nullable strings pass
                    // through as read, so a null url that was written comes back as null.
                    return Version(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Version?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(latestVersion)
        out.writeString(versionName)
        // Written as a plain int and read back by readInt in the same slot, fifth in the sequence.
        out.writeInt(isForceUpdate)
        out.writeString(url)
    }
}
