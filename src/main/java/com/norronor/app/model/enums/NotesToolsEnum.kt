package com.norronor.app.model.enums

import com.xiangshuai.am.R

/**
 * Tools of the note editor's tool bar; code is the key the bar hands back, desc the label.
 */
enum class NotesToolsEnum(val code: String, val desc: String, val icon: Int) {
    NotesPublishToolTopic("tool_topic", "话题", R.drawable.note_tool_topic),
    NotesPublishToolAt("tool_at", "@好友", R.drawable.note_tool_at),
    NotesPublishToolImg("tool_img", "图片", R.drawable.note_tool_img),
    NotesPublishToolVideo("tool_video", "视频", R.drawable.note_tool_video),
    NotesPublishToolAddress("tool_address", "位置", R.drawable.note_tool_address),
    /**
     * The hotel and scenic tools reuse the serve_comm icons rather than note_tool ones.
     */
    NotesPublishToolHotel("tool_hotel", "酒店", R.drawable.serve_comm_hotel),
    NotesPublishToolScenic("tool_scenic", "景点", R.drawable.serve_comm_scenic),
    NotesPublishToolGoods("tool_goods", "商品", R.drawable.note_tool_goods);

    companion object {
        /**
         * Exact, case-sensitive match on code. A null or unrecognised key gives null.
         */
        fun of(code: String?): NotesToolsEnum? = values().firstOrNull { it.code == code }
    }
}
