/*
 * Holds one travel list entry and lets Android move it between components through a Parcel.
 * writeToParcel flattens the fields in a fixed sequence, and the CREATOR companion rebuilds an
 * instance by reading them back in exactly that sequence. A Parcel carries no field names, so the
 * two sequences must stay aligned field for field when a property is added, removed or reordered.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class TravelListResponse(
    val id: String,
    val customerId: String,
    val nickName: String,
    val avatar: String,
    val title: String,
    val cover: String?,  // 封面图片可能为空
    val content: String?,  // 可能为空
    val distance: Double,
    val publishLocation: String?,  // 可能为空
    val publishLongitude: Double,
    val publishLatitude: Double,
    val publishTime: String,
    val publishTimeFormat: String,
    val modifyTime: String,
    var praiseCnt: Int,
    val topics: List<String>?,  // 可能为空
    val travelsId: String?,  // 可能为空
    val collected: Boolean,
    var praise: Boolean,
    val travelsType: String?,  // 可能为空
    val materialType: String?,  // 可能为空
    val auditState: String?,  // 可能为空
    val remark: String?,  // 可能为空
    val isAdv: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(customerId)
        out.writeString(nickName)
        out.writeString(avatar)
        out.writeString(title)
        out.writeString(cover)
        out.writeString(content)
        out.writeDouble(distance)
        out.writeString(publishLocation)
        out.writeDouble(publishLongitude)
        out.writeDouble(publishLatitude)
        out.writeString(publishTime)
        out.writeString(publishTimeFormat)
        out.writeString(modifyTime)
        out.writeInt(praiseCnt)
        // writeStringList accepts a null topics list, and createStringArrayList in
        // createFromParcel returns null again in that case.
        out.writeStringList(topics)
        out.writeString(travelsId)
        // Booleans are stored as ints, 1 for true and 0 for false; createFromParcel turns any
        // non-zero int back into true.
        out.writeInt(if (collected) 1 else 0)
        out.writeInt(if (praise) 1 else 0)
        out.writeString(travelsType)
        out.writeString(materialType)
        out.writeString(auditState)
        out.writeString(remark)
        out.writeInt(if (isAdv) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TravelListResponse> {
        /**
         * The non-null String fields are read with !!, so a parcel holding null for any of them
         * throws NullPointerException here. The nullable ones are read as they are.
         */
        override fun createFromParcel(parcel: Parcel): TravelListResponse = TravelListResponse(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        /**
         * Every slot starts as null, and the caller fills the array.
         */
        override fun newArray(size: Int): Array<TravelListResponse?> = arrayOfNulls(size)
    }
}
