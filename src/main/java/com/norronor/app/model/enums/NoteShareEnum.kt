package com.norronor.app.model.enums

import com.xiangshuai.am.R

/**
 * Actions of a note's share dialog; code is the key the dialog hands back, desc the label.
 */
enum class NoteShareEnum(val code: String, val desc: String, val icon: Int) {
    ShareWechat("share_wechat", "微信好友", R.drawable.note_share_wechat),
    ShareReport("share_report", "举报", R.drawable.note_share_report),
    ShareApplyBlack("share_apply_black", "拉黑", R.drawable.note_share_black),
    ShareDelete("share_delete", "删除", R.drawable.note_share_delete);

    companion object {
        /**
         * Exact, case-sensitive match on code. Null or unknown codes give null, so the dialog's
         * handler must allow for it.
         */
        fun of(code: String?): NoteShareEnum? = values().firstOrNull { it.code == code }
    }
}
