package com.norronor.app.base.api.responses

import android.os.Parcelable
import g.i.b.a
import kotlinx.parcelize.Parcelize

@Parcelize
data class IdNameBean(
    val id:String,
    val name:String?,
    val initials:String? = null,
) : a, Parcelable {
    /**
     * The picker shows name and may show null when name is missing.
     */
    override fun getPickerViewText(): String? {
        return name
    }
}
