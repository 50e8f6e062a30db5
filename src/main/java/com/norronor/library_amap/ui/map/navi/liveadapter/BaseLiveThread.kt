package com.norronor.library_amap.ui.map.navi.liveadapter

import androidx.appcompat.app.AppCompatActivity
import com.amap.api.navi.model.NaviInfo
import com.norronor.comunication.wifi.CommunicationService
import com.norronor.library_amap.model.enums.NaviModelEnum

/**
 * Base of the threads that cast the navigation screen to the device: the subclass chooses how the
 * frames are encoded (JPEG images or an H.264 stream) and sends them through the service.
 */
abstract class BaseLiveThread(
    val context: AppCompatActivity,
    val isMapNavi: Boolean,
    var curMapNaviType: NaviModelEnum,
    val communicationService: CommunicationService
) : Thread() {

    /**
     * Told when the device has switched between map (6) and simple (5) navigation.
     */
    var liveCallBack: LiveCallBackListener? = null

    /**
     * Same as assigning liveCallBack.
     */
    fun setLiveCallBackListener(listener: LiveCallBackListener) {
        liveCallBack = listener
    }

    /**
     * Creates the display and starts sending.
     */
    abstract fun startLive()

    /**
     * Records the mode to switch to and returns it, so the caller can ask the device for it.
     */
    abstract fun updateHandleMapNaviType(): NaviModelEnum?

    abstract fun updateLastNaviInfo(lastSimpleNaviInfo: NaviInfo?)

    /**
     * Shows the presentation if one has been created on the display.
     */
    abstract fun showPresentation()

    /**
     * Stops sending and releases the display and listeners.
     */
    abstract fun onDestroy()

    interface LiveCallBackListener {
        // Receives the mode byte exactly as the device reported it, not only 5 or 6.
        fun updateNaviTypeState(naviType: Int)
    }
}
