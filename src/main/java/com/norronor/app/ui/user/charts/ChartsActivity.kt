/*
 * Hosts the ranking screen and wires the back, region-switch and share buttons on its delegate,
 * which owns the views. Sharing opens a share dialog. Clicking in that dialog builds a
 * mini-program share bean from the delegate's 400x300 bitmap plus the current city and area codes,
 * then hands it to WXService.
 */
package com.norronor.app.ui.user.charts

import android.content.Context
import android.content.Intent
import com.norronor.app.base.dialog.CommShareDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.model.bean.ShareWXMiniBean
import com.norronor.app.base.service.WXService
import com.norronor.app.common.Constants
import com.xiangshuai.am.R

// 排行榜
class ChartsActivity : BaseActivity<ChartsDelegate>() {

    override fun getDelegateClass() = ChartsDelegate::class.java

    override fun onCreate() {
        super.onCreate()

        setListeners()
    }

    private fun setListeners() {

        // 关闭
        viewDelegate.setOnClickListener({ finish() }, R.id.ivBack)

        // 选项切换
        viewDelegate.setOnClickListener({
            // Toggles between area and nationwide ranking in each list fragment.
            viewDelegate.checkSwitch()
        }, R.id.flSwitch)

        // 分享
        viewDelegate.setOnClickListener({
            showShareDialog()
        }, R.id.btnShare)
    }

    private fun shareWxMini() {

        val params = ShareWXMiniBean(
            2,
            viewDelegate.getShareBitmap(),
            cityId = Constants.curLocationCityCode,
            areaId = Constants.curLocationAdCode
        )

        WXService.share(this, params)
    }

    private fun showShareDialog() {

        CommShareDialog.show(this)
            .setClickListener { shareWxMini() }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {

            // Launches with no extras, since the screen reads nothing from its intent.
            context.startActivity(Intent(context, ChartsActivity::class.java))
        }
    }
}
