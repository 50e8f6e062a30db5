package com.norronor.app.base.api.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Implements both Parcelable and Serializable so it can be passed either way; resIcon is only set
 * locally and never comes from the server.
 */
@Parcelize
data class Banner(
    /** 图片连接 */
    val url: String?,
    /** 链接数据 */
    val linkData: String? = null,
    /** 链接说明 */
    val linkDataDesc: String? = null,
    /** 进入形式:1app 2h5 */
    val form: String? = null,
    /** banne类型
     *  1买家发布求购信息，展示求购列表+求购详情，
     *  2链接到推广活动页，
     *  3链接到推广文章，
     *  4链接到gmall的商品详情，
     *  5跳转至线路内容页,
     *  6新开h5链接，
     *  7进入App内界面,
     *  8链接到用户主页,
     *  9车辆信息,
     *  10商品信息,
     *  11私聊某个用户,
     *  12进入卖家个人信息页面*/
    val type: String? = null,
    val title: String? = null,
    val desc: String? = null,
    /** 绑定的商品code*/
    val linkGoodsId: String? = null,

    //以下是 本地使用的
    /** 本地展示 */
    val resIcon: Int? = null,
    /** 本地: the screen showing the banner (BannerFromEnum state) */
    val fromId: String? = null
) : Parcelable,Serializable
