/*
 * Parcelable pair of a property key and an optional value.
 */
package com.norronor.app.base.api.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Property(
    //参数属性编码
    val propertyKey: String,
    //参数属性值
    val propertyValue: String?,
) : Parcelable
