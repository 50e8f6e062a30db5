/*
 * Holds one node of an area tree that a picker wheel can show and that can travel through a
 * Parcel. Writing and reading walk the tree depth-first, so each child's fields follow its
 * parent's in the same order.
 */
package com.norronor.app.base.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.contrarywind.interfaces.IPickerViewData

data class Area(val id: String, val name: String, val pid: String?, val children: List<Area>?) : IPickerViewData,
    Parcelable {

    override fun describeContents() = 0
    /**
     * The picker wheel shows the name as the item's text.
     */
    override fun getPickerViewText() = name
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(pid)
        // A 0/1 presence flag, then the size and each child in turn
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (child in children) {
                child.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Area> {
            override fun createFromParcel(parcel: Parcel): Area {
                // Non-null assertions throw if id or name was written as null.
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                val pid = parcel.readString()
                val children: ArrayList<Area>?
                if (parcel.readInt() == 0) {
                    children = null
                } else {
                    val size = parcel.readInt()
                    children = ArrayList(size)
                    for (i in 0 until size) {
                        children.add(createFromParcel(parcel))
                    }
                }
                return Area(id, name, pid, children)
            }

            override fun newArray(size: Int) = arrayOfNulls<Area>(size)
        }
    }
}
