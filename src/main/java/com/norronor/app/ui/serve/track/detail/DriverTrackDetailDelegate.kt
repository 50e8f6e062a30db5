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

    /**
     * Reuses the binding kept in viewBindingObj, or binds the content's first child and stores it.
     */
    private val binding: DriverTrackDetailActivityBinding by lazy {
        viewBindingObj as DriverTrackDetailActivityBinding?
            ?: DriverTrackDetailActivityBinding.bind(content.getChildAt(0)).also { viewBindingObj = it }
    }

    fun getViewBinding(): DriverTrackDetailActivityBinding = binding

    override fun getContentLayoutId(): Int {
        return R.layout.driver_track_detail_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        fitCustomTitle(binding.vLeft)
        // The figures stay hidden until setContentVisible is called.
        binding.layoutContent.visibility = View.GONE
    }

    fun setContentVisible() {
        binding.layoutContent.visibility = View.VISIBLE
    }

    /**
     * The whole trip's figures, formatted as in the track list: distance in km with one decimal,
     * duration as player time.
     */
    fun setTrackInfo(trackInfo: TrackInfo?) {
        // A null track leaves the previous figures in place.
        trackInfo ?: return
        binding.tvTime.text = trackInfo.occurrenceTime
        binding.tvStart.text = trackInfo.start
        binding.tvEnd.text = trackInfo.end
        // Distance is divided by 1000 and shown with one decimal, e.g. 12345 → "12.3".
        binding.tvOil.text = String.format("%.1f", trackInfo.distance / 1000.0)
        binding.tvDriverTime.text = DateUtil.stringForTime(trackInfo.duration.toLong())
        binding.tvAveSpeed.text = trackInfo.avgSpeed.toString()
        binding.tvDriverFastSpeed.text = trackInfo.maxSpeed.toString()
    }

    /**
     * Figures at the replay's current point: speed, km so far, time since the first point, mean
     * and top speed.
     */
    fun setRealTimeInfo(speed: Double, distance: String, duration: String, avgSpeed: String, fastSpeed: Double) {
        // The replay overwrites the same fields setTrackInfo filled, so the whole-trip figures are
        // replaced as it runs.
        binding.tvSpeed.text = speed.toString()
        binding.tvOil.text = distance
        binding.tvDriverTime.text = duration
        binding.tvAveSpeed.text = avgSpeed
        binding.tvDriverFastSpeed.text = fastSpeed.toString()
    }
}
