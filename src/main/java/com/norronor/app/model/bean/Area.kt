/*
 * Holds one node of an area tree. A picker shows each node by its name, and the whole node, nested
 * children included, can be passed through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must use the same order: id, name, pid, then the children block.
 */
package com.norronor.app.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.contrarywind.interfaces.IPickerViewData

data class Area(
    /**城市编码*/
    val id: String,
    /**城市名字*/
    val name: String,
    /**父类 id*/
    val pid: String?,
    /**孩子列表*/
    val children: List<Area>?
) : IPickerViewData, Parcelable {

    /**
     * The picker shows only the name, so two areas with the same name look the same in it.
     */
    override fun getPickerViewText(): String {
        return name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(pid)
        // 0 marks a missing list; otherwise 1, the size and then each element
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

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Area> {
        override fun createFromParcel(parcel: Parcel): Area {
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val pid = parcel.readString()
            // After a 1 flag and a size of 2, createFromParcel calls itself twice, so children and
            // their own children come back depth first.
            val children: ArrayList<Area>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Area>(size)
                repeat(size) {
                    list.add(createFromParcel(parcel))
                }
                list
            }
            return Area(id, name, pid, children)
        }

        override fun newArray(size: Int): Array<Area?> {
            return arrayOfNulls(size)
        }
    }


}
