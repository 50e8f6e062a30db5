/*
 * Shows a detail screen with a title bar, a video player and a list. initWidget sets the title and
 * then calls setVideoConfig, which prepares a cover image, configures the player and starts
 * playback. orientationUtils is created inside setVideoConfig. The player callbacks, the lock
 * listener and the fullscreen button all read it later through safe calls. isPlay turns true once
 * the stream is prepared. getCurPlay picks the fullscreen player when one exists.
 */
package com.norronor.app.ui.serve.dvr.media.detail

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.xiangshuai.am.R
import com.selneren.app.databinding.DvrDetailActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.framework.common.LandLayoutVideo
import com.norronor.app.base.util.ImageUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

/**
 *  录像回看
 */
class DvrDetailDelegate : CommonTitleBarDelegate() {

    /**
     * The binding is resolved on the first read via getViewBinding, and every view in this class
     * is reached through it.
     */
    val viewBinding: DvrDetailActivityBinding by lazy { getViewBinding() }
    /**
     * Stays null until setVideoConfig runs, which is why every use goes through a safe call.
     */
    var orientationUtils: OrientationUtils? = null
    /**
     * Set to true in onPrepared, and nothing in this class sets it back to false.
     */
    var isPlay = false
    var isPause = false

    /**
     * Built on first access only: that access also attaches the layout manager, the divider and
     * the touch listener to viewBinding.recyclerView, so reading it again never adds a second divider.
     */
    val dvrAdapter: DvrDetailAdapter by lazy {
        val mAdapter = DvrDetailAdapter(getActivity())
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(getActivity())
            adapter = mAdapter
        }
        RecyclerViewDivider.with(getActivity()).size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5)).color(ContextCompat.getColor(getActivity(), com.norronor.amap.R.color.c_E9ECF0)).inset(resources.getDimensionPixelSize(R.dimen.dp_15), resources.getDimensionPixelSize(R.dimen.dp_15)).hideLastDivider().build().addTo(viewBinding.recyclerView)
        viewBinding.recyclerView.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
            }
        })

        mAdapter
    }

    private fun setVideoConfig(coverUrl: String, url: String, title: String) {
        val videoView: LandLayoutVideo = viewBinding.videoView
        // The shared video manager receives the activity before
        // the player is set up.
        GSYVideoManager.instance().initContext(getActivity())
        val imageView = ImageView(getActivity())

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageUtils.display(getActivity(), coverUrl, imageView)

        videoView.titleTextView.visibility = View.GONE
        videoView.backButton.visibility = View.GONE
        // Created disabled, so device rotation cannot turn the player before the stream is
        // prepared.
        orientationUtils = OrientationUtils(getActivity(), videoView).apply {
            isEnable = false
        }

        GSYVideoOptionBuilder().apply {
            setThumbImageView(imageView)
            setIsTouchWiget(true)
            setRotateViewAuto(false)
            setLockLand(false)
            setAutoFullWithSize(true)
            setShowFullAnimation(false)
            setLooping(true)
            setSeekRatio(1f)
            setUrl(url)
            setCacheWithPlay(false)
            setVideoTitle(title)
            setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    // Rotation is enabled only if the player follows the system rotation setting;
                    // otherwise it stays disabled.
                    orientationUtils?.isEnable = videoView.isRotateWithSystem
                    isPlay = true
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)

                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    // Returns the screen to portrait when fullscreen closes, undoing the rotation
                    // made by the fullscreen button.
                    orientationUtils?.backToProtVideo()
                }

            })
            // Locking sets isEnable to false. Unlocking sets it to true even if onPrepared left it
            // false, for example when isRotateWithSystem was false.
            setLockClickListener { _, lock -> orientationUtils?.isEnable = !lock }
            setGSYVideoProgressListener { progress, secProgress, currentPosition, duration -> }
            // The options are applied to videoView here, so this must happen before
            // startPlayLogic.
            build(videoView)
        }

        videoView.fullscreenButton.setOnClickListener {
            // The screen orientation is resolved first, then the fullscreen window is opened on
            // top of the activity.
            orientationUtils?.resolveByClick()
            videoView.startWindowFullscreen(getActivity(), true, true)
        }
        videoView.startPlayLogic()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dvr_detail_activity
    }

    fun getCurPlay(): GSYVideoPlayer {
        // fullWindowPlayer is non-null only while a fullscreen window exists; otherwise the inline
        // videoView is returned.
        return viewBinding.videoView.fullWindowPlayer ?: viewBinding.videoView
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.serve_device_dvr))
        // Playback starts as soon as the widget is initialised, without waiting for the user.
        setVideoConfig("", "rtmp://mobliestream.c3tv.com:554/live/goodtv.sdp", "视频流")
    }
}
