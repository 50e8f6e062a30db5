package com.norronor.app.ui.serve.track.detail

import android.content.Intent
import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.DriverTrackDetailActivityBinding
import com.norronor.app.api.responses.TrackInfo
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.DateUtil

/**
 * 驾驶轨迹详情界面UI操作类: the map with its own back button, and the trip figures below it,
 * which are hidden until the replay starts.
 */
class DriverTrackDetailDelegate : NoTitleBarDelegate() {

    private val viewBinding: DriverTrackDetailActivityBinding by lazy {
        viewBindingObj as DriverTrackDetailActivityBinding?
            ?: DriverTrackDetailActivityBinding.bind(content.getChildAt(0)).also { viewBindingObj = it }
    }

    fun getViewBinding(): DriverTrackDetailActivityBinding = viewBinding

    override fun getContentLayoutId(): Int {
        return R.layout.driver_track_detail_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        fitCustomTitle(viewBinding.vLeft)
        viewBinding.layoutContent.visibility = View.GONE
    }

    fun setContentVisible() {
        viewBinding.layoutContent.visibility = View.VISIBLE
    }

    /**
     * The whole trip's figures, formatted as in the track list: distance in km with one decimal,
     * duration as player time.
     */
    fun setTrackInfo(trackInfo: TrackInfo?) {
        trackInfo ?: return
        viewBinding.tvTime.text = trackInfo.occurrenceTime
        viewBinding.tvStart.text = trackInfo.start
        viewBinding.tvEnd.text = trackInfo.end
        viewBinding.tvOil.text = String.format("%.1f", trackInfo.distance / 1000.0)
        viewBinding.tvDriverTime.text = DateUtil.stringForTime(trackInfo.duration.toLong())
        viewBinding.tvAveSpeed.text = trackInfo.avgSpeed.toString()
        viewBinding.tvDriverFastSpeed.text = trackInfo.maxSpeed.toString()
    }

    /**
     * Figures at the replay's current point: speed, km so far, time since the first point, mean
     * and top speed.
     */
    fun setRealTimeInfo(speed: Double, distance: String, duration: String, avgSpeed: String, fastSpeed: Double) {
        viewBinding.tvSpeed.text = speed.toString()
        viewBinding.tvOil.text = distance
        viewBinding.tvDriverTime.text = duration
        viewBinding.tvAveSpeed.text = avgSpeed
        viewBinding.tvDriverFastSpeed.text = fastSpeed.toString()
    }
}
