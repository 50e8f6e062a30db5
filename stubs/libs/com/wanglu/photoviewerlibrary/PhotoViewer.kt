// Stand-in for PhotoViewer (com.github.wanglu1209:PhotoViewer, served by no reachable registry).
package com.wanglu.photoviewerlibrary

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the clicked image full screen over the activity; the image is loaded by the
 * ShowImageViewInterface, a tap closes the viewer.
 */
object PhotoViewer {
    const val INDICATOR_TYPE_DOT = "INDICATOR_TYPE_DOT"
    const val INDICATOR_TYPE_TEXT = "INDICATOR_TYPE_TEXT"

    interface ShowImageViewInterface {
        fun show(iv: ImageView, url: String)
    }

    private var imgData: ArrayList<String> = arrayListOf()
    private var clickView: View? = null
    private var currentPage = 0
    private var indicatorType = INDICATOR_TYPE_DOT
    internal var mInterface: ShowImageViewInterface? = null

    fun setClickSingleImg(data: String, view: View): PhotoViewer {
        imgData = arrayListOf(data)
        clickView = view
        currentPage = 0
        return this
    }

    fun setShowImageViewInterface(i: ShowImageViewInterface): PhotoViewer {
        mInterface = i
        return this
    }

    fun setIndicatorType(type: String): PhotoViewer {
        indicatorType = type
        return this
    }

    fun start(activity: AppCompatActivity?) {
        if (activity == null || imgData.isEmpty()) return
        val decorView = activity.window.decorView as ViewGroup
        val frameLayout = FrameLayout(activity).apply {
            id = View.generateViewId()
            setBackgroundColor(Color.BLACK)
        }
        decorView.addView(frameLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val fragment = PhotoViewerFragment()
        fragment.setData(imgData[currentPage])
        fragment.exitListener = object : PhotoViewerFragment.OnExitListener {
            override fun exit() {
                activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                decorView.removeView(frameLayout)
            }
        }
        activity.supportFragmentManager.beginTransaction().add(frameLayout.id, fragment).commitAllowingStateLoss()
    }
}
