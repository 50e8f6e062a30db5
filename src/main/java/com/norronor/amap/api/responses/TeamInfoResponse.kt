/*
 * Carries one team's details, its members and a route from a departure point to a destination, so
 * they can travel inside Android Parcels. writeToParcel lays the fields out in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order. Any field that is added, removed or
 * reordered must change identically in both. Members are stored inline as a count followed by each
 * member's own parcel data.
 */
package com.norronor.amap.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * @fileName: TeamInfoResponse
 * @describe: 车队信息
 */
data class TeamInfoResponse(
    val id: String,//车队唯一标识
    val captainId: String,//车队队长用户唯一标识
    val introduce: String?,//车队介绍
    val joinPassword: String,//车队加入密码
    val leaderId: String,//车队领队用户唯一标识
    val logo: String?,//车队Logo
    val memberCount: Int,//车队成员数量
    val members: List<TeamMember>,//车队成员列表
    val notice: String?,//车队公告
    val teamName: String,//车队名称
    val teamNo: String,//车队编号
    val type: String,//车队类型
    val status: String,
    val departure: String?,
    val departureLatitude: Double,
    val departureLongitude: Double,
    val destination: String?,
    val destinationLatitude: Double,
    val destinationLongitude: Double
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamInfoResponse> =
            object : Parcelable.Creator<TeamInfoResponse> {
                override fun createFromParcel(source: Parcel): TeamInfoResponse {
                    // Reads follow the writeToParcel order exactly, and the !! throws if a
                    // non-null field comes back null.
                    val id: String = source.readString()!!
                    val captainId: String = source.readString()!!
                    val introduce: String? = source.readString()
                    val joinPassword: String = source.readString()!!
                    val leaderId: String = source.readString()!!
                    val logo: String? = source.readString()
                    // memberCount is a stored value separate from the list length read next, and
                    // the two are never checked against each other.
                    val memberCount: Int = source.readInt()
                    // This is the length prefix written as members.size; for example, 3 means
                    // three TeamMember blocks follow before notice.
                    val memberMap = source.readInt()
                    val members = ArrayList<TeamMember>(memberMap).let { array ->
                        var mapIndex = 0
                        while (mapIndex != memberMap) {
                            // Each member consumes its own fields from the same parcel, so
                            // TeamMember's read and write must match for the fields after the list
                            // to line up.
                            array.add(TeamMember.CREATOR.createFromParcel(source))
                            mapIndex++
                        }
                        array
                    }

                    // Reading resumes right after the last member block.
                    val notice: String? = source.readString()
                    val teamName: String = source.readString()!!
                    val teamNo: String = source.readString()!!
                    val type: String = source.readString()!!
                    val status: String = source.readString()!!
                    val departure: String? = source.readString()
                    val departureLatitude: Double = source.readDouble()
                    val departureLongitude: Double = source.readDouble()
                    val destination: String? = source.readString()
                    val destinationLatitude: Double = source.readDouble()
                    val destinationLongitude: Double = source.readDouble()
                    return TeamInfoResponse(
                        id,
                        captainId,
                        introduce,
                        joinPassword,
                        leaderId,
                        logo,
                        memberCount,
                        members,
                        notice,
                        teamName,
                        teamNo,
                        type,
                        status,
                        departure,
                        departureLatitude,
                        departureLongitude,
                        destination,
                        destinationLatitude,
                        destinationLongitude
                    )
                }

                // The platform calls this to build typed arrays, and every slot starts as null.
                override fun newArray(size: Int): Array<TeamInfoResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(captainId)
        dest.writeString(introduce)
        dest.writeString(joinPassword)
        dest.writeString(leaderId)
        dest.writeString(logo)
        dest.writeInt(memberCount)
        // The list size is written apart from memberCount so the reader knows how many member
        // blocks to parse.
        dest.writeInt(members.size)
        for (item in members) {
            // The flags are passed unchanged to each member.
            item.writeToParcel(dest, flags)
        }
        dest.writeString(notice)
        dest.writeString(teamName)
        dest.writeString(teamNo)
        dest.writeString(type)
        dest.writeString(status)
        // Nullable strings such as departure are written as they are, and readString returns null
        // for them on the way back.
        dest.writeString(departure)
        dest.writeDouble(departureLatitude)
        dest.writeDouble(departureLongitude)
        dest.writeString(destination)
        dest.writeDouble(destinationLatitude)
        dest.writeDouble(destinationLongitude)
    }
}
