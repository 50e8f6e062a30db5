/*
 * Pairs an id with an optional name and initials; picker views display the name, which may be
 * null.
 */
package com.norronor.app.base.api.responses

import android.os.Parcelable
import com.contrarywind.interfaces.IPickerViewData
import kotlinx.parcelize.Parcelize

@Parcelize
data class IdNameBean(
    val id:String,
    val name:String?,
    val initials:String? = null,
) : IPickerViewData, Parcelable {
    override fun getPickerViewText(): String? {
        return name
    }
}
