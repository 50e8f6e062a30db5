/*
 * Shows a map screen for requesting roadside rescue for one vehicle. It sets up an AMap MapView
 * and a location client, asks for location permission through EasyPermission, and centers and
 * marks the map on the first fix. The delegate owns the views and the map drawing, while this
 * activity owns the lifecycle, the location client and the rescue dialog. When the location
 * service is off at start, it loads the vehicle's last rescue from CarModel and centers on that
 * record instead. Photos picked for the dialog come back through onActivityResult and are handed
 * to the open dialog.
 */
package com.norronor.app.ui.serve.rescue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.Marker
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.xiangshuai.am.R
import com.norronor.amap.R as RR
import com.norronor.app.api.responses.RescueResponse
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.util.PermissionSettingUtil
import com.norronor.app.model.CarModel
import com.norronor.app.ui.serve.rescue.dialog.RescueDialog
import com.norronor.app.ui.serve.rescue.record.RescueRecordActivity
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import java.util.Arrays
import library.common.framework.logic.ViewModelProviders

class RescueActivity : BaseActivity<RescueDelegate>() {

    /**
     * Vehicle id from the "id" extra set by start; an empty string is used when the extra is
     * absent.
     */
    private val vehicleId by lazy { intent.getStringExtra("id") ?: "" }

    private var rescueDialog: RescueDialog? = null
    /**
     * These request codes tell the photo picker result apart from the return from the location
     * settings screen in onActivityResult.
     */
    private val SELECT_PHOTO_REQUEST_CODE = 0x01
    private val REQUEST_CODE_LOCATION = 0x02
    private var locationClient: AMapLocationClient? = null
    private var currentLocation: AMapLocation? = null
    private var aMap: AMap? = null
    private var mapView: MapView? = null
    private var mLocationGpsMarker: Marker? = null

    private val carModel by lazy { ViewModelProviders.of(this, CarModel::class.java) }

    override fun getDelegateClass(): Class<RescueDelegate> {
        return RescueDelegate::class.java
    }

    /**
     * Privacy consent is reported to the map SDK before any map or location object is created. The
     * location client is built before the permission check because that check may call
     * startLocation at once, which does nothing while the client is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        initMap(savedInstanceState)
        initLocationClient()
        observeLastRescueLiveData()
        setListeners()
        checkLocationPermission()
    }

    /**
     * The MapView lifecycle is forwarded by hand from the activity callbacks.
     */
    override fun onResume() {
        super.onResume()
        viewDelegate.viewBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewDelegate.viewBinding.mapView.onPause()
    }

    /**
     * Updates are stopped and the listener removed before the client is destroyed. The field is
     * cleared so any later call through it does nothing.
     */
    override fun onDestroy() {
        locationClient?.stopLocation()
        locationClient?.unRegisterLocationListener(mAMapLocationListener)
        locationClient?.onDestroy()
        locationClient = null
        mapView?.onDestroy()
        super.onDestroy()
    }

    /**
     * Opens the dialog with the latest fix; before any fix, longitude, latitude and address are
     * passed as null. The add-photo callback reopens the picker with the photos already chosen,
     * and the check callback switches the button to the in-progress state.
     */
    private fun showRescueDialog() {
        rescueDialog = RescueDialog.show(
            this,
            vehicleId,
            currentLocation?.longitude,
            currentLocation?.latitude,
            currentLocation?.address
        )
        rescueDialog!!.addPhotoListener = { files ->
            viewDelegate.startCamera(SELECT_PHOTO_REQUEST_CODE, files)
        }
        rescueDialog!!.checkListener = {
            viewDelegate.updateRescueState()
        }
    }

    /**
     * Only successful results are used. If data is null, the map is centered on 0.0, 0.0 with no
     * address, and the delegate resets the button to the enabled request state.
     */
    private fun observeLastRescueLiveData() {
        observe(carModel.lastRescueLiveData) {
            if (it.isSuccess) {
                doWhenLocationSuccess(
                    (it.data as RescueResponse?)?.latitude ?: 0.0,
                    (it.data as RescueResponse?)?.longitude ?: 0.0,
                    (it.data as RescueResponse?)?.location
                )
                viewDelegate.setLastRescueInfo(it.data as RescueResponse?)
            }
        }
    }

    private fun setListeners() {
        viewDelegate.setRightListener {
            RescueRecordActivity.start(this)
        }
        viewDelegate.setOnClickListener({
            checkPermissionAndStartLocation()
        }, R.id.ivLocation)
        viewDelegate.setOnClickListener({
            showRescueDialog()
        }, R.id.btnRequestRescue)
    }

    /**
     * Picked photos arrive in the "keyOfEasyPhotosResult" extra and go to the dialog if it is
     * still open. After a return from location settings, locating starts only if the service is
     * now on, and the last-rescue info is cleared so the request button is enabled again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_PHOTO_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                val selectedPhotos: ArrayList<Photo>? =
                    data?.getParcelableArrayListExtra("keyOfEasyPhotosResult")
                if (selectedPhotos != null) {
                    rescueDialog?.addPhoto(selectedPhotos)
                }
            }
        } else if (requestCode == REQUEST_CODE_LOCATION) {
            if (PermissionSettingUtil.isLocServiceEnable(this)) {
                startLocationChange()
                viewDelegate.setLastRescueInfo(null)
            }
        }
    }

    /**
     * At start, an enabled location service leads to a live fix; otherwise the last rescue record
     * supplies the map position.
     */
    private fun checkLocationPermission() {
        if (PermissionSettingUtil.isLocServiceEnable(this)) {
            startLocationChange()
        } else {
            carModel.getLastRescueInfo(vehicleId)
        }
    }

    /**
     * Used by the locate button. Unlike the start-up check, it offers to open location settings
     * when the service is off, and that screen's result returns under REQUEST_CODE_LOCATION.
     */
    private fun checkPermissionAndStartLocation() {
        if (PermissionSettingUtil.isLocServiceEnable(this)) {
            startLocationChange()
        } else {
            ConfirmDialog.show(this)
                .setTitle(getString(R.string.common_tips))
                .setMessage(getString(RR.string.map_location_permissions_tips))
                .setCancelText(getString(R.string.common_cancel))
                .setConfirmText(getString(R.string.common_confirm))
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onConfirm(dialog: DialogFragment) {
                        PermissionSettingUtil.jumpToAppLocationSetting(this@RescueActivity, REQUEST_CODE_LOCATION)
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                    }
                })
        }
    }

    /**
     * Requests the delegate's fine and coarse location permissions with a rationale dialog.
     * Locating starts only once they are granted; a refusal only runs the base handling.
     */
    private fun startLocationChange() {
        val request = EasyPermission.build()
        val permission = viewDelegate.getPermission()
        request.mPerms = Arrays.copyOf(permission, permission.size)
        request.mAlertInfo = PermissionAlertInfo(
            getString(R.string.permission_title_location), getString(R.string.permission_title_location_rescue_desc)
        )
        val result = object : EasyPermissionResult() {
            override fun onPermissionsAccess(requestCode: Int) {
                super.onPermissionsAccess(requestCode)
                startLocation()
            }

            override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                super.onPermissionsDismiss(requestCode, permissions)
            }
        }
        request.mResult = result
        // The result and the request are linked both ways before the request is sent.
        result.setEasyPermission(request)
        request.requestPermission()
    }

    /**
     * The MapView must receive the saved state before its map is read. Zoom buttons and the
     * built-in my-location layer are off, so position is shown only by the delegate's own marker.
     */
    private fun initMap(bundle: Bundle?) {
        mapView = viewDelegate.viewBinding.mapView
        mapView!!.onCreate(bundle)
        aMap = viewDelegate.viewBinding.mapView.map
        aMap?.uiSettings?.apply {
            this.isZoomControlsEnabled = false
            isMyLocationButtonEnabled = false
            isScaleControlsEnabled = true
        }
        aMap?.isMyLocationEnabled = false
    }

    /**
     * The client is created once, with the application context and the delegate's options; the
     * null guard stops a second call from making another client.
     */
    private fun initLocationClient() {
        if (null == locationClient) {
            locationClient = AMapLocationClient(applicationContext)
            locationClient?.setLocationOption(viewDelegate.getDefaultOption())
            locationClient?.setLocationListener(mAMapLocationListener)
        }
    }

    private fun startLocation() {
        locationClient?.startLocation()
    }

    private fun stopLocation() {
        locationClient?.stopLocation()
    }

    /**
     * 定位监听
     */
    private val mAMapLocationListener by lazy {
        AMapLocationListener { location ->
            location?.let {
                stopLocation()
                if (it.errorCode == 0) {
                    currentLocation = it
                    doWhenLocationSuccess(currentLocation!!.latitude, currentLocation!!.longitude, currentLocation!!.address)
                } else {
                    viewDelegate.showToast(it.errorInfo)
                }
            }
        }
    }

    /**
     * 移动动画，显示最新位置等操作
     */
    private fun doWhenLocationSuccess(latitude: Double, longitude: Double, location: String?) {
        // Shared by live fixes and the stored rescue record. The camera moves first, then the
        // marker is added or moved, then the address is shown in its info window.
        viewDelegate.moveMapCamera(latitude, longitude)
        viewDelegate.refreshLocationMark(latitude, longitude)
        viewDelegate.showMapInfoWindow(mLocationGpsMarker, location)
    }

    companion object {

        /**
         * The vehicle id is passed in the "id" extra that vehicleId reads.
         */
        @JvmStatic
        fun start(context: Context, vehicleId: String) {
            context.startActivity(Intent(context, RescueActivity::class.java).apply {
                putExtra("id", vehicleId)
            })
        }

    }

}
