/*
 * Controls the navigation screen's title-bar widgets: a button that switches navigation display
 * mode, its enabled look and its visibility. The day or night MapType is chosen from
 * MapService.mapStyle when the delegate is built, and exchangeNaviType uses it to pick the
 * matching icon and background. The enable and icon setters post their work to the UI thread, so
 * they can be called off it; setExchangeNaviTypeViewVisible does not post, and must run on the UI
 * thread.
 */
package com.norronor.library_amap.ui.map.navi

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import com.amap.api.navi.enums.MapStyle
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.library_amap.BuildConfig
import com.norronor.library_amap.R
import com.norronor.library_amap.databinding.NaviActivityBinding
import com.norronor.library_amap.model.enums.NaviModelEnum
import com.norronor.library_amap.service.MapService

class NaviDelegate : NoTitleBarDelegate() {
    val viewBinding: NaviActivityBinding by bindingView()

    override fun getContentLayoutId(): Int {
        return R.layout.navi_activity
    }

    enum class MapType constructor(val type: Int) {
        DayType(4),

        NightType(3);

        companion object {
            /**
             * Returns the constant whose type matches, so of(3) gives NightType and any value
             * other than 3 or 4 gives null.
             */
            fun of(type: Int): MapType? {
                for (value in values()) {
                    if (value.type == type) return value
                }
                return null
            }
        }
    }

    /**
     * Evaluated once when the delegate is created. A later change to MapService.mapStyle is not
     * seen unless this property is reassigned.
     */
    var mapType: MapType? = if (MapService.mapStyle == MapStyle.NIGHT) MapType.NightType else MapType.DayType

    override fun onShow() {
        super.onShow()
        fitCustomTitle(viewBinding.llTitle)
        // 设置状态栏字体颜色
        setDarkMode(activity)
    }

    fun setExchangeNaviEnable(enable: Boolean) {
        activity.runOnUiThread {
            viewBinding.llExchangeNaviType.isEnabled = enable
            // A disabled button is shown at half opacity.
            viewBinding.ivExchangeNaviType.alpha = if (enable) 1.0f else 0.5f
        }
    }
    fun exchangeNaviType(naviModelType: NaviModelEnum) {
        activity.runOnUiThread(Runnable {
            viewBinding.ivExchangeNaviType.setImageResource(
                if (naviModelType === NaviModelEnum.MapNaviType) {
                    if (mapType === MapType.DayType) R.drawable.map_navi_simple_day else R.drawable.map_navi_simple_night
                } else {
                    if (mapType === MapType.DayType) R.drawable.map_navi_full_day else R.drawable.map_navi_full_night
                }
            )
            viewBinding.llExchangeNaviType.setBackgroundResource(
                if (mapType === MapType.DayType) R.drawable.navi_icon_common_bg_day else R.drawable.navi_icon_common_bg_night
            )
        })
    }

    fun verifyWifiOpen() : Boolean{
        val wifiManager: WifiManager =
            activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled()
    }

    fun setExchangeNaviTypeViewVisible(visible: Boolean) {
        // The flag is compared through its string form, so any value whose text is not "true"
        // leaves the view's visibility as it is.
        if ("${BuildConfig.IS_REAL_MACHINE}" == "true") {
            viewBinding.llExchangeNaviType.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }


}
