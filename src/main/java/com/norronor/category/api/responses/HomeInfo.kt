/*
 * Holds three optional lists (brands, discounted goods and VIP goods) and passes them through a
 * Parcel. writeToParcel and CREATOR must agree on the order: brands first, then discount goods,
 * then VIP goods. Each item is parceled by its element type's own writeToParcel and CREATOR.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class HomeInfo (val brands: List<Brand>?, val discountGoods: List<Goods>?, val vipGoods: List<Goods>?) : Parcelable {
    companion object {
       @JvmField val CREATOR = object : Parcelable.Creator<HomeInfo> {
           // each list: presence flag, then size, then the items
           override fun createFromParcel(parcel: Parcel) = parcel.run{
                HomeInfo(if(readInt()==0) null else
                            readInt().let { size -> ArrayList<Brand>(size).apply { repeat(size) { add(Brand.CREATOR.createFromParcel(parcel)) } } },

                         if(readInt()==0) null else
                            readInt().let { size -> ArrayList<Goods>(size).apply { repeat(size) { add(Goods.CREATOR.createFromParcel(parcel)) } } },
                        if(readInt()==0) null else
                            readInt().let { size -> ArrayList<Goods>(size).apply { repeat(size) { add(Goods.CREATOR.createFromParcel(parcel)) } } }
                    ) }
            override fun newArray(size: Int): Array<HomeInfo?>  = arrayOfNulls(size)
        }
    }
    override fun  describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int)
        =out.run{
        // A null list writes just 0, while an empty list writes 1 then 0, so null and empty stay
        // distinct after reading back. For example, two brands give 1, 2, then both brand records.
        if(brands==null) writeInt(0)else { writeInt(1); writeInt(brands.size); brands.forEach { it.writeToParcel(this,flags) } }
        if(discountGoods==null)writeInt(0)else { writeInt(1); writeInt(discountGoods.size); discountGoods.forEach { it.writeToParcel(this,flags) } }
        if(vipGoods==null)writeInt(0) else { writeInt(1); writeInt(vipGoods.size); vipGoods.forEach { it.writeToParcel(this,flags) } }
    }


}
