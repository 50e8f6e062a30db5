/*
 * Shows one vehicle's position on an AMap map, with its electronic fence drawn as a circle around
 * it, and lets the user set or remove that fence. On creation it sets up the map and car marker,
 * registers observers on three FenceModel live data streams, and then asks for the fence info for
 * the vehicle id. Fence info moves the marker and camera and redraws the circle. Edit and close
 * requests go through the model, and a successful reply triggers a new query, so the map is always
 * redrawn from fresh server data. The circle and curRadius are shared state between drawing and
 * the radius dialog.
 */
package com.norronor.app.ui.serve.elecfence

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.xiangshuai.am.R
import com.norronor.app.api.responses.ElectricFenceInfo
import com.norronor.app.base.dialog.KnowDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.FenceModel
import com.norronor.app.ui.serve.elecfence.dialog.FenceRadiusEditDialog

import library.common.framework.logic.ViewModelProviders

class ElectronicFenceActivity : BaseActivity<ElectronicFenceDelegate>() {

    private val fenceModel: FenceModel by lazy { ViewModelProviders.of(this, FenceModel::class.java) }

    /**
     * Falls back to an empty id when the extra set by start is missing.
     */
    private val vehicleId: String by lazy { intent.getStringExtra("vehicleId") ?: "" }
    private lateinit var mapView: MapView
    private lateinit var aMap: AMap
    private lateinit var carMarker: Marker
    /**
     * Keeps the drawn fence so the next redraw can remove it first.
     */
    private var circle: Circle? = null

    /**
     * Radius text of the active fence, shown in the edit dialog. It is cleared when the fence is
     * off.
     */
    private var curRadius: String? = null


    companion object {
        @JvmStatic
        fun start(context: Context, vehicleId: String) {
            val intent = Intent(context, ElectronicFenceActivity::class.java)
            intent.putExtra("vehicleId", vehicleId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initMap must come first, because initMarker uses aMap. Observers are registered before
        // the first query so its reply is handled.
        initMap(savedInstanceState)
        initMarker()
        setListeners()
        observeElectronicFenceEditLiveData()
        observeElectronicFenceLiveData()
        observeElectronicFenceCloseLiveData()
        queryFenceById()
    }

    /**
     * MapView needs each lifecycle event forwarded to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun getDelegateClass(): Class<ElectronicFenceDelegate> = ElectronicFenceDelegate::class.java

    //连接地图
    private fun initMap(savedInstanceState: Bundle?) {
        mapView = viewDelegate.viewBinding.mapView
        mapView.onCreate(savedInstanceState)
        aMap = viewDelegate.viewBinding.mapView.map
        val uiSettings = aMap?.uiSettings
        uiSettings?.isZoomControlsEnabled = false
        uiSettings?.isMyLocationButtonEnabled = true
        uiSettings?.isScaleControlsEnabled = true
        // The my-location layer stays off, and the camera follows the vehicle instead.
        aMap?.isMyLocationEnabled = false
    }

    private fun initMarker() {
        // The marker starts without a position and is placed once fence info arrives.
        carMarker = aMap.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_location_car)))
        )
    }

    //地图移动
    fun moveMapCamera(latLng: LatLng) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
    }

    //监听取消电子围栏
    private fun observeElectronicFenceCloseLiveData() {
        // After a successful close, the re-query redraws the map without a circle. A failure only
        // hides the progress.
        observe(fenceModel.electricFenceCloseLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                queryFenceById()
            }
        }
    }

    //监听编辑电子围栏
    private fun observeElectronicFenceEditLiveData() {
        // The progress shown by editFence or cancelFence is hidden here.
        observe(fenceModel.electricFenceEditLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                queryFenceById()
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun observeElectronicFenceLiveData() {
        // A failed query opens a dialog whose button closes the screen.
        observe(fenceModel.electricFenceInfoLiveData) {
            if (it.isSuccess) {
                setElectronicFence(it.data as ElectricFenceInfo?)
            } else {
                showKnowDialog(it.msg)
            }
        }
    }

    private fun queryFenceById() = fenceModel.electricFenceInfoById(vehicleId)

    //显示车辆电子围栏信息
    private fun setElectronicFence(info: ElectricFenceInfo?) {
        // Null data leaves the map unchanged.
        if (info == null) return
        if (info.latitude == null || info.longitude == null) {
            showKnowDialog(getString(R.string.serve_vehicle_location_get_empty_tips))
            return
        }
        try {
            // Malformed numbers throw and are caught below, so later steps are skipped.
            val lat = info.latitude!!.toDouble()
            val lon = info.longitude!!.toDouble()
            val carLatLon = LatLng(lat, lon)

            carMarker.position = carLatLon
            moveMapCamera(carLatLon)

            // The old circle is removed before status is checked, so an inactive fence leaves none
            // on the map.
            circle?.remove()
            // Only the exact status "on" draws a fence. With an empty radius, no circle is drawn
            // and curRadius keeps its earlier value.
            if (info.status == "on") {
                if (!TextUtils.isEmpty(info.fenceRadius)) {
                    curRadius = info.fenceRadius
                    val circleOptions = CircleOptions().center(carLatLon)
                    // The radius text is treated as kilometres: "1.5" becomes 1500 for the circle
                    // radius.
                    circleOptions
                        .radius(curRadius!!.toDouble() * 1000)
                        .strokeColor(ContextCompat.getColor(this, com.norronor.amap.R.color.c_FF855F))
                        .fillColor(ContextCompat.getColor(this, com.norronor.amap.R.color.c_33FF855F))
                        .strokeWidth(4f)
                    circle = aMap.addCircle(circleOptions)
                }
            } else {
                curRadius = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            // The dialog is prefilled with curRadius. Setting a radius calls editFence and
            // cancelling calls cancelFence.
            FenceRadiusEditDialog.Companion.show(this).setContent(curRadius).setOnCallBackListener(object : FenceRadiusEditDialog.OnCallBackListener {
                override fun setRadius(content: String) = editFence(content)
                override fun cancelRadius() = cancelFence()
            })
        }, com.norronor.amap.R.id.btnConfirm)

    }

    //取消电子围栏
    fun cancelFence() {
        viewDelegate.showProgress(null)
        fenceModel.electricFenceClose(vehicleId)
    }

    //编辑电子围栏
    fun editFence(content: String) {
        viewDelegate.showProgress(null)
        // The dialog's text is sent unchanged as the new radius.
        fenceModel.electricFenceEdit(vehicleId, content)
    }

    private fun showKnowDialog(msg: String) {
        // Confirming the dialog finishes the activity.
        KnowDialog.Companion.show(this)
            .setMessage(msg)
            .setCheckListener { finish() }

    }

}
