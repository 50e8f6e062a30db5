package com.norronor.app.model.enums

import com.xiangshuai.am.R

/**
 * Built-in icons of meter parameters, by parameter code, for parameters the server gives no icon.
 */
enum class MeterParamEnum(val code: String, val icon: Int) {
    Mileage("mileage", R.drawable.ic_meter_mileage);

    companion object {
        /**
         * Returns null for a null or unknown code; only mileage has a built-in icon.
         */
        fun of(code: String?): MeterParamEnum? = values().firstOrNull { it.code == code }
    }
}
