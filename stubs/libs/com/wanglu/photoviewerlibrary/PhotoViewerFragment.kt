// Stand-in for PhotoViewer (com.github.wanglu1209:PhotoViewer, served by no reachable registry).
package com.wanglu.photoviewerlibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment

/** One image of the viewer, fitted to the screen; a tap asks the exit listener to close. */
class PhotoViewerFragment : Fragment() {
    interface OnExitListener {
        fun exit()
    }

    var exitListener: OnExitListener? = null
    private var url: String = ""

    fun setData(url: String) {
        this.url = url
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imageView = ImageView(inflater.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setOnClickListener { exitListener?.exit() }
        PhotoViewer.mInterface?.show(imageView, url)
        return imageView
    }
}
