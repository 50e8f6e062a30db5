/*
 * Fills the tire monitor screen from one TireMonitorInfo. It shows front and rear tire pressure
 * and temperature with units, plus sensor battery and leakage status texts whose color follows a
 * state code.
 */
package com.norronor.app.ui.serve.tire

import android.content.Intent
import androidx.core.content.ContextCompat
import com.xiangshuai.am.R
import com.selneren.app.databinding.TireMonitorActivityBinding
import com.norronor.app.api.responses.TireMonitorInfo
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.util.StringUtil

class TireMonitorDelegate : CommonTitleBarDelegate() {

    override fun getContentLayoutId(): Int = R.layout.tire_monitor_activity

    val viewBinding: TireMonitorActivityBinding by bindingView()

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.serve_device_tire_monitor)
    }

    /**
     * A null data leaves every view as it was; nothing is cleared or reset.
     */
    fun setData(data: TireMonitorInfo?) {
        if (data != null) {
            viewBinding.apply {
                // The unit is appended outside the emptyOrDefault call, so it shows whether the
                // pressure value or the "--" default is used.
                tvTireFrontWheelTire.text = "${StringUtil.emptyOrDefault(data.frontTirePressureValue, "--")} kpa"
                tvTireRearWheelTire.text = "${StringUtil.emptyOrDefault(data.rearTirePressureValue, "--")} kpa"
                tvTireFrontWheelTemp.text = "${StringUtil.emptyOrDefault(data.frontTireTemperature, "--")} ℃"
                tvTireRearWheelTemp.text = "${StringUtil.emptyOrDefault(data.rearTireTemperature, "--")} ℃"
                // Status texts carry no unit. The separate *Show field supplies the label, while
                // the matching state field only decides the color.
                tvTireFrontWheelElec.text = "${StringUtil.emptyOrDefault(data.frontTireSensorBatteryStateShow, "--")}"
                // Color is chosen by exact string match. State "0" gives c_3BC28E, and any other
                // value, including null, gives c_ED502D; for example, a
                // frontTireSensorBatteryState of "1" turns this text c_ED502D.
                tvTireFrontWheelElec
                    .setTextColor(
                        if (data.frontTireSensorBatteryState == "0")
                            ContextCompat.getColor(activity, com.norronor.amap.R.color.c_3BC28E)
                        else ContextCompat.getColor(activity, com.norronor.amap.R.color.c_ED502D)
                    )
                tvTireRearWheelElec.text = "${StringUtil.emptyOrDefault(data.rearTireSensorBatteryStateShow, "--")}"
                tvTireRearWheelElec
                    .setTextColor(
                        if (data.rearTireSensorBatteryState == "0")
                            ContextCompat.getColor(activity, com.norronor.amap.R.color.c_3BC28E)
                        else ContextCompat.getColor(activity, com.norronor.amap.R.color.c_ED502D)
                    )
                // Leakage views follow the same rule, keyed on the leakage state fields rather
                // than the battery ones.
                tvTireFrontWheelAirLeakage.text =
                    "${StringUtil.emptyOrDefault(data.frontTireLeakageStateShow, "--")}"
                tvTireFrontWheelAirLeakage
                    .setTextColor(
                        if (data.frontTireLeakageState == "0")
                            ContextCompat.getColor(activity, com.norronor.amap.R.color.c_3BC28E)
                        else ContextCompat.getColor(activity, com.norronor.amap.R.color.c_ED502D)
                    )
                // The rear leakage view reads rearTireLeakageState, so front and rear colors are
                // set independently.
                tvTireRearWheelAirLeakage.text =
                    "${StringUtil.emptyOrDefault(data.rearTireLeakageStateShow, "--")}"
                tvTireRearWheelAirLeakage
                    .setTextColor(
                        if (data.rearTireLeakageState == "0")
                            ContextCompat.getColor(activity, com.norronor.amap.R.color.c_3BC28E)
                        else ContextCompat.getColor(activity, com.norronor.amap.R.color.c_ED502D)
                    )
            }
        }
    }

}
