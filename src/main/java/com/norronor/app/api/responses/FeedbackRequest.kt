/*
 * Wraps a single required feedback text so it can travel in a Parcel. The string is the only slot
 * written, and reading a null there throws at the !! in createFromParcel.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class FeedbackRequest(
    val content: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(content) }
    override fun describeContents(): Int { return 0 }
    companion object CREATOR : Parcelable.Creator<FeedbackRequest> {
        override fun createFromParcel(parcel: Parcel): FeedbackRequest { return FeedbackRequest(parcel.readString()!!) }
        override fun newArray(size: Int): Array<FeedbackRequest?> { return arrayOfNulls(size) }
    }
}
