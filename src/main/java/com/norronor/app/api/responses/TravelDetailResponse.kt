/*
 * Holds the detail data for one travel note and lets it be passed between Android components as a
 * Parcelable. writeToParcel flattens every field into a Parcel in declaration order, and the
 * CREATOR companion rebuilds the object by reading the same values back in the same order. The two
 * methods must stay in step: adding, removing or reordering a field in one without the other
 * shifts every later read onto the wrong value.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/** 游记详情数据 */
data class TravelDetailResponse(
        val id: String,                // 游记ID
        val customerId: String,      // 发布人ID
        val nickName: String,        // 发布人昵称
        val avatar: String,         // 发布人头像
        val title: String,             // 游记标题
        val content: String,           // 内容
        val introduce: String?,        // 摘要简介
        val cover: String,          // 封面图
        val isPublic: Boolean,         // 是否公开
        val distance: Double,           // 距离
        val publishLocation: String?,  // 详细地址
        val publishLongitude: Double, // 经度
        val publishLatitude: Double,  // 纬度
        val publishTime: String,       // 发布时间
        val publishTimeFormat: String, // 格式化的发布时间
        val publishPlace: String?,     // 发布地点
        val viewCnt: Int,              // 浏览量
        val sharedCnt: Int,            // 分享量
        val praiseCnt: Int,            // 点赞量
        val commentCnt: Int,           // 评论量
        val collectCnt: Int,           // 收藏量
        val collected: Boolean,        // 是否已收藏
        val followed: Boolean,         // 是否已关注
        val praise: Boolean,           // 是否已点赞

        val topics: List<String>?,      // 话题列表
        val ats: List<String>?,         // @用户列表
        val atDetails: List<TravelAtUser>?,  // @用户详情列表
        val goods: List<String>?,      // 商品列表
        val pictures: List<String>?,   // 图片列表
        val videos: List<String>?,     // 视频列表

        val travelsId: String?,        // 关联游记id
        val travelsType: String?,      // 关联类型
        val materialType: String?      // 游记类型
) : Parcelable {

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(customerId)
        dest.writeString(nickName)
        dest.writeString(avatar)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(introduce)
        dest.writeString(cover)
        // Booleans are stored as ints (1 or 0) and decoded with != 0, so any nonzero value reads
        // back as true.
        dest.writeInt(if (isPublic) 1 else 0)
        dest.writeDouble(distance)
        dest.writeString(publishLocation)
        dest.writeDouble(publishLongitude)
        dest.writeDouble(publishLatitude)
        dest.writeString(publishTime)
        dest.writeString(publishTimeFormat)
        dest.writeString(publishPlace)
        dest.writeInt(viewCnt)
        dest.writeInt(sharedCnt)
        dest.writeInt(praiseCnt)
        dest.writeInt(commentCnt)
        dest.writeInt(collectCnt)
        dest.writeInt(if (collected) 1 else 0)
        dest.writeInt(if (followed) 1 else 0)
        dest.writeInt(if (praise) 1 else 0)
        // writeStringList records a null list distinctly, so createStringArrayList gives back null
        // rather than an empty list, keeping the nullable list fields' null intact.
        dest.writeStringList(topics)
        dest.writeStringList(ats)
        // The leading int tells the reader whether to expect a list. For example, two @-users are
        // written as 1, 2, then two TravelAtUser records, while null is the single int 0.
        if (atDetails == null) {
            dest.writeInt(0)
        } else {
            // presence flag, then size, then each element
            dest.writeInt(1)
            dest.writeInt(atDetails.size)
            for (atUser in atDetails) {
                // Each user serializes itself, and the reader depends on TravelAtUser.CREATOR
                // consuming exactly what this call writes, or the goods list and all later fields
                // are misread.
                atUser.writeToParcel(dest, flags)
            }
        }
        dest.writeStringList(goods)
        dest.writeStringList(pictures)
        dest.writeStringList(videos)
        dest.writeString(travelsId)
        dest.writeString(travelsType)
        dest.writeString(materialType)
    }

    // The framework looks up a static CREATOR field to rebuild instances, so this companion keeps
    // that name.
    companion object CREATOR : Parcelable.Creator<TravelDetailResponse> {
        /**
         * The !! on non-null String fields throws if the parcel holds null at that position, which
         * happens only if the write order was not mirrored.
         */
        override fun createFromParcel(dest: Parcel): TravelDetailResponse = TravelDetailResponse(
                dest.readString()!!,
                dest.readString()!!,
                dest.readString()!!,
                dest.readString()!!,
                dest.readString()!!,
                dest.readString()!!,
                dest.readString(),
                dest.readString()!!,
                dest.readInt() != 0,
                dest.readDouble(),
                dest.readString(),
                dest.readDouble(),
                dest.readDouble(),
                dest.readString()!!,
                dest.readString()!!,
                dest.readString(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt() != 0,
                dest.readInt() != 0,
                dest.readInt() != 0,
                dest.createStringArrayList(),
                dest.createStringArrayList(),
                if (dest.readInt() == 0) null else {
                    // The size follows the presence flag and presizes the list, and repeat reads
                    // exactly that many users.
                    val size = dest.readInt()
                    val list = ArrayList<TravelAtUser>(size)
                    repeat(size) { list.add(TravelAtUser.CREATOR.createFromParcel(dest)) }
                    list
                },
                dest.createStringArrayList(),
                dest.createStringArrayList(),
                dest.createStringArrayList(),
                dest.readString(),
                dest.readString(),
                dest.readString()
        )
        /**
         * Required by Parcelable.Creator for unparceling arrays, and returns an array whose
         * entries are all null.
         */
        override fun newArray(size: Int): Array<TravelDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
