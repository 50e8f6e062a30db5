package com.norronor.app.base.util

import android.view.View

/**
 * Sets the layout height in pixels and requests a new layout.
 */
fun View.height(height: Int) {
    // The view must already have layout params; the layoutParams setter requests the new layout.
    layoutParams = layoutParams.apply { this.height = height }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
