/*
 * Moves a nullable code, a nullable name and an int icon value through an Android Parcel, written
 * and read in one fixed order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class HomeModuleInfo(val code: String?, val name: String?, val iconRes: Int) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // This order must match createFromParcel, or code and name swap.
    parcel.writeString(code)
    parcel.writeString(name)
    parcel.writeInt(iconRes)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<HomeModuleInfo> {
    override fun createFromParcel(parcel: Parcel): HomeModuleInfo {
      return HomeModuleInfo(parcel.readString(), parcel.readString(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<HomeModuleInfo?> {
      return arrayOfNulls(size)
    }
  }
}
