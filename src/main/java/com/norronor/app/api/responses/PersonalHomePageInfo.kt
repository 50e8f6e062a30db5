/*
 * Holds a user's profile text and counters as a Parcelable, so it can be passed between Android
 * components. writeToParcel flattens the fields in one fixed order. The private Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class PersonalHomePageInfo(
    val nickName: String?,
    val phone: String,
    val avatar: String?,
    val sex: String?,
    val introduce: String?,
    val blackList: Boolean,
    val province: String?,
    val provinceCode: String?,
    val city: String?, // 市
    val cityCode: String?, // 市
    val followingCnt: Int,
    val praiseCnt: Int,
    val followedCnt: Int,
    val touringCnt: Int,
    val collectCnt: Int,
    val followingState: Int,
    val travelsCnt: Int
) : Parcelable {
    /**
     * Reads fields strictly in the order writeToParcel wrote them, so reordering either side
     * shifts every later value. phone is non-null, so reading a null string here throws a
     * NullPointerException.
     */
    private constructor(input: Parcel) : this(
        nickName = input.readString(),
        phone = input.readString()!!,
        avatar = input.readString(),
        sex = input.readString(),
        introduce = input.readString(),
        blackList = input.readInt() != 0,
        province = input.readString(),
        provinceCode = input.readString(),
        city = input.readString(),
        cityCode = input.readString(),
        followingCnt = input.readInt(),
        praiseCnt = input.readInt(),
        followedCnt = input.readInt(),
        touringCnt = input.readInt(),
        collectCnt = input.readInt(),
        followingState = input.readInt(),
        travelsCnt = input.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nickName)
        out.writeString(phone)
        out.writeString(avatar)
        out.writeString(sex)
        out.writeString(introduce)
        // blackList is stored as an int, 1 for true and 0 for false, and the reader takes any
        // nonzero value as true.
        out.writeInt(if (blackList) 1 else 0)
        out.writeString(province)
        out.writeString(provinceCode)
        out.writeString(city)
        out.writeString(cityCode)
        out.writeInt(followingCnt)
        out.writeInt(praiseCnt)
        out.writeInt(followedCnt)
        out.writeInt(touringCnt)
        out.writeInt(collectCnt)
        out.writeInt(followingState)
        out.writeInt(travelsCnt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalHomePageInfo?> =
            object : Parcelable.Creator<PersonalHomePageInfo?> {
                override fun createFromParcel(inputP: Parcel): PersonalHomePageInfo {
                    return PersonalHomePageInfo(inputP)
                }

                override fun newArray(size: Int): Array<PersonalHomePageInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
