/*
 * Holds the rescue screen's views for RescueActivity. It binds the layout, draws the vehicle
 * marker and the address window on the AMap, and switches the rescue button between request,
 * in-progress and last-state text. It also supplies the location options, the permission list and
 * the photo picker setup. The map reference is taken in initWidget, so drawing calls made before
 * that do nothing. One marker and one info window view are created lazily and reused for every
 * later fix.
 */
package com.norronor.app.ui.serve.rescue

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.huantansheng.easyphotos.Builder.AlbumBuilder
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.xiangshuai.am.R
import com.selneren.app.databinding.RescueActivityBinding
import com.norronor.app.api.responses.RescueResponse
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.glide.GlideEngine
import com.norronor.app.model.enums.RescueStateEnum
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.setting.Setting

class RescueDelegate : CommonTitleBarDelegate() {

    /**
     * An existing viewBindingObj is reused. Otherwise the generated class's static bind method is
     * called by reflection on content's first child, and the result is stored back so it is built
     * only once.
     */
    val viewBinding by lazy {
        var binding = viewBindingObj as RescueActivityBinding?
        if (binding == null) {
            // Bind the already inflated content view through the generated binding class
            binding = RescueActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as RescueActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int {
        return R.layout.rescue_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.serve_comm_route_help)
        setRightText(R.string.serve_rescue_record)
        aMap = viewBinding.mapView.map
        setPointToCenter()
    }

    var aMap: AMap? = null

    /**
     * 设置当前屏幕中心点在地图上的位置
     */
    private fun setPointToCenter() {
        // The center point needs the view's size, so it is set once the map has loaded. For a 1080
        // by 1600 map view, the point goes to 540, 400, a quarter of the way down.
        aMap?.setOnMapLoadedListener {
            aMap?.setPointToCenter(viewBinding.mapView.width / 2, viewBinding.mapView.height / 4)
        }
    }

    /**
     * 移动动画，显示最新位置等操作
     */
    fun moveMapCamera(latitude: Double, longitude: Double) {
        // Animates to the point at the zoom field's level, 16 unless changed.
        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
    }

    fun refreshLocationMark(latitude: Double, longitude: Double) {
        // The marker with the car icon is added only on the first call; later calls only move it.
        if (null == mLocationGpsMarker) {
            mLocationGpsMarker = aMap!!.addMarker(
                MarkerOptions()
                    .position(LatLng(latitude, longitude))
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.ic_location_car
                            )
                        )
                    )
                    .draggable(true)
            )
        }
        mLocationGpsMarker?.position = LatLng(latitude, longitude)
    }

    /**
     * Asks for continuous high-accuracy fixes every 2000 ms with a 30000 ms network timeout and
     * reverse-geocoded addresses, which the activity shows in the info window.
     */
    fun getDefaultOption(): AMapLocationClientOption {
        return AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy//设置定位模式
            isGpsFirst = false//设置是否gps优先
            httpTimeOut = 30000//设置网络请求超时时间
            interval = 2000//设置定位间隔
            isNeedAddress = true//设置是否返回逆地址信息
            isOnceLocation = false//设置是否单次定位
            isOnceLocationLatest = false//设置是否等待wifi刷新
            // This setter is static, so it applies to every location option, not just this object.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)//设置网络请求的协议
            isSensorEnable = false//设置是否使用传感器
            isWifiScan = true //设置是否开启wifi扫描
            isMockEnable = true//设置是否允许模拟位置
        }
    }

    fun getPermission(): Array<String> {
        return arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    private var mLocationGpsMarker: Marker? = null

    private var cusInfoWindow: View? = null

    private var zoom = 16f

    /**
     * Empty addresses are skipped. The adapter returns one shared view, and that same view's
     * snippet text is set here before showInfoWindow draws it. The window is hidden after 6000 ms.
     */
    fun showMapInfoWindow(mLocationGpsMarker: Marker?, location: String?) {
        if (TextUtils.isEmpty(location)) return
        aMap?.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker?): View? {
                if (cusInfoWindow == null) {
                    cusInfoWindow = LayoutInflater.from(activity).inflate(R.layout.custom_info_window, null)
                }
                return cusInfoWindow!!
            }

            override fun getInfoContents(marker: Marker?): View? {
                return null
            }
        })
        (cusInfoWindow ?: LayoutInflater.from(activity).inflate(R.layout.custom_info_window, null).also { cusInfoWindow = it }).findViewById<TextView>(R.id.snippet)?.apply {
            text = location
            postDelayed({
                mLocationGpsMarker?.hideInfoWindow()
            }, 6000)
        }
        mLocationGpsMarker?.showInfoWindow()
    }

    /**
     * 设置救援信息
     */
    fun setLastRescueInfo(it: RescueResponse?) {
        // With a record, the button shows that state's description and stays disabled, and the
        // merchant line is shown only when merchantId is non-empty. With null, the button returns
        // to the enabled request text and the merchant line is hidden.
        it?.apply {
            viewBinding.requestRescueButton.text = RescueStateEnum.Companion.getDescByState(this.state)
            viewBinding.requestRescueButton.isEnabled = false
            viewBinding.merchantInfoText.text =
                getString(R.string.serve_merchant_rescue_info, this.merchantName, this.merchantAddress)
            if (TextUtils.isEmpty(this.merchantId)) {
                viewBinding.merchantInfoText.visibility = View.GONE
            } else {
                viewBinding.merchantInfoText.visibility = View.VISIBLE
            }
            viewBinding.merchantInfoText.requestFocus()
        } ?: run {
            viewBinding.requestRescueButton.text = getString(R.string.serve_right_now_rescue)
            viewBinding.requestRescueButton.isEnabled = true
            viewBinding.merchantInfoText.visibility = View.GONE
        }
    }

    /**
     * The button stays disabled until setLastRescueInfo(null) enables it again.
     */
    fun updateRescueState() {
        viewBinding.requestRescueButton.text = getString(R.string.home_merchant_rescuing)
        viewBinding.requestRescueButton.isEnabled = false
    }

    /**
     * Opens EasyPhotos with the camera enabled, up to 6 photos and the given photos preselected;
     * the chosen list returns to the activity under requestCode.
     */
    fun startCamera(requestCode: Int, files: ArrayList<Photo>) {
        val builder: AlbumBuilder = EasyPhotos.createAlbum(activity, true, false, GlideEngine.getInstance())
        // The Setting values are global to the library, so they are set again before each start.
        Setting.fileProviderAuthority = String.format("%s.android7.fileprovider", "com.xiangshuai.am")
        builder.setCount(6)
        Setting.showPuzzleMenu = false
        Setting.showCleanMenu = false
        builder.setSelectedPhotos(files)
        Setting.cameraLocation = 0
        builder.start(requestCode)
    }
}
