package com.norronor.app.base.model.enums

import com.norronor.app.base.R

/**
 * Share targets offered by CommShareDialog, one row per constant in declaration order.
 */
enum class ShareTypeEnum(val code: String, val desc: String, val icon: Int) {
    Wechat("wechat", "微信", R.drawable.comm_share_wechat);

    companion object {
        /**
         * Returns null for a null code or one that matches no constant; matching is exact and
         * case-sensitive.
         */
        fun of(code: String?) = values().firstOrNull { it.code == code }
    }
}
