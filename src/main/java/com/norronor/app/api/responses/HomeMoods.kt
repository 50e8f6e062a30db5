/*
 * Moves three nullable strings, mode, discourse and background, through an Android Parcel in one
 * fixed order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class HomeMoods(val mode: String?, val discourse: String?, val background: String?) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // This order must match createFromParcel: all three fields are strings, so a mismatch swaps
    // values without any error.
    parcel.writeString(mode)
    parcel.writeString(discourse)
    parcel.writeString(background)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<HomeMoods> {
    override fun createFromParcel(parcel: Parcel): HomeMoods {
      return HomeMoods(parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<HomeMoods?> {
      return arrayOfNulls(size)
    }
  }
}
