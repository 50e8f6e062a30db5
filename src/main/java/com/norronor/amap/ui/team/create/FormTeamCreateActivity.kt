/*
 * Shows one team on a map: it loads the team by the "id" extra through FormTeamModel, draws member
 * markers, tracks the device location, and stays in sync through MQTT messages. Location starts
 * only after the permission request succeeds and the system location service is on. Each fix
 * updates the current user's member entry, publishes the position through the bound MqttService,
 * and fills startPoint once a fix has an address. The destination search result sets endPoint, and
 * both points feed navigation. Team queries are re-run after team-update signals and after
 * membership messages, and the team-info observer redraws markers each time.
 */
package com.norronor.amap.ui.team.create

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.google.gson.Gson
import com.norronor.amap.R
import com.norronor.amap.api.requests.UpdateLocationChangeRequest
import com.norronor.amap.api.responses.TeamTopicLocationChange
import com.norronor.amap.api.responses.TeamTopicUpdateInfo
import com.norronor.amap.api.responses.TeamTopicUpdateRoute
import com.norronor.amap.common.MqttTopics
import com.norronor.amap.model.FormTeamModel
import com.norronor.amap.model.observable.TeamUpdateLiveData
import com.norronor.amap.ui.team.setting.TeamSettingActivity
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.util.JsonParseUtil
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.base.util.PermissionSettingUtil
import com.norronor.library_amap.common.Constants
import com.norronor.library_amap.model.enums.MapSearchTypeEnum
import com.norronor.library_amap.ui.map.GeneralMapActivity
import com.norronor.library_amap.ui.map.search.MapSearchActivity
import com.yunmoxx.store.mqtt.MqttService
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import library.common.framework.logic.ViewModelProviders
import lib.mqtt.core.manager.MqttManager

class FormTeamCreateActivity : BaseFormTeamCreateActivity() {

    /**
     * Distinct request codes that onActivityResult compares; LocationSettingDialogListener reads
     * REQUEST_CODE_LOCATION.
     */
    var REQUEST_SELECT_POINT = 0x0100
    val REQUEST_TEAM_SETTING = 0x0101
    val REQUEST_CODE_LOCATION = 0x0102

    private val formTeamModel by lazy { ViewModelProviders.of(this, FormTeamModel::class.java) }

    /**
     * Empty when the "id" extra is absent; start always sets it.
     */
    private val teamId by lazy { intent.getStringExtra("id") ?: "" }

    var locationClient: AMapLocationClient? = null

    /**
     * Either point can be null: startPoint until a fix with an address arrives, endPoint until a
     * destination is picked. Both are passed to GeneralMapActivity as they are.
     */
    var startPoint: PoiItem? = null
    var endPoint: PoiItem? = null

    /**
     * Set only inside onServiceConnected, so earlier publishes are skipped by the safe call.
     */
    private var mqttService: MqttService? = null
    private var isBindMqttService = false
    /**
     * Kept so onDestroy removes the same listener instance from MqttManager.
     */
    private var mqttMessageListener: ((String, String) -> Unit)? = null

    var currentLocation: AMapLocation? = null

    companion object {

        @JvmStatic
        fun start(context: Context, teamId: String) {
            val starter = Intent(context, FormTeamCreateActivity::class.java)
            starter.putExtra("id", teamId)
            context.startActivity(starter)
        }
    }

    private val mAMapLocationListener by lazy {
        AMapLocationListener { aMapLocation ->
            if (aMapLocation != null) {
                // Only errorCode 0 is handled as a fix; any other code shows errorInfo as a toast.
                if (aMapLocation.errorCode == 0) {
                    moveMapCamera(LatLng(aMapLocation.latitude, aMapLocation.longitude))

                    // When the adapter has no data source, the whole listener returns here, so the
                    // address check below is skipped for that fix.
                    val filter = viewDelegate.memberAdapter.dataSource?.filter {
                        (it.userId == LocalStorage.getString("key_user_id"))
                    } ?: return@AMapLocationListener
                    // Only the first member whose userId matches the stored key_user_id is
                    // updated.
                    if (filter.isNotEmpty()) {
                        filter[0].appLatitude = aMapLocation.latitude
                        filter[0].appLongitude = aMapLocation.longitude
                        updateLocationChange(aMapLocation.latitude, aMapLocation.longitude)
                        addAllMemberMark()
                    }

                    // Location stops at the first fix that carries an address. For example, a
                    // first fix with an empty address still moves the marker and keeps location
                    // running, and a second fix with an address sets startPoint and stops it.
                    if (!TextUtils.isEmpty(aMapLocation.address)) {
                        currentLocation = aMapLocation

                        Constants.updateLocationInfo(aMapLocation)
                        stopLocation()
                        startPoint = PoiItem(
                            null,
                            LatLonPoint(aMapLocation.latitude, aMapLocation.longitude),
                            getString(R.string.form_team_my_address),
                            getString(R.string.form_team_my_address)
                        )
                    }
                } else {
                    viewDelegate.showToast(aMapLocation.errorInfo)
                }
            }
        }
    }

    /**
     * 更新位置
     */
    private fun updateLocationChange(
        appLatitude: Double,
        appLongitude: Double
    ) {
        // Nothing is published without a stored user id.
        val userId = LocalStorage.getString("key_user_id") ?: return
        val updateLocationRequest =
            UpdateLocationChangeRequest(userId, appLatitude, appLongitude, "app")
        // The JSON request is tagged "app" and is dropped while the service is not yet bound.
        mqttService?.publish(
            MqttTopics.topic_updateLocation,
            Gson().toJson(updateLocationRequest) ?: return
        )
    }

    /**
     * 初始化定位
     */
    private fun initLocationClient() {
        // The null check makes repeated calls reuse one client, which startLocation and
        // stopLocation rely on.
        if (locationClient == null) {
            locationClient = AMapLocationClient(applicationContext)
            locationClient?.setLocationOption(getDefaultOption())
            locationClient?.setLocationListener(mAMapLocationListener)
        }
    }

    /**
     * 申请定位权限和开启定位
     */
    private fun checkPermissionAndStartLocation() {
        EasyPermission.build()
            .mPerms(*viewDelegate.getPermission())
            .mAlertInfo(
                PermissionAlertInfo(
                    getString(R.string.permission_title_location),
                    getString(R.string.permission_title_location_desc)
                )
            )
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    // Permission alone is not enough: if the system location service is off, a
                    // dialog offers the settings screen instead of starting location.
                    if (PermissionSettingUtil.isLocServiceEnable(this@FormTeamCreateActivity)) {
                        startLocation()
                    } else {
                        ConfirmDialog.show(this@FormTeamCreateActivity)
                            .setMessage(getString(R.string.permission_title_location_open))
                            .setCancelText(getString(R.string.common_cancel))
                            .setConfirmText(getString(R.string.common_setting))
                            .setListener(LocationSettingDialogListener(this@FormTeamCreateActivity))
                    }
                }

                // A denial has no handling beyond the base class, so location simply never starts.
                override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }

            }).requestPermission()
    }

    /**
     * 开始定位
     */
    private fun startLocation() {
        locationClient?.startLocation()
    }

    /**
     * 停止定位
     */
    private fun stopLocation() {
        locationClient?.stopLocation()
    }

    /**
     * 观察组队信息
     */
    private fun observeTravelTeamInfoLiveData() {
        observe(formTeamModel.teamInfoLiveData) {
            if (it.isSuccess) {
                viewDelegate.setTravelTeamInfo(it.data)
                // Markers are redrawn after each successful load so they match the new member
                // list.
                addAllMemberMark()
            } else
                viewDelegate.showToast(it.msg)
        }
    }

    private fun observeTeamUpdateLiveData() {
        observe(TeamUpdateLiveData) {
            // Only a true value triggers a re-query.
            if (it) queryTravelTeamById()
        }
    }

    /**
     * 查询组队信息
     */
    private fun queryTravelTeamById() {
        formTeamModel.travelTeamById(teamId)
    }

    /**
     * 监听组队相关的 mqtt 消息并绑定 MqttService
     */
    private fun bindMqttService() {
        // The listener is added before binding, so messages arriving through MqttManager are
        // handled even before mqttService is set.
        mqttMessageListener = MqttManager.addMessageListener { topic, message ->
            when (topic) {
                MqttTopics.topic_teamUpdateInfo -> {
                    val teamUpdateInfo = JsonParseUtil<TeamTopicUpdateInfo>().parseData(message, TeamTopicUpdateInfo::class.java) as TeamTopicUpdateInfo
                    viewDelegate.setTeamName(teamUpdateInfo.teamName)
                }
                MqttTopics.topic_teamUpdateRoute -> {
                    // 目的地修改
                    val teamTopicUpdateRoute = JsonParseUtil<TeamTopicUpdateRoute>().parseData(message, TeamTopicUpdateRoute::class.java) as TeamTopicUpdateRoute
                    // The snippet is cleared because this message supplies only the destination
                    // name.
                    viewDelegate.setDestination(teamTopicUpdateRoute.destination, "")
                }
                // 队伍解散
                MqttTopics.topic_teamBreakUp -> {
                    // The stored team id is removed before the dialog appears, so it is gone
                    // whichever button the user picks.
                    LocalStorage.remove("key_team_id")
                    showBreakUpDialog()

                }
                // 队员加入组队
                MqttTopics.topic_teamMemberJoin,
                MqttTopics.topic_teamMemberLeave,
                MqttTopics.topic_teamMemberPositionChange -> {
                    // 队员离开组队
                    queryTravelTeamById()
                }
                // Membership topics above re-query the whole team, while a single member's move
                // only adds or updates that member's marker.
                MqttTopics.topic_teamMemberLocationChange -> {  // 队员位置发生改变
                    val topicMemberPosition = JsonParseUtil<TeamTopicLocationChange>().parseData(message, TeamTopicLocationChange::class.java) as TeamTopicLocationChange
                    addOrUpdateMemberMarkByTopic(topicMemberPosition)
                }
            }
        }

        // BIND_AUTO_CREATE creates the service if needed; mqttService becomes usable only in the
        // connection callback.
        bindService(Intent(this, MqttService::class.java), mqttServiceConnection, Context.BIND_AUTO_CREATE)
    }

    private val mqttServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, binder: IBinder?) {
            isBindMqttService = true
            // The binder is cast to MqttService.LocalBinder, then the service is also started with
            // the stored phone as clientId, which is empty if none is stored.
            mqttService = (binder as MqttService.LocalBinder).service
            val id = LocalStorage.getString("key_phone") ?: ""
            startService(Intent(this@FormTeamCreateActivity, MqttService::class.java).apply {
                putExtra("clientId", id)
            })
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            // isBindMqttService stays true here, so releaseMqttService still unbinds later.
            mqttService = null
        }
    }

    private fun releaseMqttService() {
        try {
            // The flag prevents unbinding when no bind succeeded; any exception from unbindService
            // is only printed.
            if (isBindMqttService) {
                unbindService(mqttServiceConnection)
                isBindMqttService = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun setListeners() {
        // 返回
        viewDelegate.setOnClickListener({
            finish()
        }, R.id.ivBack)

        // 定位自身
        viewDelegate.setOnClickListener({
            checkPermissionAndStartLocation()
        }, R.id.ivLocation)

        // 点击设置
        viewDelegate.setOnClickListener({
            TeamSettingActivity.start(this, REQUEST_TEAM_SETTING, teamId)
        }, R.id.tvTeamSetting)

        viewDelegate.setOnClickListener({
            // The current endPoint, possibly null, is passed in a list as the initial selection
            // for a single-point search.
            MapSearchActivity.start(
                this,
                REQUEST_SELECT_POINT,
                MapSearchTypeEnum.SinglePoint, arrayListOf(endPoint), 0
            )
        }, R.id.tvDestinationEmpty, R.id.tvEdit, R.id.clDestinationPoint)

        // 点击导航
        viewDelegate.setOnClickListener({
            GeneralMapActivity.start(this, startPoint, endPoint)

        }, R.id.tvNavi)
    }

    /**
     * 队伍解散
     */
    private fun showBreakUpDialog() {
        ConfirmDialog.show(this)
            .setTitle(getString(R.string.form_team_break_up_tips))
            .setCancelText(getString(R.string.common_cancel))
            .setConfirmText(getString(R.string.form_team_exit))
            .setFakeBoldCancel(true)
            .setFakeBoldConfirm(false)
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                }

                // Confirming closes this screen, and cancelling leaves the user on it.
                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                    finish()
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from location settings restarts location only if the service is now on; the
        // permission request is not repeated.
        if (requestCode == REQUEST_CODE_LOCATION) {// 设置中开启了定位
            if (PermissionSettingUtil.isLocServiceEnable(this)) {
                startLocation()
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                // Any OK result from team settings closes this screen.
                if (requestCode == REQUEST_TEAM_SETTING) {
                    finish()
                } else if (requestCode == REQUEST_SELECT_POINT) {   // 选择目的地
                    // The first returned item with coordinates becomes the destination. For
                    // example, a list of [item without latLonPoint, item A] makes A the
                    // destination.
                    val data = data?.getSerializableExtra("data") as ArrayList<PoiItem>?
                    if (data != null) {
                        val filter = data.filter {
                            (it.latLonPoint != null)
                        }
                        if (filter.isNotEmpty()) {
                            viewDelegate.setDestination(filter[0].title, filter[0].snippet)
                            endPoint = filter[0]
                            addEndPoint(
                                LatLng(
                                    filter[0].latLonPoint.latitude,
                                    filter[0].latLonPoint.longitude
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The client must exist before the permission flow, because startLocation calls it through
        // a safe call and does nothing while it is null.
        initLocationClient()

        checkPermissionAndStartLocation()

        // Both observers are registered before the first query, so its result is delivered to
        // them.
        observeTravelTeamInfoLiveData()

        observeTeamUpdateLiveData()

        queryTravelTeamById()

        setListeners()

        bindMqttService()
    }

    override fun onDestroy() {
        // The MQTT listener is removed and the service unbound before the location client is
        // destroyed and nulled, all ahead of super.onDestroy.
        memberMarkerMaps.clear()
        mqttMessageListener?.let { MqttManager.removeMessageListener(it) }
        releaseMqttService()
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        super.onDestroy()
    }

}
