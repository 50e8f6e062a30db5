/*
 * Carries one customer and whether they are followed, as a Parcelable: its five fields are written
 * in declaration order and read back in that order by the Parcel constructor that CREATOR calls.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class ActionCustomer(
    val avatar: String,//头像
    var currentFollowing: Boolean,//是否已关注
    val customerId: String,//顾客id
    val nickName: String,//昵称
    val phone: String//电话
) : Parcelable {

    /**
     * Every field is non-null, so each !! read throws if the parcel holds a null string there; the
     * follow flag comes second, read as an int.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt() != 0,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(avatar)
        writeInt((if (currentFollowing) 1 else 0))
        writeString(customerId)
        writeString(nickName)
        writeString(phone)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionCustomer> =
            object : Parcelable.Creator<ActionCustomer> {
                override fun createFromParcel(source: Parcel): ActionCustomer = ActionCustomer(source)
                override fun newArray(size: Int): Array<ActionCustomer?> = arrayOfNulls(size)
            }
    }
}
