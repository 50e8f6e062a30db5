/*
 * A single track point that is passed between Android components as a Parcel: position, accuracy,
 * direction, height, time and speed. `writeToParcel` and `CREATOR.createFromParcel` must handle
 * the fields in the same order, because a Parcel is read back strictly by position.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.maps.model.LatLng

data class TrackPointItem (
    val accuracy: Float,
    val direction: Float,
    val height: Double,
    val locatetime: Long,
    val location: String,
    var latLng: LatLng,
    var speed: Double
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // A null parcel throws here.
        dest!!.writeFloat(accuracy)
        dest.writeFloat(direction)
        dest.writeDouble(height)
        dest.writeLong(locatetime)
        dest.writeString(location)
        // `writeParcelable` stores the class name before the contents, and the `readParcelable`
        // call in `CREATOR` consumes both.
        dest.writeParcelable(latLng, flags)
        dest.writeDouble(speed)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackPointItem> {
            override fun createFromParcel(parcel: Parcel): TrackPointItem {
                return TrackPointItem(
                    accuracy = parcel.readFloat(),
                    direction = parcel.readFloat(),
                    height = parcel.readDouble(),
                    locatetime = parcel.readLong(),
                    location = parcel.readString()!!,
                    latLng = parcel.readParcelable<LatLng>(TrackPointItem::class.java.classLoader)!!,
                    speed = parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<TrackPointItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
