package com.norronor.category.api.responses

import com.norronor.app.base.api.responses.Banner

/**
 * A goods category; top-level categories carry their sub-categories in childList and the banners
 * shown under their group.
 */
data class Category(
    val id: String,
    val name: String?,
    val icon: String?,
    val childList: List<Category>?,
    val banners: List<Banner>?
)
