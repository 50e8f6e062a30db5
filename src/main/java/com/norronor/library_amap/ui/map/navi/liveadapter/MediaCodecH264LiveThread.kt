/*
 * Streams the navigation screen to a connected device as H.264 video and switches the device
 * between map and simple navigation. startLive registers the display and command listeners, then
 * starts the thread. run asks the device for its screen size, sets the first mode, builds a
 * surface encoder of that size and creates a virtual display on the main thread; when that display
 * is added, the presentation shown on it draws into the encoder. The loop then drains encoded
 * frames and sends them only while the current mode is map navigation. Mode changes arrive as
 * device commands and update curMapNaviType, which the loop and updateLastNaviInfo both read.
 */
package com.norronor.library_amap.ui.map.navi.liveadapter

import android.content.Context
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.navi.model.NaviInfo
import com.norronor.comunication.wifi.CommunicationService
import com.norronor.lcomponent.BaseFun
import com.norronor.library_amap.model.enums.NaviModelEnum
import com.norronor.library_amap.ui.map.navi.NaviPresentation
import com.norronor.util.YMLogUtils

/**
 * Casts the navigation screen as an H.264 stream: the presentation is drawn on a virtual display
 * whose surface feeds a MediaCodec encoder, and every encoded frame is sent with Trans_Ins_Ex.
 */
class MediaCodecH264LiveThread(
    context: AppCompatActivity,
    isMapNavi: Boolean,
    curMapNaviType: NaviModelEnum,
    service: CommunicationService
) : BaseLiveThread(context, isMapNavi, curMapNaviType, service) {

    private val TAG = "MediaCodecH264LiveThread"
    /**
     * Defaults kept when the size query fails or reports zero. Otherwise, for example, a reported
     * half-width of 800 gives a width of 1600.
     */
    private var mapsWidth = 1600
    private var mapsHeight = 704
    /**
     * Density passed to the virtual display, which sets how large the presentation's layout
     * appears on it.
     */
    private val densityDpi = 320
    private val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    private var virtualDisplay: VirtualDisplay? = null
    private var presentation: NaviPresentation? = null
    private var encoder: MediaCodec? = null
    /**
     * Counter written into each frame header; it is reset to 0 when the device re-enters map
     * navigation.
     */
    private var currentWaitingFrameId = 0
    /**
     * Pending switch target. EmptyType means no switch is awaited, so 0x0033 commands are then
     * ignored.
     */
    private var handleMapNaviType = NaviModelEnum.EmptyType

    /**
     * Written by onDestroy and read by the encoding loop on this thread; volatile makes the loop
     * see the stop.
     */
    @Volatile
    private var running = true

    override fun startLive() {
        // Display callbacks run on the main looper, so the presentation is created and shown on
        // the main thread.
        displayManager.registerDisplayListener(displayListener, Handler(Looper.getMainLooper()))
        communicationService.addOnRecvSpecialCmdListener(onRecvSpecialCmdListener)
        start()
    }

    override fun run() {
        // Bytes 4-5 and 6-7 of the 0x00B0 reply hold half the width and height, as for images.
        val retBuffer = ByteArray(30)
        communicationService.setRet_buffer(retBuffer)
        // A result of -1 means the query failed, and the default size stays.
        if (communicationService.Trans_Ins(0x00B0, byteArrayOf(1), 1) != -1) {
            val width = BaseFun.ByteToInt_BigEnd(retBuffer, 4, 2)
            if (width > 0) mapsWidth = width * 2
            val height = BaseFun.ByteToInt_BigEnd(retBuffer, 6, 2)
            if (height > 0) mapsHeight = height * 2
        }
        // Puts the device in map (6) or simple (5) mode before encoding starts.
        communicationService.Trans_Ins(0x00A0, byteArrayOf((if (isMapNavi) 6 else 5).toByte()), 1)
        val codec = try {
            MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC).apply {
                configure(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mapsWidth, mapsHeight).apply {
                    setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                    // 2 Mbit/s at 15 frames per second with a key frame every second, so a decoder
                    // that joins late waits about a second at most for a full picture.
                    setInteger(MediaFormat.KEY_BIT_RATE, 2000000)
                    setInteger(MediaFormat.KEY_FRAME_RATE, 15)
                    setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
                }, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            }
        } catch (e: Exception) {
            YMLogUtils.writeLog(TAG, "h.264 encoder create failure:" + e.message)
            // Without an encoder the thread ends here, and no virtual display is created.
            return
        }
        // MediaCodec requires the input surface to be created after configure and before start.
        val surface = codec.createInputSurface()
        codec.start()
        encoder = codec
        context.runOnUiThread {
            // Adding the display calls onDisplayAdded, which shows the presentation on it.
            virtualDisplay = displayManager.createVirtualDisplay(
                "NaviVirtualDisplay", mapsWidth, mapsHeight, densityDpi, surface,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION, null, null
            )
        }
        val info = MediaCodec.BufferInfo()
        while (running) {
            // Waits up to 100000 µs (0.1 s) for output, so a stop is noticed within that time.
            // Negative indexes, such as try-again or format change, are skipped.
            val index = codec.dequeueOutputBuffer(info, 100000)
            if (index < 0) continue
            val frame = ByteArray(info.size)
            // Moves the buffer's position to the frame's offset before copying info.size bytes.
            codec.getOutputBuffer(index)?.apply { position(info.offset) }?.get(frame)
            // Released right after copying so the encoder can reuse the buffer.
            codec.releaseOutputBuffer(index, false)
            // Frames of an H.264 stream depend on the ones before, so none is skipped.
            if (curMapNaviType === NaviModelEnum.MapNaviType && communicationService.netConnectionState) {
                val upperCmd = ByteArray(32)
                // The frame id goes into bytes 8 to 11 of the 32-byte header, little-endian.
                BaseFun.IntToByte_SmallEnd(currentWaitingFrameId++, upperCmd, 8, 4)
                communicationService.Trans_Ins_Ex(frame, upperCmd, false)
            }
        }
        // Reached only after running turns false; the encoder and its surface are released on this
        // thread.
        codec.stop()
        codec.release()
        surface.release()
    }

    override fun updateHandleMapNaviType(): NaviModelEnum? {
        // Applied when the device answers with command 0x0033.
        handleMapNaviType =
            if (curMapNaviType === NaviModelEnum.MapNaviType) NaviModelEnum.SimpleNaviType
            else NaviModelEnum.MapNaviType
        return handleMapNaviType
    }

    override fun updateLastNaviInfo(lastSimpleNaviInfo: NaviInfo?) {
        // Only simple mode shows turn data, and nothing is sent without info.
        if (curMapNaviType !== NaviModelEnum.SimpleNaviType || lastSimpleNaviInfo == null) return
        // The three transfers run on a new thread so the caller does not wait for them.
        Thread {
            val road = lastSimpleNaviInfo.nextRoadName.toByteArray(Charsets.UTF_8)
            // An empty road name is not sent; the icon and the distance are still sent.
            if (road.isNotEmpty()) communicationService.Trans_Ins(0x00A2, road, road.size, false)
            communicationService.Trans_Ins(0x00A1, byteArrayOf(lastSimpleNaviInfo.iconType.toByte()), 1, false)
            val distance = ByteArray(4)
            // The remaining distance of the current step, as a 4-byte little-endian int.
            BaseFun.IntToByte_SmallEnd(lastSimpleNaviInfo.curStepRetainDistance, distance, 0, 4)
            communicationService.Trans_Ins(0x00A3, distance, distance.size, false)
        }.start()
    }

    /**
     * 5 and 6 are the simple and map mode codes. Any other value changes no state but is still
     * passed to liveCallBack.
     */
    private fun updateNaviTypeState(state: Int) {
        when (state) {
            5 -> curMapNaviType = NaviModelEnum.SimpleNaviType
            6 -> {
                curMapNaviType = NaviModelEnum.MapNaviType
                // The device decodes anew, so the frame IDs restart and a key frame is asked for.
                currentWaitingFrameId = 0
                communicationService.ResetFrameID()
                encoder?.setParameters(Bundle().apply { putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0) })
            }
        }
        liveCallBack?.updateNaviTypeState(state)
    }

    override fun showPresentation() {
        presentation?.show()
    }

    override fun onDestroy() {
        // Stops the encoding loop, which then releases the encoder itself.
        running = false
        // The leave commands run on their own thread so onDestroy does not wait on the device.
        Thread {
            // Leave navigation (2), then back to mode 5.
            communicationService.Trans_Ins(0x00A0, byteArrayOf(2), 1, false)
            communicationService.Trans_Ins(0x00A0, byteArrayOf(5), 1, false)
        }.start()
        liveCallBack = null
        presentation?.dismiss()
        presentation?.onDestroy()
        presentation = null
        virtualDisplay?.release()
        virtualDisplay = null
        displayManager.unregisterDisplayListener(displayListener)
        communicationService.removeRecvSpecialCmdListener(onRecvSpecialCmdListener)
    }

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {
            // Displays other than this virtual display are ignored.
            if (displayId != virtualDisplay?.display?.displayId) return
            presentation = NaviPresentation(context, displayManager.getDisplay(displayId))
            showPresentation()
        }

        override fun onDisplayChanged(displayId: Int) {}

        override fun onDisplayRemoved(displayId: Int) {
            // Clears the presentation for any removed display, since no id is checked here.
            presentation?.dismiss()
            presentation?.onDestroy()
            presentation = null
        }
    }

    private val onRecvSpecialCmdListener =
        CommunicationService.OnRecvSpecialCmdListener { cmd, _, retBuffer ->
            if (cmd == 0x0033 && handleMapNaviType != NaviModelEnum.EmptyType) {
                updateNaviTypeState(if (handleMapNaviType === NaviModelEnum.MapNaviType) 6 else 5)
                handleMapNaviType = NaviModelEnum.EmptyType
                return@OnRecvSpecialCmdListener
            }
            // A 0x00A0 command carries the new mode code in its first byte.
            if (cmd == 0x00A0) updateNaviTypeState(retBuffer[0].toInt())
        }
}
