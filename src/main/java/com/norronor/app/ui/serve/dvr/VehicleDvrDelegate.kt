/*
 * Builds the dash-cam screen: it binds the layout, shows a date label and starts a looping live
 * stream in the video view as soon as the widget is initialised. initWidget runs initView before
 * setVideoConfig, so the date label is set before the player is built and started.
 * orientationUtils and isPlay are shared between setVideoConfig and the player callbacks, which
 * change them after the player is prepared, exits full screen or is locked. setCalendarViewVisible
 * keeps the calendar panel and the arrow rotation in step, and isCalendarViewVisible reads that
 * state back.
 */
package com.norronor.app.ui.serve.dvr

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.xiangshuai.am.R
import com.selneren.app.databinding.VehicleDvrActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.ResUtils

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class VehicleDvrDelegate : CommonTitleBarDelegate() {
    val viewBinding: VehicleDvrActivityBinding by bindingView()
    /**
     * Lazy: the first read sets a LinearLayoutManager and the adapter on the recycler view and
     * adds the touch listener. Later reads return the same adapter and add no further listener,
     * and until something reads dvrAdapter the recycler view has no adapter.
     */
    val dvrAdapter: VehicleDvrAdapter by lazy {
        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(getActivity())
            VehicleDvrAdapter(getActivity()).apply {
                adapter = this
            }
        }.also {
            viewBinding.recyclerView.addOnItemTouchListener(object :
                SimpleRecyclerClickListener() {
                // Only forwards to the base class, so item clicks have no screen-specific effect
                // here.
                override fun onItemClick(view: View?, position: Int) {
                    super.onItemClick(view, position)
                }
            })
        }
    }


    override fun getContentLayoutId(): Int {
        return R.layout.vehicle_dvr_activity
    }

    //是否播放
    var isPlay = false
    var isPause = false

    /**
     * Stays null until setVideoConfig creates it; every use below goes through ?., so those calls
     * do nothing while it is null.
     */
    var orientationUtils: OrientationUtils? = null

    /**
     * setVideoConfig builds the player and calls startPlayLogic directly, so the stream starts
     * loading when the widget is initialised, not on a user action.
     */
    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.serve_device_dvr))
        initView()
        setVideoConfig(
            "",
            "rtmp://192.168.0.2:1935/live/VD1",
            "A01行车记录仪"
        )
    }

    private fun initView() {
        // Reads the calendar view's current year, month and day, so the label matches the calendar
        // when the screen opens.
        setCurDate(
            viewBinding.calendarView.curYear,
            viewBinding.calendarView.curMonth,
            viewBinding.calendarView.curDay
        )
    }


    /**
     * Each call uses a fresh Matrix on the original resource bitmap, so the rotation is absolute
     * and not cumulative: calling with 180f twice still shows the arrow at 180 degrees. The cast
     * needs the drawable to be a BitmapDrawable, or it throws ClassCastException.
     */
    private fun setArrowRotate(angle: Float) {
        val matrix = Matrix()
        (ResUtils.getDrawable(
            getActivity(),
            R.drawable.home_dvr_date_down_arrow
        ) as BitmapDrawable).bitmap.let {
            matrix.setRotate(angle)
            viewBinding.ivArrow.setImageBitmap(
                Bitmap.createBitmap(
                    it, 0, 0,
                    it.width,
                    it.height,
                    matrix, true
                )
            )
        }
    }


    /**
     * 设置播放参数
     * @param thumb:图片 url:地址 title:名称
     */
    private fun setVideoConfig(thumb: String, url: String, title: String) {
        // Inside run the video view is the receiver, so the later this in OrientationUtils(…,
        // this), build(this) and this.startPlayLogic() all refer to the player view.
        viewBinding.videoView.run {
            //增加封面
            GSYVideoManager.instance().initContext(getActivity())
            val imageView = ImageView(getActivity())
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            ImageUtils.display(getActivity(), thumb, imageView)

            // Rotation handling stays disabled until onPrepared enables it according to
            // isRotateWithSystem, so the screen cannot follow device rotation before the stream is
            // ready.
            orientationUtils = OrientationUtils(getActivity(), this)
            orientationUtils?.setEnable(false)
            GSYVideoOptionBuilder().run {
                setThumbImageView(imageView)
                setIsTouchWiget(true)
                //关闭自动旋转
                setRotateViewAuto(false)
                setLockLand(false)
                setAutoFullWithSize(true)
                setShowFullAnimation(false)
                //循环
                setLooping(true)
                setSeekRatio(1f)
                setUrl(url)
                setCacheWithPlay(false)
                setVideoTitle(title)
                setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        // isRotateWithSystem is read from the player view. isPlay becomes true on
                        // preparation and is never reset in this class.
                        orientationUtils?.setEnable(isRotateWithSystem)
                        isPlay = true
                    }

                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        // Leaving full screen hands orientation back to portrait through
                        // orientationUtils.
                        orientationUtils?.backToProtVideo()
                    }

                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)

                    }

                })
                // Locking the screen disables orientation handling and unlocking enables it again,
                // whatever isRotateWithSystem was.
                setLockClickListener { view, lock -> orientationUtils?.isEnable = !lock }
                setGSYVideoProgressListener { progress, secProgress, currentPosition, duration -> }
            }.build(this)
            // build(this) must come first so the url, thumb view and callbacks are attached to the
            // view before playback starts.
            this.startPlayLogic()
        }
    }

    /**
     * The only state is the button's isSelected flag: an unselected button becomes selected and
     * shows the record time, a selected one is cleared and hides it.
     */
    fun changeRecordingType() {
        viewBinding.tvVideoRecord.let {
            when (it.isSelected) {
                true -> {
                    it.isSelected = false
                    viewBinding.videoView.setRecordTimeVisible(false)

                }
                else -> {
                    it.isSelected = true
                    viewBinding.videoView.setRecordTimeVisible(true)

                }
            }
        }
    }

    /**
     *   设置行车记录仪当前播放的日期
     *  @param year:当前年份
     *  @param month:当前月数
     *  @param day:当前天数
     */
    fun setCurDate(year: Int, month: Int, day: Int) {
        // Pads a single-digit month or day with a leading zero, so year Y, month 3 and day 7 give
        // Y-03-07. Two-digit values stay as they are and the year is never padded.
        var month: String = month.toString()
        var day: String = day.toString()
        if (month.length == 1) month = "0$month"
        if (day.length == 1) day = "0$day"
        viewBinding.tvCurDate.text = "$year-$month-$day"
    }

    /**
     * Only VISIBLE counts as visible; INVISIBLE and GONE both return false.
     */
    fun isCalendarViewVisible(): Boolean = viewBinding.llCalendarView.visibility == View.VISIBLE

    fun setCalendarViewVisible(visible: Boolean) {
        // The arrow is turned to 180 degrees when the panel opens and back to 0 when it closes.
        setArrowRotate(if (visible) 180f else 0f)
        viewBinding.llCalendarView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Returns the view's current player, or the view itself when that is null.
     */
    fun getCurPlay(): GSYVideoPlayer = viewBinding.videoView.getCurrentPlayer()
        ?: viewBinding.videoView
}
