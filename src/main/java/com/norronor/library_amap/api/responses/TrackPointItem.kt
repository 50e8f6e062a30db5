package com.norronor.library_amap.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.maps.model.LatLng

//  TrackPoint 位置（轨迹点）
data class TrackPointItem(

    //  accuracy: Float 定位精度 Float 是 单位米
    val accuracy: Float,

    //  direction: Float 方向角 Float 否 方向数值（°）
     val	direction: Float,

    //  height: Double 海拔高度 Double
     val height: Double,

    //  locatetime: Long 定位时间 Long 是 毫秒数（时间戳）
    val locatetime: Long,

    //  location: String 经纬度 String 是 字符串形式: $经度lng,$纬度lat
    val location: String,

    var latLng:LatLng,

    // 瞬时速度
    var speed: Double

) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in the same
     * order; adding, removing or reordering a field here must be mirrored there or every later
     * value is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(accuracy)
        parcel.writeFloat(direction)
        parcel.writeDouble(height)
        parcel.writeLong(locatetime)
        parcel.writeString(location)
        parcel.writeParcelable(latLng, flags)
        parcel.writeDouble(speed)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable lookup finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<TrackPointItem> {
        override fun createFromParcel(parcel: Parcel): TrackPointItem {
            // location and latLng are force-unwrapped, so a parcel written with a null for either
            // fails here with a NullPointerException.
            return TrackPointItem(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readParcelable<LatLng>(TrackPointItem::class.java.classLoader)!!,
                parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<TrackPointItem?> {
            return arrayOfNulls(size)
        }
    }

}
