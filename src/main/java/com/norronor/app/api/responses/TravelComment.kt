/*
 * Describes a comment on a travel image post as a data class that can be passed across Android
 * Parcel boundaries. writeToParcel flattens every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must be kept in step
 * whenever a field is added, removed or reordered. Nested lists of TravelAtUser and of reply
 * TravelComment objects are written inline with a presence flag and a count, and replies recurse
 * through the same pair of methods. praiseCnt, praise and commentReplies are var, so they can be
 * changed in place after construction.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * 旅游图片动态评论信息
 *
 */
data class TravelComment(
        val id: String,
        val customerId: String,
        val nickName: String,
        val phone: String,
        val avatar: String,
        val title: String,
        val content: String,
        val introduce: String?,
        val cover: String,
        /**
         * 是否为作者
         */
        val isAuthor: Boolean,
        /**
         * 是否为公开
         */
        val isPublic: Boolean,
        val distance: Double,
        val publishLocation: String?,
        val publishLongitude: Double,
        val publishLatitude: Double,
        val publishTime: String,
        val publishTimeFormat: String,
        val publishPlace: String?,
        val viewCnt: Int,
        val sharedCnt: Int,
        /**
         * 点赞次数
         */
        var praiseCnt: Int,
        val commentCnt: Int,
        val collectCnt: Int,
        val collected: Boolean,
        val followed: Boolean,
        /**
         * 点赞评论状态
         */
        var praise: Boolean,
        /**
         * 话题 #话题#
         */
        val topics: List<String>?,
        /**
         * @符号
         */
        val ats: List<String>?,
        /**
         * @符号用户
         */
        val atDetails: List<TravelAtUser>?,
        /**
         * 评论回复对象
         */
        var commentReplies: List<TravelComment>?,
        /**
         * 回复评论者用户ID
         */
        val replyCustomerId: String?,
        /**
         * 回复评论者用户昵称
         */
        val replyCustomerName: String?,
        /**
         * 评论级别
         */
        val commentLevel: String?
) : Parcelable {

    /**
     * Returning 0 declares that the flattened form holds no special contents such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0 // Default

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each write below must match a read at the same position in createFromParcel. A Parcel
        // stores no field names, so swapping two writes of the same type would silently put values
        // into the wrong fields.
        out.writeString(id)
        out.writeString(customerId)
        out.writeString(nickName)
        out.writeString(phone)
        out.writeString(avatar)
        out.writeString(title)
        out.writeString(content)
        // introduce may be null; writeString records the null and readString returns it as null.
        out.writeString(introduce)
        out.writeString(cover)
        // Booleans are written as the ints 1 or 0, and the reader treats any non-zero value as
        // true.
        out.writeInt(if (isAuthor) 1 else 0)
        out.writeInt(if (isPublic) 1 else 0)
        out.writeDouble(distance)
        out.writeString(publishLocation)
        out.writeDouble(publishLongitude)
        out.writeDouble(publishLatitude)
        out.writeString(publishTime)
        out.writeString(publishTimeFormat)
        out.writeString(publishPlace)
        out.writeInt(viewCnt)
        out.writeInt(sharedCnt)
        out.writeInt(praiseCnt)
        out.writeInt(commentCnt)
        out.writeInt(collectCnt)
        out.writeInt(if (collected) 1 else 0)
        out.writeInt(if (followed) 1 else 0)
        out.writeInt(if (praise) 1 else 0)
        // writeStringList marks a null list so that createStringArrayList turns it back into null,
        // which keeps absent topics distinct from an empty list.
        out.writeStringList(topics)
        out.writeStringList(ats)
        // A nullable list is written as a flag (1 if present, 0 if null), then its size, then each
        // element's fields written directly by that element's writeToParcel with no class name.
        // The reader must therefore know the element type, which it does through
        // TravelAtUser.CREATOR. Example: two at-users write 1, 2, then the first user's fields,
        // then the second user's.
        atDetails?.run {
            out.writeInt(1)
            out.writeInt(size)
            for (v in this) {
                v.writeToParcel(out, flags)
            }
        } ?: run { out.writeInt(0) }
        // Replies use the same layout and call each reply's writeToParcel, so a reply's own
        // replies are nested inside its slot and the depth follows the reply tree.
        commentReplies?.run {
            out.writeInt(1)
            out.writeInt(size)
            for (v in this) {
                v.writeToParcel(out, flags)
            }
        } ?: run { out.writeInt(0) }
        // These three fields come after the nested lists, so the reader must consume every nested
        // reply before it reaches them.
        out.writeString(replyCustomerId)
        out.writeString(replyCustomerName)
        out.writeString(commentLevel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelComment> =
                object : Parcelable.Creator<TravelComment> {
                    // Locals are declared first and then filled strictly in write order. Fields
                    // that are non-null in the class are read as nullable and asserted with !! at
                    // construction, so a null string in a non-null slot throws
                    // NullPointerException there.
                    override fun createFromParcel(parcel: Parcel): TravelComment {
                        val _id: String?
                        val _customerId: String?
                        val _nickName: String?
                        val _phone: String?
                        val _avatar: String?
                        val _title: String?
                        val _content: String?
                        val _introduce: String?
                        val _cover: String?
                        val _isAuthor: Boolean
                        val _isPublic: Boolean
                        val _distance: Double
                        val _publishLocation: String?
                        val _publishLongitude: Double
                        val _publishLatitude: Double
                        val _publishTime: String?
                        val _publishTimeFormat: String?
                        val _publishPlace: String?
                        val _viewCnt: Int
                        val _sharedCnt: Int
                        val _praiseCnt: Int
                        val _commentCnt: Int
                        val _collectCnt: Int
                        val _collected: Boolean
                        val _followed: Boolean
                        val _praise: Boolean
                        val _topics: List<String>?
                        val _ats: List<String>?
                        val _atDetails: List<TravelAtUser>?
                        val _commentReplies: MutableList<TravelComment>?
                        val _replyCustomerId: String?
                        val _replyCustomerName: String?
                        val _commentLevel: String?
                        _id = parcel.readString()
                        _customerId = parcel.readString()
                        _nickName = parcel.readString()
                        _phone = parcel.readString()
                        _avatar = parcel.readString()
                        _title = parcel.readString()
                        _content = parcel.readString()
                        _introduce = parcel.readString()
                        _cover = parcel.readString()
                        // Any non-zero int reads as true, matching the 1 or 0 written by
                        // writeToParcel.
                        _isAuthor = parcel.readInt() != 0
                        _isPublic = parcel.readInt() != 0
                        _distance = parcel.readDouble()
                        _publishLocation = parcel.readString()
                        _publishLongitude = parcel.readDouble()
                        _publishLatitude = parcel.readDouble()
                        _publishTime = parcel.readString()
                        _publishTimeFormat = parcel.readString()
                        _publishPlace = parcel.readString()
                        _viewCnt = parcel.readInt()
                        _sharedCnt = parcel.readInt()
                        _praiseCnt = parcel.readInt()
                        _commentCnt = parcel.readInt()
                        _collectCnt = parcel.readInt()
                        _collected = parcel.readInt() != 0
                        _followed = parcel.readInt() != 0
                        _praise = parcel.readInt() != 0
                        // createStringArrayList returns null when the writer saw a null list, and
                        // returns an ArrayList otherwise.
                        _topics = parcel.createStringArrayList()
                        _ats = parcel.createStringArrayList()
                        // Reads the flag, then the count, then exactly that many TravelAtUser
                        // records through its CREATOR. When the flag is 0, no count is read, which
                        // matches the writer emitting only the 0.
                        _atDetails = if (parcel.readInt() != 0) {
                            val length = parcel.readInt()
                            val list = ArrayList<TravelAtUser>(length)
                            for (i in 0 until length) {
                                list.add(TravelAtUser.CREATOR.createFromParcel(parcel))
                            }
                            list
                        } else {
                            null
                        }
                        // The recursive call through the same CREATOR rebuilds nested replies
                        // depth-first, consuming a reply's whole subtree before its next sibling.
                        // Example: a comment with replies A and B, where A has one reply C, reads
                        // A, then C, then B.
                        _commentReplies = if (parcel.readInt() != 0) {
                            val length = parcel.readInt()
                            val list: MutableList<TravelComment> = ArrayList<TravelComment>(length)
                            for (i in 0 until length) {
                                list.add(CREATOR.createFromParcel(parcel))
                            }
                            list
                        } else {
                            null
                        }
                        // These are read only after all nested reply data has been consumed,
                        // matching where writeToParcel placed them.
                        _replyCustomerId = parcel.readString()
                        _replyCustomerName = parcel.readString()
                        _commentLevel = parcel.readString()
                        // Arguments are positional and must follow the data class parameter order;
                        // neighbours of the same type, such as publishLongitude and
                        // publishLatitude, would swap silently if reordered.
                        return TravelComment(
                                _id!!,
                                _customerId!!,
                                _nickName!!,
                                _phone!!,
                                _avatar!!,
                                _title!!,
                                _content!!,
                                _introduce,
                                _cover!!,
                                _isAuthor,
                                _isPublic,
                                _distance,
                                _publishLocation,
                                _publishLongitude,
                                _publishLatitude,
                                _publishTime!!,
                                _publishTimeFormat!!,
                                _publishPlace,
                                _viewCnt,
                                _sharedCnt,
                                _praiseCnt,
                                _commentCnt,
                                _collectCnt,
                                _collected,
                                _followed,
                                _praise,
                                _topics,
                                _ats,
                                _atDetails,
                                _commentReplies,
                                _replyCustomerId,
                                _replyCustomerName,
                                _commentLevel
                        )
                    }

                    // Returns an array of nulls for the framework to fill when it unparcels arrays
                    // of TravelComment.
                    override fun newArray(size: Int): Array<TravelComment?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
