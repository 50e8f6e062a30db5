package com.norronor.app.base.util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A generic type such as List<Area>, built by hand for Gson, whose type tokens are erased.
 */
class ParameterizedTypeImpl(
    private val args: Array<out Type>,
    private val owner: Type?,
    private val raw: Type
) : ParameterizedType {

    /**
     * Returns a copy, so callers cannot change the stored arguments.
     */
    override fun getActualTypeArguments(): Array<Type> = arrayOf(*args)

    override fun getOwnerType(): Type? = owner

    override fun getRawType(): Type = raw
}
