/*
 * Carries one activity comment and makes it Parcelable: writeToParcel writes the ten fields in
 * declaration order, the Parcel constructor reads them back in that same order, and CREATOR gives
 * that constructor to Android.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * 动态评论
 */
data class ActionComment(
    val id: String,
    val avatar: String?,//     头像
    var nickName: String,//   昵称
    val customerId: String?,//       顾客id
    val content: String,//    内容
    val occurrenceTime: String, //时间
    val occurrenceTimeFomate: String,
    val phone: String,//  电话
    var clickMore: Boolean,
    val activityInfluencer: Int
) : Parcelable {
    /**
     * Reads must match writeToParcel's order exactly; each !! read throws on a null string, so
     * only avatar and customerId may be null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0,
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(avatar)
        writeString(nickName)
        writeString(customerId)
        writeString(content)
        writeString(occurrenceTime)
        writeString(occurrenceTimeFomate)
        writeString(phone)
        // clickMore is sent as 1 or 0, and reading turns any nonzero value back into true.
        writeInt((if (clickMore) 1 else 0))
        writeInt(activityInfluencer)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionComment> = object : Parcelable.Creator<ActionComment> {
            override fun createFromParcel(source: Parcel): ActionComment = ActionComment(source)
            override fun newArray(size: Int): Array<ActionComment?> = arrayOfNulls(size)
        }
    }
}
