package com.norronor.amap.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * A team member. isCaptain is 1 for the captain. type is the settings grid's item type: 0 for a
 * member (the default from the server), 1 and 2 for the add and remove tiles made by TeamMember(type).
 */
data class TeamMember(
    val userId: String?,
    val teamNickName: String?,
    val teamAvatar: String?,
    val isCaptain: Int,
    var appLatitude: Double,
    var appLongitude: Double,
    val type: Int = 0
) : Parcelable {

    /**
     * Builds an add or remove tile for the settings grid: no user, not captain, position 0/0.
     */
    constructor(type: Int) : this(null, null, null, 0, 0.0, 0.0, type)

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt()
    )

    /**
     * Write order must match the read order in the Parcel constructor; a field added in one place
     * must be added at the same position in the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(teamNickName)
        parcel.writeString(teamAvatar)
        parcel.writeInt(isCaptain)
        parcel.writeDouble(appLatitude)
        parcel.writeDouble(appLongitude)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Parcelable finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<TeamMember> {
        override fun createFromParcel(parcel: Parcel): TeamMember {
            return TeamMember(parcel)
        }

        override fun newArray(size: Int): Array<TeamMember?> {
            return arrayOfNulls(size)
        }
    }
}
