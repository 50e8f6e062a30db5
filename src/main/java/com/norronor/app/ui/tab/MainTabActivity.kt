/*
 * Hosts the app's tabbed home screen and attaches several background features to it. On creation
 * it registers for Aria download callbacks, prepares the AMap location client, observes cart,
 * version, MQTT-bind and unread-count live data, then asks for location permission and checks for
 * a new version. A successful location fix stops locating, stores the location in Constants and
 * starts a live weather query whose result is also kept in Constants. NotifyBindMqttLiveData
 * drives binding or releasing MqttService. Version data can open an update dialog whose Aria
 * download reports back through taskRunning and taskComplete, ending in an APK install intent.
 */
package com.norronor.app.ui.tab

import android.Manifest
import android.app.Activity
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
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.facebook.stetho.common.LogUtil
import com.xiangshuai.am.R
import com.norronor.amap.common.MqttTopics
import com.norronor.app.base.common.AppConstants
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.model.CommonModel
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.base.util.PermissionSettingUtil
import com.norronor.app.common.Constants
import com.norronor.app.model.MessageModel
import com.norronor.app.model.observable.CartNumberLiveData
import com.norronor.app.model.observable.LocationLiveData
import com.norronor.app.model.observable.MessageNewLiveData
import com.norronor.app.model.observable.MessageTotalUnReadCountLiveData
import com.norronor.app.model.observable.NotifyBindMqttLiveData
import com.norronor.app.ui.tab.update.VersionUpdateDialog
import com.norronor.app.util.FastClickHelper
import com.norronor.app.util.FileUtils
import com.yunmoxx.store.mqtt.MqttService

import lib.mqtt.core.manager.MqttManager
import mqtt.MqttSubscribeMessage
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import java.io.File

import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper
import library.common.util.IntentUtils
import library.common.util.LogUtils

class MainTabActivity : BaseActivity<MainTabDelegate>(), WeatherSearch.OnWeatherSearchListener {
    companion object {
        @JvmField
        val REQUEST_CODE_LOCATION = 1

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MainTabActivity::class.java))
        }

        /**
         * Puts the index under the "tabIndex" key, the same key onNewIntent reads, where a missing
         * value falls back to tab 0.
         */
        fun clearTop(context: Activity, tabIndex: Int) {
            val bundle = Bundle()
            bundle.putInt("tabIndex", tabIndex)
            IntentUtils.startSingleTopActivity(context, MainTabActivity::class.java, bundle)
        }
    }


    /**
     * Both models are created lazily on first access: commonModel when observeVersionLiveData runs
     * in onCreate, messageModel on the first unread-count query.
     */
    private val commonModel: CommonModel by lazy {
        ViewModelProviders.of(this, CommonModel::class.java)
    }
    private val messageModel: MessageModel by lazy {
        ViewModelProviders.of(this, MessageModel::class.java)
    }
    private var mWeatherSearch: WeatherSearch? = null
    private var mWeatherQuery: WeatherSearchQuery? = null
    /**
     * Set only in onServiceConnected and cleared only in releaseMqttService, so it records whether
     * unbindService still has to be called.
     */
    var isBindMqttService = false
    var mqttService: MqttService? = null
    private val aMapLocationListener: AMapLocationListener by lazy {
        // A null result is ignored and a nonzero errorCode only logs errorInfo. A successful fix
        // without an address leaves the client running, so a later callback can try again.
        AMapLocationListener {
            if (it != null) {
                if (it.errorCode == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    if (!TextUtils.isEmpty(it.address)) {
                        // Stopping first makes each located address a one-shot fix; startLocation
                        // has to run again to refresh it.
                        stopLocation()
                        Constants.updateLocationInfo(it)
                        LocationLiveData.postValue(true)
                        // Runs only after the new location has been stored in Constants, because
                        // the query reads Constants.curLocationCity.
                        startWeatherQuery()
                    }
                    LogUtil.i("当前位置信息：$it")
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    LogUtil.e(it.errorInfo)
                }
            }
        }
    }
    /**
     * The live weather is stored only when rCode is 1000 and a live result exists; any other code
     * or a null result leaves Constants.curCityWeather unchanged.
     */
    override fun onWeatherLiveSearched(tq: LocalWeatherLiveResult?, rCode: Int) {
        if (rCode == 1000) {
            if (tq != null) {
                val weatherlive = tq.liveResult
                weatherlive?.apply {
                    Constants.curCityWeather = weather
                }
            }
        }
    }

    /**
     * Does nothing, since startWeatherQuery only ever asks for WEATHER_TYPE_LIVE.
     */
    override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, rCode: Int) {
    }

    /**
     * Skipped when no city is known. Each call builds a new query and search object, replacing the
     * previous ones, and results arrive in onWeatherLiveSearched.
     */
    private fun startWeatherQuery() {
        if (!TextUtils.isEmpty(Constants.curLocationCity)){
            mWeatherQuery = WeatherSearchQuery(Constants.curLocationCity,WeatherSearchQuery.WEATHER_TYPE_LIVE)
            mWeatherSearch = WeatherSearch(this)
            mWeatherSearch?.setOnWeatherSearchListener(this)
            mWeatherSearch?.query = mWeatherQuery
            mWeatherSearch?.searchWeatherAsyn()
        }
    }

    val mqttServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, binder: IBinder?) {
            isBindMqttService = true
            // The cast expects MqttService.LocalBinder; any other binder type throws
            // ClassCastException.
            mqttService = (binder as MqttService.LocalBinder).getService()
            var clientId: String? = LocalStorage.getString("key_phone")
            if (clientId == null) {
                clientId = ""
            }
            // After binding, the service is also started, with the stored key_phone value as
            // clientId, or an empty string when none is saved. A started service keeps running
            // after unbinding, which is why releaseMqttService also calls stopSelf.
            val intent = Intent(this@MainTabActivity, MqttService::class.java)
            intent.putExtra("clientId", clientId)
            startService(intent)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            this@MainTabActivity.mqttService = null
        }
    }

    /**
     * Acts only for logged-in users and only when no connected client exists; a null mqttService
     * or client counts as not connected. Team topics are added only when key_team_id is non-empty.
     * Each received message refreshes the unread count and is posted to MessageNewLiveData.
     */
    private fun bindMqttService() {
        if (AppConstants.isLoggedIn()) {
            if (mqttService?.mqttClient?.isConnected != true) {
                MqttManager.subscribeTopic(MqttSubscribeMessage(MqttTopics.topic_imChat))
                if ((LocalStorage.getString("key_team_id"))?.isNotEmpty() == true){
                    MqttManager.subscribeTopic(MqttSubscribeMessage(MqttTopics.topic_teamUpdateInfo))
                    MqttManager.subscribeTopic(MqttSubscribeMessage(MqttTopics.topic_teamUpdateRoute))
                    MqttManager.subscribeTopic(MqttSubscribeMessage(MqttTopics.topic_teamBreakUp))
                    //车队成员加入
                    MqttManager.subscribeTopic(MqttSubscribeMessage(MqttTopics.topic_teamMemberJoin))
                    //车队成员离队
                    MqttManager.subscribeTopic(MqttSubscribeMessage(MqttTopics.topic_teamMemberLeave))
                    //车队成员位置变化
                    MqttManager.subscribeTopic(MqttSubscribeMessage(MqttTopics.topic_teamMemberPositionChange))
                    //车队成员位置更新
                    MqttManager.subscribeTopic(MqttSubscribeMessage(MqttTopics.topic_teamMemberLocationChange))
                }
                MqttManager.mqttCallbackReceived { topic, message ->
                    queryMessageUnRead()
                    MessageNewLiveData.postValue(message)
                    // The lambda's last expression, the topic, is the value it hands back to
                    // MqttManager.
                    topic
                }
                bindService(Intent(this, MqttService::class.java), mqttServiceConnection, BIND_AUTO_CREATE)
            }
        }
    }

    private var versionUpdateDialog: VersionUpdateDialog? = null

    override fun getDelegateClass(): Class<MainTabDelegate> {
        return MainTabDelegate::class.java
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed with a tip toast unless FastClickHelper.isFastClick() returns true;
        // only in that case does the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && !FastClickHelper.isFastClick()) {
            ToastHelper.showToast(this@MainTabActivity, getString(R.string.home_back_tips))
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private val handler = Handler(Looper.getMainLooper())
    private fun showLocationPermission() {
        if (EasyPermissionHelper.getInstance()
                .hasPermission(*viewDelegate.permission)) {
            checkPermissionAndStartLocation()
        } else {
            // The flag defaults to true and is set to false when the user dismisses the request,
            // so after a refusal this prompt is not shown again.
            if (LocalStorage.getBoolean("key_agree_location_permission", true)) {
                handler.postDelayed({
                    // The dialog is shown only once the decor view is VISIBLE. Otherwise the
                    // recursive call checks permission again and re-posts, polling every 20 ms
                    // until the window becomes visible.
                    if (this.window.decorView.visibility ==View.VISIBLE) {
                        ConfirmDialog.show(this@MainTabActivity)
                            .setTitle(getString(R.string.common_tips))
                            .setMessage(getString(R.string.permission_title_location_tips))
                            .setCancelText(getString(R.string.common_cancel))
                            .setConfirmText(getString(R.string.common_confirm))
                            .setListener(object : ConfirmDialog.DialogListener {
                                override fun onCancel(dialog: DialogFragment) {
                                    dialog.dismissAllowingStateLoss()
                                }

                                override fun onConfirm(dialog: DialogFragment) {
                                    checkPermissionAndStartLocation()
                                    dialog.dismissAllowingStateLoss()
                                }
                            })
                    } else {
                        showLocationPermission()
                    }
                }, 20)
            }
        }
    }

    private fun checkPermissionAndStartLocation() {
        // Asks for coarse and fine location. The request and callback are linked both ways before
        // requestPermission is called.
        val request = EasyPermission.build().apply {
            mPerms = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
            mAlertInfo = PermissionAlertInfo(getString(R.string.permission_title_location)
                , getString(R.string.permission_title_location_desc))
        }
        val callback = object : EasyPermissionResult() {
            override fun onPermissionsAccess(requestCode: Int) {
                super.onPermissionsAccess(requestCode)
                LocalStorage.putBoolean("key_agree_location_permission", true)
                // Permission alone is not enough. If the device location service is off, the user
                // is sent to settings, and onActivityResult resumes locating on return.
                if (!PermissionSettingUtil.isLocServiceEnable(this@MainTabActivity)) {
                    ConfirmDialog.show(this@MainTabActivity)
                        .setMessage(getString(R.string.permission_title_location_open))
                        .setCancelText(getString(R.string.common_cancel))
                        .setConfirmText(getString(R.string.common_setting))
                        .setListener(object : ConfirmDialog.DialogListener {
                            override fun onCancel(dialog: DialogFragment) {
                                dialog.dismissAllowingStateLoss()
                            }

                            override fun onConfirm(dialog: DialogFragment) {
                                PermissionSettingUtil.jumpToAppLocationSetting(this@MainTabActivity,
                                    REQUEST_CODE_LOCATION)
                                dialog.dismissAllowingStateLoss()
                            }
                        })
                } else {
                    startLocation()
                }
            }

            override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
                super.onPermissionsDismiss(requestCode, permissions)
                // Records the refusal that stops showLocationPermission from prompting on later
                // launches.
                LocalStorage.putBoolean("key_agree_location_permission", false)
            }
        }
        request.mResult = callback
        callback.setEasyPermission(request)
        request.requestPermission()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOCATION) {
            // Locating starts on return from settings only if the location service is now enabled.
            if (PermissionSettingUtil.isLocServiceEnable(this)) {
                startLocation()
            }
        }
    }

    private fun initLocationClient() {
        // Creates the client once, with the delegate's default option and the shared listener.
        // startLocation and stopLocation do nothing until this has run, so onCreate calls it
        // before the permission flow, which may call startLocation immediately.
        if (null == locationClient) {
            locationClient = AMapLocationClient(applicationContext)
            locationClient?.setLocationOption(viewDelegate.defaultOption)
            locationClient?.setLocationListener(aMapLocationListener)
        }
    }

    private fun startLocation() {
        locationClient?.startLocation()
    }

    private fun stopLocation() {
        locationClient?.stopLocation()
    }

    /**高德地图定位*/
    var locationClient: AMapLocationClient? = null

    override fun onDestroy() {
        // Disconnects MQTT and destroys the location client before the base class tears down.
        MqttManager.disconnect()
        locationClient?.onDestroy()
        super.onDestroy()
    }

    private fun observeCartLiveData() {
        observe(CartNumberLiveData) {
            viewDelegate.setCartNum(it)
        }
    }
    /**未读总数*/
    private fun observeMessageTotalUnReadLiveData() {
        observe(MessageTotalUnReadCountLiveData) {
            viewDelegate.setMessageCount(it)
        }
    }
    private fun observeNotifyBindMqttLiveData() {
        // true binds through bindMqttService; false stops and unbinds through releaseMqttService.
        observe(NotifyBindMqttLiveData) {
            if (it) {
                //绑定mqtt连接
                bindMqttService()
            } else {
                //释放mqtt连接
                releaseMqttService()
            }
        }
    }
    private fun observeVersionLiveData() {
        observe(commonModel.versionLiveData) { resource ->
            if (resource.isSuccess()) {
                try {
                    resource.data?.latestVersion?.let { latestVersion ->
                        val versionCode = latestVersion.replace(".", "").toInt()
                        if (3 < versionCode) {/***当前build版本号小于比较版本号则更新**/
                            versionUpdateDialog = VersionUpdateDialog.Companion.show(this)
                                .setVersionCode(resource.data?.versionName)
                                .isForceUpdate(resource.data?.isForceUpdate)
                            // The download starts only when the dialog's check listener fires and
                            // a url is present. It saves to the file that
                            // FileUtils.createDownloadFile returns for the parsed number, and
                            // progress comes back through taskRunning and taskComplete.
                            versionUpdateDialog?.setCheckListener {
                                resource.data!!.url?.let { url ->
                                    Aria.download(this)
                                        .load(url)     //读取下载地址
                                        .setFilePath(
                                            FileUtils.createDownloadFile(this@MainTabActivity,
                                                versionCode
                                            ).path
                                        ) //设置文件保存的完整路径
                                        .create()   //创建并启动下载
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registration lets the download proxy deliver Aria callbacks to this activity; it is done
        // before any download can be started by the version dialog.
        Aria.download(this).register()
        initLocationClient()
        observeCartLiveData()
        observeVersionLiveData()
        observeNotifyBindMqttLiveData()
        observeMessageTotalUnReadLiveData()
        showLocationPermission()
        versionCheck()
    }

    private fun versionCheck() {
        if (AppConstants.isLoggedIn()){
            // Its result arrives through commonModel.versionLiveData, which onCreate observes
            // first.
            commonModel.versionCheck()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing intent or missing extra selects tab 0.
        val tabIndex = intent?.getIntExtra("tabIndex", 0) ?: 0
        selectTabByIndex(tabIndex)
    }

    /**
     * 切换到某个tab
     * @param tabIndex Int
     */
    fun selectTabByIndex(tabIndex: Int) {
        viewDelegate.selectTabByIndex(tabIndex)
    }

    /**
     * Called by the download proxy. It closes the dialog, then returns silently if the downloaded
     * file does not exist.
     */
    fun taskComplete(task: DownloadTask) {
        LogUtils.e("version-progress", "下载完成")
        versionUpdateDialog?.setProgress(100)
        versionUpdateDialog?.dismiss()
        val apkFile = File(task.downloadEntity.filePath)
        if (!apkFile.exists()) {
            return
        }

        var uri: Uri = Uri.fromFile(apkFile)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致，参数3 共享的文件
            val apkUri: String = FileUtils.getRealFilePath(this,uri)
            uri = FileProvider.getUriForFile(
                applicationContext,
                String.format("%s.android7.fileprovider", "com.xiangshuai.am"),
                File(apkUri)
            )
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK and the read grant let the package installer open the APK through the content
        // Uri.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        startActivity(intent)
    }

    private fun queryMessageUnRead() {
        messageModel.messageUnRead()
    }

    /**
     * stopSelf ends the started state begun in onServiceConnected, and unbindService ends the
     * binding; the service stops only when both are gone. Before onServiceConnected has run this
     * does nothing. Exceptions, such as unbinding a connection that is not bound, are caught and
     * printed.
     */
    private fun releaseMqttService() {
        try {
            if (isBindMqttService) {
                mqttService?.stopSelf()
                unbindService(mqttServiceConnection)
                isBindMqttService = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun taskRunning(task: DownloadTask) {
        LogUtils.e("version-progress", "正在下载${task.percent}")
        // The task's percent is passed straight to the dialog on every running callback.
        versionUpdateDialog?.setProgress(task.percent)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the unread count each time the screen returns to the foreground for a
        // logged-in user.
        if (AppConstants.isLoggedIn()) {
            queryMessageUnRead()
        }
    }
}
