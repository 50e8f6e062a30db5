/*
 * Carries a product's detail record, including text fields, counts, prices and several optional
 * lists of attributes, specs, media and banners, across Android Parcel boundaries. writeToParcel
 * flattens every property into the parcel in a fixed sequence, and the CREATOR companion reads
 * them back in exactly that sequence to rebuild the object. Each optional list is written as a
 * presence flag, then a count, then its items, so a null list and an empty list come back
 * distinct. Any change to one side's field order, types or list encoding must be mirrored on the
 * other, or every later read is shifted.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.norronor.app.base.api.responses.Banner

/**
 * 商品详情
 */
data class GoodsDetail(
    val id: String,
    val distributorId: String?,
    val goodsId: String,
    val goodsCode: String,
    val goodsName: String,
    val cover: String?,
    val brandName: String,
    val brandCode: String,
    val unit: String,
    val categoryId: String?,
    val category: String?,
    val macroCategoryId: String?,
    val macroCategory: String?,
    val microCategoryId: String?,
    val microCategory: String?,
    val salesVolume: Int,
    val minPrice: Double,
    val maxPrice: Double,
    val goodsTitle: String?,
    val description: String?,
    val goodsAttributes: List<GoodsAttribute>?,
    val specs: List<Spec>?,
    val images: List<GoodsAttach>?,
    val vrUrl: String?,
    val vrs: List<GoodsAttach>?,
    val videos: List<GoodsAttach>?,
    val videoCover: List<GoodsAttach>?,
    var attachList: List<Banner>?,

    val banners: List<Banner>?
):Parcelable{
    /**
     * A companion object named CREATOR compiles to a static CREATOR field on GoodsDetail, which is
     * the field the Parcelable mechanism looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<GoodsDetail> {
        /**
         * Reads in the same sequence writeToParcel writes. Parcels carry no field names, so each
         * read simply takes the next value, and the position of each read is what ties it to a
         * property.
         */
        override fun createFromParcel(p: Parcel): GoodsDetail {
            val id = p.readString()
            val distributorId = p.readString()
            val goodsId = p.readString()
            val goodsCode = p.readString()
            val goodsName = p.readString()
            val cover = p.readString()
            val brandName = p.readString()
            val brandCode = p.readString()
            val unit = p.readString()
            val categoryId = p.readString()
            val category = p.readString()
            val macroCategoryId = p.readString()
            val macroCategory = p.readString()
            val microCategoryId = p.readString()
            val microCategory = p.readString()
            // The int and the two doubles must be read with the same primitive types used when
            // writing, since a mismatched width would misalign everything after them.
            val salesVolume = p.readInt()
            val minPrice = p.readDouble()
            val maxPrice = p.readDouble()
            val goodsTitle = p.readString()
            val description = p.readString()

            // Each list is preceded by a presence flag (0 = null), then its size
            val goodsAttributesN = if (p.readInt() == 0) null else p.readInt()
            // Decoding example: a written list of two attributes appears as 1, 2, then two
            // attribute payloads. That reads as size 2 and builds two items. A written null
            // appears only as 0, so the size read is skipped. An empty list appears as 1, 0, and
            // the range 1..0 is empty, so it yields an empty list rather than null.
            val goodsAttributes: ArrayList<GoodsAttribute>? = if (goodsAttributesN == null) null else ArrayList<GoodsAttribute>(goodsAttributesN).apply { for (i in 1..goodsAttributesN) {
                add(GoodsAttribute.CREATOR.createFromParcel(p)) } }

            val specsN = if (p.readInt() == 0) null else p.readInt()
            val specs: ArrayList<Spec>? = if (specsN == null) null else ArrayList<Spec>(specsN).apply { for (i in 1..specsN) {
                add(Spec.CREATOR.createFromParcel(p)) } }

            val imagesN = if (p.readInt() == 0) null else p.readInt()
            val images: ArrayList<GoodsAttach>? = if (imagesN == null) null else ArrayList<GoodsAttach>(imagesN).apply { for (i in 1..imagesN) {
                add(GoodsAttach.CREATOR.createFromParcel(p)) } }

            // vrUrl sits between images and vrs in the stream, matching its place in
            // writeToParcel.
            val vrUrl = p.readString()

            val vrsN = if (p.readInt() == 0) null else p.readInt()
            val vrs: ArrayList<GoodsAttach>? = if (vrsN == null) null else ArrayList<GoodsAttach>(vrsN).apply { for (i in 1..vrsN) {
                add(GoodsAttach.CREATOR.createFromParcel(p)) } }

            val videosN = if (p.readInt() == 0) null else p.readInt()
            val videos: ArrayList<GoodsAttach>? = if (videosN == null) null else ArrayList<GoodsAttach>(videosN).apply { for (i in 1..videosN) {
                add(GoodsAttach.CREATOR.createFromParcel(p)) } }

            val videoCoverN = if (p.readInt() == 0) null else p.readInt()
            val videoCover: ArrayList<GoodsAttach>? = if (videoCoverN == null) null else ArrayList<GoodsAttach>(videoCoverN).apply { for (i in 1..videoCoverN) {
                add(GoodsAttach.CREATOR.createFromParcel(p)) } }

            val attachListN = if (p.readInt() == 0) null else p.readInt()
            val attachList: ArrayList<Banner>? = if (attachListN == null) null else ArrayList<Banner>(attachListN).apply { for (i in 1..attachListN) {
                // Banner items are read with readParcelable, which uses the stored class name and
                // this class's loader. Any null it returns is dropped rather than added, so the
                // rebuilt list can hold fewer items than the stored count.
                p.readParcelable<Banner>(GoodsDetail::class.java.classLoader)?.let { add(it) }} }

            val bannerN = if (p.readInt() == 0) null else p.readInt()
            val banners: ArrayList<Banner>? = if (bannerN == null) null else ArrayList<Banner>(bannerN).apply { for (i in 1..bannerN) {
                p.readParcelable<Banner>(GoodsDetail::class.java.classLoader)?.let { add(it) }} }

            // Arguments are positional and must follow the constructor's property order, not the
            // parcel's read order.
            return GoodsDetail(id, distributorId, goodsId, goodsCode, goodsName, cover, brandName, brandCode, unit,
                categoryId, category, macroCategoryId, macroCategory, microCategoryId, microCategory,
                salesVolume, minPrice,maxPrice, goodsTitle, description, goodsAttributes, specs, images,
                vrUrl, vrs, videos, videoCover, attachList, banners)
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<GoodsDetail?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero signals that the flattened data contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes strings, then the primitives, then the lists, in the order createFromParcel reads
     * them. The flags value f is passed unchanged to every nested write.
     */
    override fun writeToParcel(p: Parcel, f: Int) {
        p.writeString(id)
        p.writeString(distributorId)
        p.writeString(goodsId)
        p.writeString(goodsCode)
        p.writeString(goodsName)
        p.writeString(cover)
        p.writeString(brandName)
        p.writeString(brandCode)
        p.writeString(unit)
        p.writeString(categoryId)
        p.writeString(category)
        p.writeString(macroCategoryId)
        p.writeString(macroCategory)
        p.writeString(microCategoryId)
        p.writeString(microCategory)
        p.writeInt(salesVolume)
        p.writeDouble(minPrice)
        p.writeDouble(maxPrice)
        p.writeString(goodsTitle)
        p.writeString(description)


        // Encoding example: null writes just 0. A three-item list writes 1, 3, then each
        // attribute's own fields inline, with no class name, because the reader calls
        // GoodsAttribute.CREATOR directly.
        val goodsAttributesN = this.goodsAttributes
        if (goodsAttributesN == null) {
            p.writeInt(0)
        } else {
            val k = goodsAttributesN.size
            p.writeInt(1)
            p.writeInt(k)
            for (i in goodsAttributesN){
                i.writeToParcel(p, f)
            }
        }

        val specsN = this.specs
        if (specsN == null) {
            p.writeInt(0)
        } else {
            val k = specsN.size
            p.writeInt(1)
            p.writeInt(k)
            for (i in specsN){
                i.writeToParcel(p, f)
            }
        }

        val imagesN = this.images
        if (imagesN == null) {
            p.writeInt(0)
        } else {
            val k = imagesN.size
            p.writeInt(1)
            p.writeInt(k)
            for (i in imagesN){
                i.writeToParcel(p, f)
            }
        }


        p.writeString(vrUrl)

        val vrsN = this.vrs
        if (vrsN == null) {
            p.writeInt(0)
        } else {
            val k = vrsN.size
            p.writeInt(1)
            p.writeInt(k)
            for (i in vrsN){
                i.writeToParcel(p, f)
            }
        }


        val videosN = this.videos
        if (videosN == null) {
            p.writeInt(0)
        } else {
            val k = videosN.size
            p.writeInt(1)
            p.writeInt(k)
            for (i in videosN){
                i.writeToParcel(p, f)
            }
        }


        val videoCoverN = this.videoCover
        if (videoCoverN == null) {
            p.writeInt(0)
        } else {
            val k = videoCoverN.size
            p.writeInt(1)
            p.writeInt(k)
            for (i in videoCoverN){
                i.writeToParcel(p, f)
            }
        }

        val attachListN = this.attachList
        if (attachListN == null) {
            p.writeInt(0)
        } else {
            val k = attachListN.size
            p.writeInt(1)
            p.writeInt(k)
            for (i in attachListN){
                // Unlike the lists above, Banner items go through writeParcelable, which also
                // records their class name. This pairs with readParcelable on the read side.
                // Swapping either side to the inline writeToParcel form without changing the other
                // would desynchronise the stream.
                p.writeParcelable(i, f)
            }
        }

        val bannersN = this.banners
        if (bannersN == null) {
            p.writeInt(0)
        } else {
            val k = bannersN.size
            p.writeInt(1)
            p.writeInt(k)
            for (i in bannersN){
                // banners is the last value written, so it must stay the last list read in
                // createFromParcel.
                p.writeParcelable(i, f)
            }
        }

    }
}
