/*
 * Moves the issuing authority and valid period strings through an Android Parcel with hand-written
 * write and read code.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class IdCardBack(val issueAuthority: String?,val validPeriod: String?) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writing these in another order than createFromParcel reads them would silently swap the two
    // strings.
    parcel.writeString(issueAuthority)
    parcel.writeString(validPeriod)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<IdCardBack> {
    override fun createFromParcel(parcel: Parcel): IdCardBack {
      return IdCardBack(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<IdCardBack?> {
      return arrayOfNulls(size)
    }
  }
}
