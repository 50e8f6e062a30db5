/*
 * Mirrors a navigation presentation onto a virtual display backed by an ImageReader, turns each
 * frame into a half-scaled JPEG, and streams it to a connected device through
 * CommunicationService; in simple mode it sends the road name, icon and distance instead.
 * startLive registers the display and special-command listeners, starts this thread and schedules
 * two timers. run() queries the device size, has createVirtualDisplay post the display creation to
 * the UI thread, and then loops once per sendSem permit, which timeoutHandle2 releases every 100
 * ms. The image listener and sendSimpleNaviInfo fill the shared buffers under dataUseSem, and
 * incoming 0x00A0 and 0x0033 commands switch the mode.
 */
package com.norronor.library_amap.ui.map.navi.liveadapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.amap.api.navi.model.NaviInfo
import com.norronor.app.base.util.PermissionSettingUtil
import com.norronor.comunication.wifi.CommunicationService
import com.norronor.lcomponent.BaseFun
import com.norronor.library_amap.model.enums.NaviModelEnum
import com.norronor.library_amap.ui.map.navi.NaviPresentation
import com.norronor.util.YMLogUtils

import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Semaphore

import library.common.App

/**
 * context, communicationService, curMapNaviType and liveCallBack are not declared here and are
 * inherited from BaseLiveThread.
 */
class ImageReaderLiveThread(
	context: AppCompatActivity,
	isMapNavi: Boolean,
	curMapNaviType: NaviModelEnum,
	service: CommunicationService
) : BaseLiveThread(context, isMapNavi, curMapNaviType, service) {
	/**
	 * 虚拟显示器
	 */
	private var virtualDisplay: VirtualDisplay? = null

	/**
	 * 显示转换直播图像
	 */
	private var presentation: NaviPresentation? = null

	/**
	 * 显示管理器
	 */
	private var displayManager: DisplayManager? = null

	/**
	 * Created with maxImages 2, so each acquired image must be closed before more can be acquired.
	 */
	private var imageReader: ImageReader? = null

	/**
	 * 待发送数据的帧ID
	 */
	private var currentWaitingFrameId = 0

	/**
	 * 最新检索到的高德API一个简单导航片段信息
	 */
	private var lastSimpleNaviInfo: NaviInfo? = null

	/**
	 * bufTemp and bufTemp1 receive the per-second byte and frame totals that run() accumulates in
	 * sendCount and picCount.
	 */
	private var bufTemp = 0
	private var bufTemp1 = 0
	private var sendCount = 0
	private var picCount = 0

	private val TAG = "ImageReaderLiveThread"
	private val REQUEST_DIALOG_PERMISSION = 1
	private val decimalFormat = DecimalFormat("#.#")
	private val timer1 = Timer()
	private val timer2 = Timer()
	/**
	 * Binary lock around imgBuf and the simple-mode buffers, which are written by the main-thread
	 * image listener and by sendSimpleNaviInfo.
	 */
	private val dataUseSem = Semaphore(1)

	/**
	 * Defaults kept when the size query fails or reports zero. Otherwise they are replaced by
	 * twice the reported values.
	 */
	private var mapsWidth = 1600
	private var mapsHeight = 704
	private var densityDpi = 320

	private var imgBuf: ByteArray? = null
	private var roadBuf: ByteArray? = null
	private var iconBuf: ByteArray? = null
	private var distanceBuf: ByteArray? = null

	private var simp_navi_updated = false
	/**
	 * Starts with no permits, so run() blocks until timeoutHandle2 releases one. Permits
	 * accumulate if an iteration runs long, letting the loop catch up back to back.
	 */
	private val sendSem = Semaphore(0)

	/**
	 * Registered as the reply buffer before the 0x00B0 request. Bytes 4–5 and 6–7 are then read
	 * back big-endian.
	 */
	private val retBuffer: ByteArray? = ByteArray(30)

	/**
	 * 获取应用移动端设备分辨率大小，同时创建虚拟显示器
	 */
	private fun acquireDimensionByDevice() {
		if (virtualDisplay == null) {
			val tmpData = byteArrayOf(1)
			// Must precede Trans_Ins so the reply is written into retBuffer.
			communicationService.setRet_buffer(retBuffer!!)
			val ret = communicationService.Trans_Ins(0x00B0, tmpData, 1)
			if (ret != -1) {
				val buf_temp = BaseFun.ByteToInt_BigEnd(retBuffer, 4, 2)
				// Example: a reported 800 gives mapsWidth 1600, while 0 keeps the default 1600.
				mapsWidth = if (buf_temp > 0) buf_temp * 2 else mapsWidth
				val buf_temp2 = BaseFun.ByteToInt_BigEnd(retBuffer, 6, 2)
				mapsHeight = if (buf_temp2 > 0) buf_temp2 * 2 else mapsHeight
				YMLogUtils.writeLog(
					TAG, "navigation image size is " + mapsWidth + " * " + mapsHeight
				)
			}

			if (communicationService.deviceIsOnline()) {
				// Sends 5 when not isMapNavi and 6 otherwise, the same values that
				// updateNaviTypeState treats as simple and map mode.
				tmpData[0] = (if (!isMapNavi) 5 else 6).toByte()
				communicationService.Trans_Ins(0x00A0, tmpData, 1)
				YMLogUtils.writeLog(
					TAG,
					if (isMapNavi) "start map navigation model" else "start simple navigation model"
				)
			}
			// Runs even if the size query failed, using the defaults.
			createVirtualDisplay()
		}
	}

	/**
	 * 创建显示器设备
	 */
	private fun createDisplay() {
		displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
		// The listener is registered before the virtual display exists, so its onDisplayAdded
		// builds the presentation. With a null handler, callbacks go to the calling thread's
		// Looper.
		displayManager!!.registerDisplayListener(mDisplayListener, null)
	}

	/**
	 * 发现显示器设备变化，显示器新添加
	 */
	private fun createDisplay(displayId: Int) {
		YMLogUtils.writeLog(TAG, "current displayId is $displayId")
		// Looks the id up through the application's DisplayManager and returns without a
		// presentation if the display is already gone.
		val manager = App.getInstance().application
			.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
		val display = manager.getDisplay(displayId)
		if (display == null) {
			YMLogUtils.writeLog(TAG, "display is null")
			return
		}
		try {
			presentation = NaviPresentation(context, display)
			// Before API 26 the window becomes a system alert. On API 23–25 without overlay
			// permission, the user is sent to settings and nothing is shown here.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
				presentation!!.window!!.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (!Settings.canDrawOverlays(context)) {
						PermissionSettingUtil.jumpOverlaySetting(context, REQUEST_DIALOG_PERMISSION)
					} else {
						showPresentation()
					}
				} else {
					showPresentation()
				}
			} else {
				showPresentation()
			}
			YMLogUtils.writeLog(TAG, "presentation create successful")
		} catch (e: Exception) {
			e.printStackTrace()
			YMLogUtils.writeLog(TAG, "presentation create throw exception:" + e.message)
		}
	}

	/**
	 * 创建虚拟显示器
	 */
	@SuppressLint("WrongConstant")
	private fun createVirtualDisplay() {
		// Posted because run() calls this from the worker thread. The image listener is bound to
		// the main looper, so JPEG encoding happens on the main thread.
		context.runOnUiThread {
			YMLogUtils.writeLog(TAG, "create virtual display")
			imageReader = ImageReader.newInstance(mapsWidth, mapsHeight, PixelFormat.RGBA_8888, 2)
			imageReader!!.setOnImageAvailableListener(
				imageAvailableListener,
				Handler(Looper.getMainLooper())
			)
			// Needs displayManager from createDisplay, so startLive must have run first. The
			// PRESENTATION flag lets the Presentation window target this display.
			virtualDisplay = displayManager!!.createVirtualDisplay(
				"NaviVirtualDisplay",
				mapsWidth,
				mapsHeight,
				densityDpi,
				imageReader!!.surface,
				DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION,
				null, null
			)
			YMLogUtils.writeLog(
				TAG, if (virtualDisplay == null) "virtualDisplay create failure"
				else "virtualDisplay create successful"
			)
		}
	}

	/**
	 * 销毁虚拟显示器
	 */
	private fun destroyVirtualDisplay() {
		// The presentation is torn down only when a virtual display existed.
		if (virtualDisplay != null) {
			virtualDisplay!!.release()
			virtualDisplay = null
			presentation?.dismiss()
			presentation?.onDestroy()
			presentation = null
		}
	}

	/**
	 * 发送终端退出导航命令
	 */
	private fun sendExitDisplay() {
		// Runs on a new thread so onDestroy does not wait for the two 0x00A0 sends (2, then 5).
		Thread {
			val tmpData = byteArrayOf(2)
			communicationService.Trans_Ins(0x00A0, tmpData, 1, false)
			tmpData[0] = 5
			communicationService.Trans_Ins(0x00A0, tmpData, 1, false)
			YMLogUtils.writeLog(TAG, "send finish navigation commands")
		}.start()
	}

	/**
	 * 转换位发送简化导航信息
	 */
	private fun sendSimpleNaviInfo() {
		// Returns unless in simple mode with a known NaviInfo, leaving the buffers holding their
		// previous content.
		if (curMapNaviType != NaviModelEnum.SimpleNaviType) {
			return
		}

		if (lastSimpleNaviInfo == null) {
			return
		}
		try {
			dataUseSem.acquire()
		} catch (e: InterruptedException) {
			e.printStackTrace()
		}
		try {
			// Encodes the road name as UTF-8; run() sends roadBuf.size bytes, so the length
			// varies.
			val tmp = lastSimpleNaviInfo!!.nextRoadName.toByteArray(Charset.forName("UTF-8"))
			roadBuf = tmp
		} catch (e: UnsupportedEncodingException) {
			e.printStackTrace()
		}
		iconBuf = ByteArray(1)
		iconBuf!![0] = lastSimpleNaviInfo!!.iconType.toByte()

		// Four bytes filled by BaseFun.IntToByte_SmallEnd and sent whole as the 0x00A3 payload.
		distanceBuf = ByteArray(4)
		BaseFun.IntToByte_SmallEnd(
			lastSimpleNaviInfo!!.curStepRetainDistance, distanceBuf, 0, 4
		)

		// Flags run() to send all three fields on its next tick.
		simp_navi_updated = true
		dataUseSem.release()
	}

	/**
	 * 更新地图导航状态
	 *
	 * @param state 状态值
	 */
	private fun updateNaviTypeState(state: Int) {
		// Other states change nothing here but are still passed to liveCallBack.
		when (state) {
			5 -> {
				//切换为简化导航数据模式
				curMapNaviType = NaviModelEnum.SimpleNaviType
				// Set even when sendSimpleNaviInfo returns early, so run() resends whatever the
				// buffers last held.
				simp_navi_updated = true
				YMLogUtils.writeLog(
					TAG, "0x05 command received, switching simple navigation successful"
				)
				sendSimpleNaviInfo()
			}

			6 -> {
				//切换为图像传输模式
				curMapNaviType = NaviModelEnum.MapNaviType
				//重置接收与发送帧ID
				currentWaitingFrameId = 0
				// Restarting currentWaitingFrameId alongside the service's frame ID keeps the lag
				// check in run() comparable.
				communicationService.ResetFrameID()
				YMLogUtils.writeLog(
					TAG, "0x06 command received, switching map navigation successful"
				)
			}
		}
		liveCallBack?.updateNaviTypeState(state)
	}

	/**
	 * Records the opposite of the current mode as a pending request. Example: in MapNaviType it
	 * stores SimpleNaviType, and a later 0x0033 applies state 5.
	 */
	override fun updateHandleMapNaviType(): NaviModelEnum? {
		handleMapNaviType =
			if (curMapNaviType === NaviModelEnum.MapNaviType) NaviModelEnum.SimpleNaviType
			else NaviModelEnum.MapNaviType
		return handleMapNaviType
	}

	/**
	 * EmptyType means no switch is pending.
	 */
	private var handleMapNaviType = NaviModelEnum.EmptyType

	override fun updateLastNaviInfo(lastSimpleNaviInfo: NaviInfo?) {
		this.lastSimpleNaviInfo = lastSimpleNaviInfo
		sendSimpleNaviInfo()
	}

	/**
	 * Timers stop first so no more permits arrive. interrupt() then makes sendSem.acquire throw
	 * and run() return, and the display and reader are released afterwards.
	 */
	override fun onDestroy() {
		sendExitDisplay()
		timer1.cancel()
		timer2.cancel()
		interrupt()
		liveCallBack = null
		destroyVirtualDisplay()
		imageReader?.setOnImageAvailableListener(null, null)
		imageReader?.close()
		displayManager?.unregisterDisplayListener(mDisplayListener)
		communicationService.removeRecvSpecialCmdListener(onRecvSpecialCmdListener)
	}

	override fun showPresentation() {
		presentation!!.show()
	}

	/**
	 * start() and scheduling the same TimerTask are allowed once each, so a second call on one
	 * instance throws.
	 */
	override fun startLive() {
		createDisplay()
		communicationService.addOnRecvSpecialCmdListener(onRecvSpecialCmdListener)
		this.start();//开启消费图片队列线程
		// timeoutHandle1 runs every second after a one-second delay, and timeoutHandle2 every 100
		// ms.
		timer1.schedule(timeoutHandle1, 1000, 1000);
		timer2.schedule(timeoutHandle2, 100, 100);
	}

	override fun run() {
		super.run();
		acquireDimensionByDevice()//获取分辨率大小并创建虚拟显示器
		try {//确保虚拟显示器创建完成
			// Gives the posted createVirtualDisplay time to finish. An interrupt here ends the
			// thread.
			Thread.sleep(500)
		} catch (e: InterruptedException) {
			e.printStackTrace();
			return
		}
		while (true) {
			try {
				sendSem.acquire();
			} catch (e: InterruptedException) {
				e.printStackTrace();
				return
			}
			// Example: waiting id 10 with handled id 8 gives a lag of 2, so the frame is sent.
			// With handled id 7 the lag is 3, so the send is skipped and the id is not advanced.
			// imgBuf is not cleared, so the latest JPEG is resent on every tick.
			if (curMapNaviType === NaviModelEnum.MapNaviType && imgBuf != null) {//发送JPG图像，保证帧ID顺次发送,同时处理发生丢帧情况
				//检查待发送帧的解码端是否错落，如果发送的帧领先解码的帧3帧及以上，则跳过帧发送
				if (currentWaitingFrameId - communicationService.frame_handled_id < 3) {
					try {
						dataUseSem.acquire();
					} catch (e: InterruptedException) {
						e.printStackTrace();
						return
					}
					// Copied under the lock so the listener can replace imgBuf during the send.
					val tmp = ByteArray(imgBuf!!.size)
					System.arraycopy(imgBuf, 0, tmp, 0, imgBuf!!.size);
					dataUseSem.release();
					// 32-byte header: bytes 6–7 are zero and bytes 8–11 hold the frame id; the
					// rest stay zero.
					val upperCmd = ByteArray(32);
					upperCmd[6] = 0;
					upperCmd[7] = 0;
					BaseFun.IntToByte_SmallEnd(currentWaitingFrameId, upperCmd, 8, 4);
					if (communicationService.netConnectionState && communicationService.Trans_Ins_Ex(
							tmp, upperCmd, false
						) != -1
					) {
						YMLogUtils.writeLog(
							TAG,
							"+++ map navigation send data, currentWaitingFrameId is " + currentWaitingFrameId + ", last rebound frameId is " + communicationService.frame_handled_id + ", image size is " + decimalFormat.format(
								tmp.size / 1000.0
							) + "KB +++"
						)
						sendCount += tmp.size;
						picCount++;
					}
					// Advances whether or not the send succeeded, so failed frames still count
					// toward the lag.
					currentWaitingFrameId++;
				} else {
					YMLogUtils.writeLog(
						TAG,
						"--- frame drop processing, currentWaitingFrameId is " + currentWaitingFrameId + ", last rebound frameId is " + communicationService.frame_handled_id + " ---"
					)
				}
			} else if (curMapNaviType === NaviModelEnum.SimpleNaviType && simp_navi_updated) {//发送简洁导航信息
				YMLogUtils.writeLog(TAG, "+++ simple navigation send data +++")
				// Each field is sent only when present and non-empty, and the flag is cleared so
				// unchanged data is not resent.
				if (roadBuf != null && roadBuf!!.isNotEmpty()) {
					communicationService.Trans_Ins(0x00A2, roadBuf, roadBuf!!.size, false);//导航路名
				}
				if (iconBuf != null && iconBuf!!.isNotEmpty()) {
					communicationService.Trans_Ins(0x00A1, iconBuf, 1, false);//导航项ID
				}
				if (distanceBuf != null && distanceBuf!!.isNotEmpty()) {
					communicationService.Trans_Ins(
						0x00A3, distanceBuf, distanceBuf!!.size, false
					);//导航距离字段转化并发送
				}
				simp_navi_updated = false;
			}
		}
	}

	private var timeoutHandle1: TimerTask = object : TimerTask() {
		//定时器计时回调，表示一秒之内的待传输字节数之和
		override fun run() {
			// Moves the totals out and zeroes the accumulators. Example: 25 frames of 40000 bytes
			// gives bufTemp 1000000 and sentKiloBytes 1000.
			bufTemp = sendCount;
			bufTemp1 = picCount;
			sendCount = 0;
			picCount = 0;
			val tag = TAG
			val sentKiloBytes = bufTemp / 1000
			val sentPics = bufTemp1
		}
	};

	private var timeoutHandle2: TimerTask = object : TimerTask() {

		override fun run() {
			// One permit every 100 ms paces the send loop.
			sendSem.release();
		}
	};


	private val mDisplayListener = object : DisplayManager.DisplayListener {
		override fun onDisplayAdded(displayId: Int) {
			// Builds a presentation on the newly added display.
			this@ImageReaderLiveThread.createDisplay(displayId)
		}

		override fun onDisplayChanged(displayId: Int) {
			println("display changed$displayId")
		}

		override fun onDisplayRemoved(displayId: Int) {
			// Dismisses and drops the current presentation whichever display was removed.
			presentation?.apply {
				dismiss()
				onDestroy()
				presentation = null
			}
			YMLogUtils.writeLog(TAG, "presentation is removed")
		}
	}

	private val imageAvailableListener = ImageReader.OnImageAvailableListener { imageReader ->
		val image = imageReader.acquireNextImage()
		if (image != null) {
			val width = image.width
			val height = image.height
			val planes = image.planes
			val buffer = planes[0].buffer
			val pixelStride = planes[0].pixelStride
			val rowStride = planes[0].rowStride
			// Example: width 1600, pixelStride 4 and rowStride 6464 give 64 bytes of padding. The
			// bitmap is 1616 wide, then cropped to 1600.
			val rowPadding = rowStride - pixelStride * width
			var bitmap = Bitmap.createBitmap(
				width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888
			)
			bitmap.copyPixelsFromBuffer(buffer)
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height)
			if (bitmap != null) {
				val matrix = Matrix()
				// 1600×704 becomes 800×352.
				matrix.postScale(0.5f, 0.5f) //减小像素，提升编解码速度
				val bitmapTemp = Bitmap.createBitmap(
					bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
				)
				val bos = ByteArrayOutputStream();
				bitmapTemp.compress(
					Bitmap.CompressFormat.JPEG, 60, bos
				);//压缩比60
				try {
					dataUseSem.acquire();
				} catch (e: InterruptedException) {
					e.printStackTrace();
				}
				// Only the newest JPEG is kept, so frames arriving between sender ticks are
				// dropped.
				imgBuf = bos.toByteArray();
				dataUseSem.release();
			}

			// Frees a slot so the reader can deliver the next frame.
			image.close()
		}
	}

	private val onRecvSpecialCmdListener =
		CommunicationService.OnRecvSpecialCmdListener { cmd, cmdlen, retBuffer ->
			//接收到特殊命令回调
			if (cmd == 0x0033 && handleMapNaviType != NaviModelEnum.EmptyType) {//避免重复
				updateNaviTypeState(if (handleMapNaviType === NaviModelEnum.MapNaviType) 6 else 5)
				handleMapNaviType = NaviModelEnum.EmptyType
				return@OnRecvSpecialCmdListener
			}
			if (cmd == 0x00A0) {
				// The first payload byte is the state passed to updateNaviTypeState.
				updateNaviTypeState(retBuffer[0].toInt())
			}
		}
}
