/*
 * Packs four optional lists into a Parcel in a fixed order: moods, groups, banners, then
 * travelStars. Each list is written as a presence flag, a size and its items, and createFromParcel
 * reads them back in that same order. Moods, groups and travelStars items are written inline by
 * their own writeToParcel and read by their CREATOR. Banners go through writeParcelable and
 * readParcelable instead, so each banner carries its class name and may be null. Changing the
 * order in one method without the other breaks every later list.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.norronor.app.base.api.responses.Banner

data class HomeDataResponse(
    val moods: List<HomeMoods>?,
    val groups: List<HomeGroups>?,
    val banners: List<Banner?>?,
    val travelStars: List<CustomerResponse>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HomeDataResponse> {
        override fun createFromParcel(parcel: Parcel): HomeDataResponse {
            // Each list is preceded by 0 when null, otherwise by 1 and its size
            val moods: ArrayList<HomeMoods>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<HomeMoods>(size)
                for (i in 0 until size) list.add(HomeMoods.CREATOR.createFromParcel(parcel))
                list
            }
            val groups: ArrayList<HomeGroups>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<HomeGroups>(size)
                for (i in 0 until size) list.add(HomeGroups.CREATOR.createFromParcel(parcel))
                list
            }
            // Banners are the only list here whose items can be null. The null is kept because
            // writeParcelable and readParcelable encode it themselves.
            val banners: ArrayList<Banner?>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Banner?>(size)
                for (i in 0 until size) {
                    // HomeDataResponse's class loader is used to resolve the Banner class named in
                    // the parcel.
                    list.add(parcel.readParcelable(HomeDataResponse::class.java.classLoader))
                }
                list
            }
            val travelStars: ArrayList<CustomerResponse>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<CustomerResponse>(size)
                for (i in 0 until size) list.add(CustomerResponse.CREATOR.createFromParcel(parcel))
                list
            }
            return HomeDataResponse(moods, groups, banners, travelStars)
        }

        override fun newArray(size: Int): Array<HomeDataResponse?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * The writes must stay in the same order as the reads in createFromParcel, because nothing in
     * the stream labels which list comes next.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (moods == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(moods.size)
            for (item in moods) {
                item.writeToParcel(out, flags)
            }
        }
        if (groups == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(groups.size)
            for (item in groups) {
                item.writeToParcel(out, flags)
            }
        }
        if (banners == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(banners.size)
            for (item in banners) {
                // writeParcelable records the item's class before its data, so a null item or a
                // subclass of Banner can be read back.
                out.writeParcelable(item, flags)
            }
        }
        if (travelStars == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(travelStars.size)
            for (item in travelStars) {
                // travelStars items are written inline with no class name, matching
                // CustomerResponse.CREATOR in createFromParcel.
                item.writeToParcel(out, flags)
            }
        }
    }
}
