package com.norronor.app.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid whose own scrolling can be turned off, so it lays out at full height inside an outer
 * scroller.
 */
class ScrollGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    private var canVerticalScroll = true

    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setCanVerticalScroll(canVerticalScroll: Boolean): ScrollGridLayoutManager {
        this.canVerticalScroll = canVerticalScroll
        return this
    }

    /**
     * Both must allow it, so turning the flag back on never makes a grid scroll vertically when
     * super says it can't.
     */
    override fun canScrollVertically() = canVerticalScroll && super.canScrollVertically()
}
