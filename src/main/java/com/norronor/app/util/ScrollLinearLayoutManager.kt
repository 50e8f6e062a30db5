package com.norronor.app.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list whose own scrolling can be turned off, so it lays out at full height inside an
 * outer scroller.
 */
class ScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var canVerticalScroll = true

    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setCanVerticalScroll(canVerticalScroll: Boolean): ScrollLinearLayoutManager {
        this.canVerticalScroll = canVerticalScroll
        return this
    }

    /**
     * Both must allow it, so a horizontal list stays non-scrolling vertically whatever the flag
     * says.
     */
    override fun canScrollVertically() = canVerticalScroll && super.canScrollVertically()
}
