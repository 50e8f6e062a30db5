/*
 * Carries one order's buyer, state, amounts and a list of spec pictures, and copies it to and from
 * a Parcel. writeToParcel writes the scalars in declaration order, then the list size and each
 * OnlineOrderSpec. createFromParcel reads that exact sequence back, so the two methods must change
 * together.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class OnlineOrder(
    val id : String,
    val nickName: String,
    val avatar: String,
    val state: String,
    val orderTime: String,
    val totalNum: Int,
    val amount: Double,
    val payAmount: Double,
    val commissionAmount: Double,
    val specPic: List<OnlineOrderSpec>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OnlineOrder> {
        override fun createFromParcel(parcel: Parcel): OnlineOrder {
            // Each !! throws if a null string is read; writeToParcel only writes these non-null
            // properties.
            val id = parcel.readString()!!
            val nickName= parcel.readString()!!
           val avatar= parcel.readString()!!
          val state= parcel.readString()!!
          val orderTime= parcel.readString()!!
          val totalNum= parcel.readInt()
          // The three amounts travel as raw doubles, so they are read back exactly as written.
          val amount= parcel.readDouble()
          val payAmount= parcel.readDouble()
          val commissionAmount= parcel.readDouble()
            // specPic cannot be null, so no presence flag precedes the size: two specs are written
            // as 2 followed by each spec's string, and an empty list as just 0.
            val size = parcel.readInt()
            val specPic = ArrayList<OnlineOrderSpec>(size)
            for (i in 0 until size) {
                // Specs are read through their CREATOR directly, matching the direct
                // it.writeToParcel call on the write side.
                specPic.add(OnlineOrderSpec.CREATOR.createFromParcel(parcel))
            }

            return OnlineOrder(
                id,
                nickName,
                avatar,
                state,
                orderTime,
                totalNum,
                amount,
                payAmount,
                commissionAmount,
                specPic
            )
        }

        override fun newArray(size: Int): Array<OnlineOrder?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int =0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(nickName)
                parcel.writeString(avatar)
                parcel.writeString(state)
               parcel.writeString(orderTime)
                parcel.writeInt(totalNum)
                parcel.writeDouble(amount)
                parcel.writeDouble(payAmount)
                parcel.writeDouble(commissionAmount)
              parcel.writeInt(specPic.size)
              specPic.forEach {
                        it.writeToParcel(parcel, flags)
                }

    }
}
