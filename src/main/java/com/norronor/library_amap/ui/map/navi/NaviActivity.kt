/*
 * Runs the AMap navigation screen and, when "isGps" is set, records the trip with the track
 * service and reports its start and end. On create it gets a terminal id `tid` from local storage,
 * a terminal query or a new terminal, then opens a trace `trid`, and then sends the start report.
 * Location updates go into a point buffer that is uploaded in batches. Leaving flushes the buffer
 * and sends the end report. In parallel it binds `CommunicationService`; in cast mode it starts a
 * live stream thread and a one-second heartbeat that switches between map and simple navigation as
 * the wifi and bluetooth links change.
 */
package com.norronor.library_amap.ui.map.navi

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import com.alibaba.fastjson.JSONArray
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.NaviInfo
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.common.ParamSettings
import com.norronor.comunication.wifi.CommunicationService
import com.norronor.emuns.StreamType
import com.norronor.library_amap.R
import com.norronor.library_amap.api.requests.QueryTrackRequest
import com.norronor.library_amap.api.requests.TrackPointRequest
import com.norronor.library_amap.api.requests.TrackTracePointItem
import com.norronor.library_amap.api.responses.AddTrackTraceResponse
import com.norronor.library_amap.api.responses.TrackTerminalResponse
import com.norronor.library_amap.common.Constants
import com.norronor.library_amap.model.MapTrackModel
import com.norronor.library_amap.model.MotorFansModel
import com.norronor.library_amap.model.bean.PointBean
import com.norronor.library_amap.model.enums.MapNaviTypeEnum
import com.norronor.library_amap.model.enums.NaviModelEnum
import com.norronor.library_amap.model.enums.TrackRecordTypeEnum
import com.norronor.library_amap.service.MapService
import com.norronor.library_amap.ui.map.navi.liveadapter.BaseLiveThread
import com.norronor.library_amap.ui.map.navi.liveadapter.ImageReaderLiveThread
import com.norronor.library_amap.ui.map.navi.liveadapter.MediaCodecH264LiveThread
import com.norronor.library_amap.utils.MapLocalStorage
import com.norronor.library_amap.utils.map.AMapUtils
import com.norronor.library_amap.utils.map.LatLng
import com.norronor.util.YMLogUtils
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import library.common.framework.logic.ViewModelProviders

class NaviActivity : BaseNaviActivity() {

    private val TRACK_TAG = "trackinfo"
    /**
     * Success value of `errcode` checked by every track observer; any other code is ignored and
     * the track chain stops where it is.
     */
    private val MAP_TRACK_SUCESS_CODE = 10000
    /**
     * Request code matched in onActivityResult to show the live thread's presentation.
     */
    private val REQUEST_DIALOG_PERMISSION = 1

    /**
     * When false, all track work is skipped: queryTerminal returns early, locations are not
     * recorded, and finishNavigation just finishes.
     */
    private val isGps: Boolean by lazy { intent.getBooleanExtra("isGps", false) }
    private var bleConnectState = false
    private var wifiConnectState = false
    /**
     * Zero means the id is not known yet; recordPoint, flushPoints and trackRecordByState all do
     * nothing useful until both `trid` and `tid` are non-zero.
     */
    private var trid = 0L
    private var tid = 0L
    /**
     * Epoch milliseconds set by trackRecordByState for the start and end reports; null until that
     * report is built.
     */
    private var startLocationTime: Long? = null
    private var endLocationTime: Long? = null
    /**
     * Defaults to true, so a missing extra starts in map navigation mode.
     */
    private val isMapNavi by lazy { intent.getBooleanExtra("isMapNavi",true) }
    private val startPoint: PointBean? by lazy { intent.getParcelableExtra("startPoint") }
    private val endPoint: PointBean? by lazy { intent.getParcelableExtra("endPoint") }
    private val vehicleId by lazy { intent.getStringExtra("vehicleId") ?: "" }
    /**
     * Track-service model: terminal query and creation, trace creation and point uploads, each
     * answered through a live data observed in onCreate.
     */
    private val mapTrackModel: MapTrackModel by lazy {
        ViewModelProviders.of(this, MapTrackModel::class.java)
    }
    /**
     * Model that sends the start and end reports and the navigation end call; its trackEndLiveData
     * closes the screen.
     */
    private val motorFansModel: MotorFansModel by lazy {
        ViewModelProviders.of(this, MotorFansModel::class.java)
    }
    /**
     * Scheduled only in onServiceConnected and cancelled in onDestroy; a cancelled Timer cannot
     * take new tasks.
     */
    private val heartTimer = Timer()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs device sends off the main thread; shutdownNow in onDestroy interrupts anything still
     * pending.
     */
    private var threadPool: ExecutorService = Executors.newCachedThreadPool()
    private var communicationService: CommunicationService? = null
    private var imageLiveThread: BaseLiveThread? = null
    /**
     * Written by initData, the live callback and the heartbeat, and re-applied to the view
     * whenever the map type changes.
     */
    private var curMapNaviType = NaviModelEnum.MapNaviType

    /**
     * Set on arrival; stops further point recording and makes the end report use the destination
     * instead of the last point.
     */
    private var isNaviFinish = false
    private var lastGatherTime = 0L
    private var lastUploadTime = 0L
    /**
     * Last stored point as "longitude,latitude" with six decimals; empty means nothing has been
     * stored yet.
     */
    private var lastNaviLatLng = ""
    /**
     * Buffer of TrackTracePointItem, sent as one JSON string and cleared after each upload.
     */
    private val points = JSONArray()
    /**
     * Milliseconds: a time-based upload at most every 20 s, and stored points at least 2 s apart.
     */
    private val uploadDistanceTime = 20000
    private val gatherDistanceTime = 2000

    private fun initData() {
        curMapNaviType = if (isMapNavi) NaviModelEnum.MapNaviType else NaviModelEnum.SimpleNaviType
    }

    /**
     * Receives the mode the device reports. Code 5 selects simple navigation and 6 selects map
     * navigation. Any other code returns before the view is touched. It also re-enables the
     * exchange button that the click handler disabled while waiting.
     */
    private val liveCallBackListener = object : BaseLiveThread.LiveCallBackListener {
        override fun updateNaviTypeState(naviType: Int) {
            curMapNaviType =
                if (naviType == 5) NaviModelEnum.SimpleNaviType else if (naviType == 6) NaviModelEnum.MapNaviType else return
            viewDelegate.exchangeNaviType(curMapNaviType)
            viewDelegate.setExchangeNaviEnable(true)
        }
    }
    /**
     * Fires on the Timer thread every second once casting starts and posts its work to the main
     * thread; there it compares the live connection flags with the cached ones and acts only when
     * one of them changed.
     */
    private var heartTask = object : TimerTask() {
        override fun run() { handler.post {
            var flag = false
            // A null service counts as a change, so both cached states fall back to false and the
            // view is refreshed.
            if (communicationService == null || communicationService!!.netConnectionState != wifiConnectState) {
                flag = true
                wifiConnectState = communicationService?.netConnectionState ?: false
            }
            if (communicationService == null || communicationService!!.bluetoothConnectionState != bleConnectState) {
                flag = true
                bleConnectState = communicationService?.bluetoothConnectionState ?: false
            }

            if (flag) {
                // Wifi wins over bluetooth; if neither is connected the current type is kept but
                // still re-sent to the device.
                if (wifiConnectState) {
                    curMapNaviType = NaviModelEnum.MapNaviType
                } else if (bleConnectState) {
                    curMapNaviType = NaviModelEnum.SimpleNaviType
                }
                viewDelegate.exchangeNaviType(curMapNaviType)
                sendExchangeNaviType(curMapNaviType)
            }
        } }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            communicationService = null
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast only works for a service running in this process, which hands back its
            // LocalBinder.
            communicationService = (service as CommunicationService.LocalBinder).service
            communicationService?.ResetFrameID()
            wifiConnectState = communicationService!!.netConnectionState
            bleConnectState = communicationService!!.bluetoothConnectionState
            // Streaming and the heartbeat start only when the device is online and the navigation
            // mode is CastNavi; otherwise the exchange control stays hidden.
            if (communicationService != null && communicationService!!.deviceIsOnline() && MapService.mapNaviTypeEnum == MapNaviTypeEnum.CastNavi) {
                viewDelegate.setExchangeNaviTypeViewVisible(true)
                // First run after 1 s, then every 1 s.
                heartTimer.schedule(heartTask, 1000, 1000)
                // The configured device stream type picks the live thread: H.264 uses the
                // MediaCodec thread, and anything else uses the image reader thread.
                val liveThread = if (ParamSettings.deviceStreamType == StreamType.H264.type) {
                    YMLogUtils.writeLog(TAG, "current instrument transmission mode is h.264")
                    MediaCodecH264LiveThread(
                        this@NaviActivity,
                        isMapNavi,
                        curMapNaviType,
                        communicationService!!
                    )
                } else {
                    YMLogUtils.writeLog(TAG, "current instrument transmission mode is image")
                    ImageReaderLiveThread(
                        this@NaviActivity,
                        isMapNavi,
                        curMapNaviType,
                        communicationService!!
                    )
                }

                liveThread.setLiveCallBackListener(liveCallBackListener)
                liveThread.startLive()
                imageLiveThread = liveThread
            }
        }
    }

    /**
     * Sends a one-byte payload with command 160 on the pool: 6 for map navigation and 5 for every
     * other type, including EmptyType. These are the same codes updateNaviTypeState receives.
     * Nothing is sent while the service is null.
     */
    private fun sendExchangeNaviType(t: NaviModelEnum) {
        threadPool.execute {
            val data = byteArrayOf(
                if (t == NaviModelEnum.MapNaviType) {
                    6
                } else {
                    5
                }.toByte()
            )
            communicationService?.Trans_Ins(160, data, data.size, false)
        }
    }

    private fun bindCommunicationService() {
        bindService(
            Intent(this, CommunicationService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    private fun setListeners() {
        // The top-left back control goes through the confirm dialog, like the back key.
        viewDelegate.setOnClickListener({
            finishNavigation(false)
        }, R.id.v_left)

        viewDelegate.setOnClickListener({
            // With wifi the button is disabled until the device confirms through
            // updateNaviTypeState; the live thread picks the next type, and without a thread
            // EmptyType is sent, which goes out as 5.
            if (wifiConnectState) {
                viewDelegate.setExchangeNaviEnable(false)
                sendExchangeNaviType(imageLiveThread?.updateHandleMapNaviType() ?: NaviModelEnum.EmptyType)
            } else if (bleConnectState) {
                // Bluetooth alone only shows a hint, which differs by whether wifi is switched on.
                val tips =
                    if (!viewDelegate.verifyWifiOpen()) R.string.map_wifi_not_connect_tips else R.string.map_bluetooth_support_simple_navi_tips

                viewDelegate.showToast(getString(tips))
            }
        }, R.id.llExchangeNaviType)
    }

    @RequiresApi(23)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers are registered before queryTerminal, because a stored tid makes it call
        // createTrack right away and the answer must find its observer in place.
        this.initData()
        this.setListeners()
        this.addTrackTraceLiveData()
        this.uploadTrackTraceLiveData()
        this.queryTrackTerminalLiveData()
        this.addTrackTerminalLiveData()
        this.exitNaviLiveData()
        this.queryTerminal()
        this.bindCommunicationService()
        checkPowerBattery()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after the overlay permission screen returns, whatever the result code; the 500 ms
        // delay gives the window time to come back before the presentation is created.
        if (requestCode == REQUEST_DIALOG_PERMISSION) {
            handler.postDelayed({
                imageLiveThread?.showPresentation()
                YMLogUtils.writeLog(TAG, "presentation create successful in onActivityResult")
            }, 500)
        }
    }

    /**
     * 检查电池优化
     */
    private fun checkPowerBattery() {
        // Runs 1.5 s after creation. The flag is saved even when the settings screen fails to
        // open, so the prompt appears at most once for as long as local storage keeps the key.
        handler.postDelayed({
            var powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            //安卓6.0以上，且当前应用未被电池优化忽略，只提示一次
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !powerManager.isIgnoringBatteryOptimizations(
                    packageName
                )
            ) {
                if (MapLocalStorage.getString("key_ignore_battery_optimizations")
                        .isNullOrEmpty()
                ) {
                    try {
                        val intent =
                            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                        intent.data = Uri.parse("package:$packageName")
                        startActivity(intent)
                    } catch (e: Exception) {
                        viewDelegate.showToast("无法关闭电池优化,请手动关闭！")
                    }
                    MapLocalStorage.putString(
                        "key_ignore_battery_optimizations",
                        "true"
                    )
                }
            }
        }, 1500)

    }

    override fun onNaviInfoUpdate(naviinfo: NaviInfo?) {
        super.onNaviInfoUpdate(naviinfo)
        // Lets the live thread draw the latest turn information on the device.
        imageLiveThread?.updateLastNaviInfo(naviinfo)
    }

    override fun onDestroy() {
        // The timer and pending main-thread posts are stopped first so that no heartbeat or
        // delayed task touches the activity after it is destroyed.
        heartTimer.cancel()
        handler.removeCallbacksAndMessages(null)

        threadPool.shutdownNow();
        imageLiveThread?.onDestroy()
        unbindService(serviceConnection);
        YMLogUtils.writeLog(TAG, "exit navigation")
        super.onDestroy()
    }

    /**
     * With GPS tracking on, this never calls finish directly. The activity closes either in
     * trackRecordByState when the ids are missing, or when trackEndLiveData emits. Remaining
     * points are flushed before the end report so that the last segment is uploaded under the same
     * trace.
     */
    override fun finishNavigation(skipConfirm: Boolean) {
        if (!isGps) {
            finish()
            return
        }
        if (skipConfirm) {
            flushPoints()
            endNavigation()
            trackRecordByState(TrackRecordTypeEnum.EndStack)
        } else {
            ConfirmDialog.show(this).setMessage(getString(R.string.map_navi_exit_tips))
                .setCancelText(getString(R.string.map_common_cancel))
                .setConfirmText(getString(R.string.map_common_confirm))
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(fragment: DialogFragment) {
                        fragment.dismissAllowingStateLoss()
                    }

                    override fun onConfirm(fragment: DialogFragment) {
                        fragment.dismissAllowingStateLoss()
                        flushPoints()
                        endNavigation()
                        trackRecordByState(TrackRecordTypeEnum.EndStack)
                    }
                })
        }
    }

    override fun onLocationChange(location: AMapNaviLocation?) {
        super.onLocationChange(location)
        if (!isGps) return
        recordPoint(location)
    }

    override fun onMapTypeChanged(mapType: Int) {
        // Changing the map type rebuilds the view state, so the current navigation type is applied
        // again.
        viewDelegate.mapType = NaviDelegate.MapType.of(mapType)
        viewDelegate.exchangeNaviType(curMapNaviType)
    }

    override fun onArriveDestination() {
        // Arrival stops recording and uploads what is buffered, but leaves the screen open until
        // the user exits.
        super.onArriveDestination()
        isNaviFinish =true
        flushPoints()
        YMLogUtils.writeLog(TAG, "arrive destination")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and routed through the exit confirmation instead of closing the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishNavigation(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 地址记录
     */
    private fun addTrackPoint(
        currentTimeMillis: Long,
        latLng: String,
        aMapNaviLocation: AMapNaviLocation?
    ) {
        // A null location adds nothing. Each value is rounded to one decimal by formatting it and
        // parsing it back, for example a bearing of 87.26 becomes "87.3" and then 87.3f. Locale.US
        // keeps the '.' separator so that the parse succeeds.
        if (aMapNaviLocation != null) {
            val bearing = String.format(Locale.US, "%.1f", aMapNaviLocation.bearing).toFloat()
            val altitude = String.format(Locale.US, "%.1f", aMapNaviLocation.altitude).toDouble()
            val speed = String.format(Locale.US, "%.1f", aMapNaviLocation.speed).toFloat()
            val item = TrackTracePointItem(
                latLng,
                currentTimeMillis,
                bearing,
                altitude, speed
            )
            points.add(item)
            // Only stored points move these markers, so the time and distance gates measure from
            // the last stored point, not the last location seen.
            lastGatherTime = currentTimeMillis
            lastNaviLatLng = latLng
        }
    }

    /**
     * 记录导航点位，满足条件时批量上报
     */
    @Synchronized
    private fun recordPoint(aMapNaviLocation: AMapNaviLocation?) {

        //导航结束后不再上报
        if(isNaviFinish){
            return
        }

        // Locations that arrive before both ids are known are discarded, not buffered.
        if (aMapNaviLocation != null && tid != 0L && trid != 0L) {
            val longitude = String.format(Locale.US, "%.6f", aMapNaviLocation.coord.longitude)
            val latitude = String.format(Locale.US, "%.6f", aMapNaviLocation.coord.latitude)
            val latLng = "$longitude,$latitude" // 该点位，必须为高德坐标系
            // Two fixes that format to the same six-decimal string count as a duplicate and are
            // skipped.
            if (lastNaviLatLng != latLng) {
                val currentTimeMillis = System.currentTimeMillis()
                if (!TextUtils.isEmpty(lastNaviLatLng)) {
                    // `&&` binds tighter than `||`, so this means more than 100 points, or over 20
                    // s since the last upload with at least one point. Because lastUploadTime
                    // starts at 0, the second distinct location already uploads the single first
                    // point. The location that triggers an upload is itself not stored.
                    if (points.size > 100 || currentTimeMillis - lastUploadTime > uploadDistanceTime && points.size > 0) {
                        mapTrackModel.trackPointUpload(
                            MAP_KEY,
                            TRACK_SERVICE_ID.toLong(),
                            tid,
                            trid,
                            points.toJSONString()
                        )
                        lastUploadTime = currentTimeMillis
                        points.clear()
                        return
                    }
                    // Example: last point stored at 10000 ms and now 11500 ms gives 1500 ≤ 2000,
                    // so this fix is dropped.
                    if (currentTimeMillis - lastGatherTime <= gatherDistanceTime) {
                        return
                    }

                    //相距30米以上时保存轨迹点数据
                    val array = lastNaviLatLng.split(",")
                    val distance = AMapUtils.calculateLineDistance(
                        LatLng(array[1].toDouble(), array[0].toDouble()),
                        LatLng(aMapNaviLocation.coord?.latitude?:0.0, aMapNaviLocation.coord?.longitude?:0.0)
                    );
                    if (distance > 30) {
                        addTrackPoint(currentTimeMillis, latLng, aMapNaviLocation)
                    }
                } else {
                    addTrackPoint(currentTimeMillis, latLng, aMapNaviLocation)
                }
            }
        }
    }


    /**
     * 上报缓存中剩余的轨迹点
     */
    @Synchronized
    private fun flushPoints() {
        // Shares the activity lock with recordPoint, so the buffer cannot be cleared halfway
        // through a record step; it also resets the upload timer.
        if (points.size > 0 && tid != 0L && trid != 0L) {
            mapTrackModel.trackPointUpload(
                MAP_KEY,
                TRACK_SERVICE_ID.toLong(),
                tid,
                trid,
                points.toJSONString()
            )
            lastUploadTime = System.currentTimeMillis()
            points.clear()
        }
    }

    /*********************轨迹相关接口*********************/

    private fun addTrackTerminalLiveData() {
        // A new terminal's tid is saved under "key_tid", so later sessions skip the terminal
        // query.
        observe(mapTrackModel.addTrackTerminalLiveData) { result ->
            if (result.errcode == MAP_TRACK_SUCESS_CODE) {
                val data = result.data
                if (data != null) {
                    tid = (data.tid)
                    //保存当前tid 到本地,下次直接使用
                    MapLocalStorage.putLong("key_tid", tid)
                    createTrack()
                }
            }
        }
    }

    private fun createTrack() {
        // 开始轨迹记录
        mapTrackModel.addTrackTrace(
            MAP_KEY, TRACK_SERVICE_ID.toLong(),
            tid, null
        )
    }

    private fun addTrackTraceLiveData() {
        observe(mapTrackModel.addTrackTraceLiveData) { data ->
            if (data.errcode == MAP_TRACK_SUCESS_CODE) {
                val addTrackTraceResponse: AddTrackTraceResponse? = data.data
                // A missing trid stays 0, so trackRecordByState returns without sending a start
                // report.
                trid = addTrackTraceResponse?.trid ?: 0
                trackRecordByState(TrackRecordTypeEnum.StartTrack)
                "轨迹创建成功" + data
            }
        }
    }

    private fun uploadTrackTraceLiveData() {
        observe(mapTrackModel.uploadTrackTraceLiveData) { data ->
            "上报结果" + data
        }
    }

    private fun queryTrackTerminalLiveData() {
        observe(mapTrackModel.queryTrackTerminalLiveData) { result ->
            if (result.errcode == MAP_TRACK_SUCESS_CODE) {
                val data: TrackTerminalResponse? = result.data
                val trackTerminals = data?.results
                if (trackTerminals?.isNotEmpty() == true) {
                    val tids = result.data!!.results!!
                    tid = tids[0].tid
                    createTrack()
                } else {
                    createTerminal()
                }
            }
        }
    }

    private fun createTerminal() {
        // queryTerminal returns earlier when terminalName is empty, so the `!!` holds on this
        // path.
        mapTrackModel.addTrackTerminal(
            MAP_KEY,
            TRACK_SERVICE_ID.toLong(),
            MapService.terminalName!!
        )
    }

    /**
     * 查询终端列表 获取tid
     */
    private fun queryTerminal() {
        // Starts the chain: stored tid leads to createTrack; otherwise query, then either
        // createTrack or createTerminal, then createTrack, and finally the start report.
        if (!isGps) {
            return
        }
        if (TextUtils.isEmpty(MapService.terminalName)) {
            YMLogUtils.writeLog(
                TAG,
                "terminalName cannot be null, check the MapService class and assign a value"
            )
            return
        }
        val localTid = MapLocalStorage.getLong("key_tid")
        if (localTid == 0L) {
            mapTrackModel.queryTrackTerminalList(
                MAP_KEY,
                TRACK_SERVICE_ID.toLong(),
                MapService.terminalName!!
            )
        } else {
            tid = localTid
            createTrack()
        }
    }

    private fun exitNaviLiveData() {
        // Any emission closes the screen; the result content is not checked.
        observe(motorFansModel.trackEndLiveData) { result ->
            finish()
        }
    }

    /**
     * 关闭导航接口
     */
    private fun endNavigation() {
        // Only pre-navigation with a non-empty device id calls the end-navigation request.
        if (!TextUtils.isEmpty(MapService.deviceId)) {
            if (MapService.mapNaviTypeEnum == MapNaviTypeEnum.PreNavi) {
                motorFansModel.endNavigation(MapService.deviceId ?: "")
            }
        }
    }

    /**
     * 录制状态轨迹记录
     */
    private fun trackRecordByState(t: TrackRecordTypeEnum) {
        // Without both ids no report can be built: an end request closes the screen at once, and a
        // start request does nothing.
        if (trid == 0L || tid == 0L) {
            if(t == TrackRecordTypeEnum.EndStack){
                finish()
            }
            return
        }

        // Any type other than StartTrack counts as the end and stamps the end time; the start time
        // stays from the start report.
        if (t == TrackRecordTypeEnum.StartTrack) {
            startLocationTime = System.currentTimeMillis()
        } else {
            endLocationTime = System.currentTimeMillis()
        }
        var startLocation: String? = null
        var startLatLng = ""
        var startPoint = startPoint
        if (startPoint?.poi != null) {
            val locationDesc: String? =
                if (getString(R.string.map_nav_current_location_hint) == startPoint?.poi?.title) {
                    Constants.curLocationAddress
                } else {
                    startPoint!!.poi!!.title
                }
            startLocation = locationDesc
            startLatLng = ("" + startPoint!!.poi!!.latLonPoint.longitude + "," + startPoint!!.poi!!.latLonPoint.latitude
                    ) // 起点经纬度
        }

        var endLocation: String? = null
        var endLatLng = ""
        if (endPoint?.poi != null) {
            val locationDesc: String? =
                if (t === TrackRecordTypeEnum.StartTrack || isNaviFinish) {
                    endPoint!!.poi!!.title
                } else {
                    null
                }

            endLocation = locationDesc

            endLatLng =
                if (t == TrackRecordTypeEnum.StartTrack || isNaviFinish) {
                    ( "" + endPoint!!.poi!!.latLonPoint.longitude
                            + "," + endPoint!!.poi!!.latLonPoint.latitude)
                } else {
                    lastNaviLatLng
                }
        }
        // Coordinates in both endpoints put longitude first, matching the recorded point format.
        val qutr = QueryTrackRequest(
            MAP_KEY,
            TRACK_SERVICE_ID.toLong(),
            tid,
            trid,
            vehicleId,
            TrackPointRequest(
                startLocation,
                startLocationTime,
                startLatLng
            ), TrackPointRequest(endLocation, endLocationTime, endLatLng)
        )

        if (t == TrackRecordTypeEnum.StartTrack) {
            motorFansModel.startTrsearch(qutr)
        } else {
            motorFansModel.endTrsearch(qutr)
        }
    }

    companion object {
        // 高德猎鹰服务的 key 与 sid，使用前替换为实际值
        private const val MAP_KEY = "YOUR_AMAP_KEY"
        private const val TRACK_SERVICE_ID = "0"

        /**
         * Puts the extras under the same names the lazy properties read; PointBean goes in through
         * the Parcelable overload.
         */
        @JvmStatic
        fun start(
            context: Context, isGps: Boolean,
            isMapNavi: Boolean,
            startPoint: PointBean,
            endPoint: PointBean,
            vehicleId: String
        ) {
            val intent = Intent(context, NaviActivity::class.java)
            intent.putExtra("isGps", isGps)
            intent.putExtra("isMapNavi", isMapNavi)
            intent.putExtra("startPoint", startPoint)
            intent.putExtra("endPoint", endPoint)
            intent.putExtra("vehicleId", vehicleId)

            context.startActivity(intent)
        }
    }

}
