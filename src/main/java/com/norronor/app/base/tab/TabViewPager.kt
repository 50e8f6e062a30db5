package com.norronor.app.base.tab

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The main tabs' pager: pages change only through the tab bar, never by swiping, so the tabs'
 * own horizontal lists, pagers and maps keep their gestures.
 */
class TabViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Never intercepting leaves every touch to the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = false

    /**
     * Consuming nothing means the pager itself never drags, while setCurrentItem from the tab bar
     * still works.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent) = false
}
