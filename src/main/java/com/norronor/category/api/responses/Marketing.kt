/*
 * Carries one marketing entry's text fields, two counters and four optional attachment lists, and
 * copies it to and from an Android Parcel. writeToParcel writes the eleven scalar fields in
 * declaration order, then each list as a flag, a size and its elements. CREATOR.createFromParcel
 * reads that same sequence back in the same order, so adding, removing or moving a field means
 * changing both methods together.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.norronor.app.base.api.responses.Banner

/**
 * shareCnt and attachList are var, so they can change after construction; a parcel holds whatever
 * values they had when writeToParcel ran.
 */
data class Marketing(
    val id: String,
    val firstPicture: String,//首页封面
    val name: String,//	名称
    val goodsType: String,//	商品类型
    val goodsTypeShow: String,
    val materialType: String,//	文案类型
    val materialTypeShow: String,
    val  state: String,
    val  pageViews:  Int,
    var shareCnt:  Int,
    val  createTime: String,
    val files : List<GoodsAttach>?,
    val  videos: List<GoodsAttach>?,
    val videoCover: List<GoodsAttach>?,
    var attachList: List<Banner>?
    ) : Parcelable {
    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that the
     * Parcelable framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<Marketing> {
        override fun createFromParcel(parcel: Parcel): Marketing {
               // Each !! throws if the parcel holds a null string here; writeToParcel only writes
               // non-null properties, so its own output never does.
               val id =parcel.readString()!!
               val firstPicture =parcel.readString()!!
               val name =parcel.readString()!!
               val goodsType =parcel.readString()!!
               val goodsTypeShow =parcel.readString()!!
               val materialType =parcel.readString()!!
               val materialTypeShow =parcel.readString()!!
               val  state =parcel.readString()!!
               // Read in the same order as written: pageViews first, then shareCnt.
               val  pageViews =parcel.readInt()
               val  shareCnt =parcel.readInt()
             val  createTime =parcel.readString()!!
               // Each optional list is preceded by a presence flag (0 = null), then its size
               val files: ArrayList<GoodsAttach>? = when(parcel.readInt()){
                    0 -> null
                    else -> {
                        // For files = [a, b] the stream holds 1, 2, then a's fields and b's
                        // fields; an empty list holds 1, 0 and comes back empty rather than null.
                        val size = parcel.readInt()
                        val list= ArrayList<GoodsAttach>(size)
                        for (i in 0 until size){
                            // GoodsAttach is read through its CREATOR with no class name in front,
                            // matching the direct it.writeToParcel call on the write side.
                            list.add(GoodsAttach.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                }
            val videos: ArrayList<GoodsAttach>? = when(parcel.readInt()){
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val list= ArrayList<GoodsAttach>(size)
                    for (i in 0 until size){
                        list.add(GoodsAttach.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            }
            val videoCover: ArrayList<GoodsAttach>? = when(parcel.readInt()){
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val list= ArrayList<GoodsAttach>(size)
                    for (i in 0 until size){
                        list.add(GoodsAttach.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            }
            val attachList : ArrayList<Banner>? = when(parcel.readInt()){
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val list= ArrayList<Banner>(size)
                    for (i in 0 until size){
                        // readParcelable expects the class name that writeParcelable put first and
                        // resolves it with Marketing's class loader; !! throws if an element reads
                        // back as null.
                        list.add(parcel.readParcelable(Marketing::class.java.classLoader)!!)
                    }
                    list
                }
            }
            return Marketing(
                id,
                firstPicture,
                name,
                goodsType,
                goodsTypeShow,
                materialType,
                materialTypeShow,
                state,
                pageViews,
                shareCnt,
                createTime,
                files,
                videos,
                videoCover,
                attachList
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Marketing?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int =0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel .writeString(id)
        parcel .writeString(firstPicture)
        parcel .writeString(name)
        parcel .writeString(goodsType)
        parcel .writeString(goodsTypeShow)
        parcel .writeString(materialType)
        parcel .writeString(materialTypeShow)
        parcel .writeString(state)
        parcel .writeInt(pageViews)
        parcel.writeInt(shareCnt)
        parcel.writeString(createTime)
        // The let branch writes the flag 1; the elvis branch writes 0 only when the list is null.
        files?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)

        videos?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)

        videoCover?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)

        attachList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            // writeParcelable puts the element's class name before its data, unlike the
            // GoodsAttach lists, so each side must use the matching call.
            list.forEach { parcel.writeParcelable(it,flags) }
        } ?: parcel.writeInt(0)

    }
}
