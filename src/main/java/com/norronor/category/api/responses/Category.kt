package com.norronor.category.api.responses

/**
 * A goods category; top-level categories carry their sub-categories in childList.
 */
data class Category(
    val name: String?,
    val icon: String?,
    val childList: List<Category>?
)
