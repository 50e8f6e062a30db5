/*
 * Registers a global-layout callback on the activity's decor view that compares each new visible
 * window height with the last height it stored and tells the listener how large the change was.
 */
package com.norronor.app.util

import android.app.Activity
import android.graphics.Rect

/**
 * Reports the soft keyboard opening and closing, seen as the window's visible height shrinking or
 * growing by more than 200 px.
 */
object SoftKeyBoardListener {

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    @JvmStatic
    fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
        val rootView = activity.window.decorView
        var visibleHeight = 0
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val height = rect.height()
            when {
                // The first layout only records the baseline; e.g. 1800 then 1000 reports
                // keyBoardShow(800) and stores 1000, while changes of 200 px or less leave the
                // stored height unchanged.
                visibleHeight == 0 -> visibleHeight = height
                visibleHeight - height > 200 -> {
                    listener.keyBoardShow(visibleHeight - height)
                    visibleHeight = height
                }
                height - visibleHeight > 200 -> {
                    listener.keyBoardHide(height - visibleHeight)
                    visibleHeight = height
                }
            }
        }
    }
}
