/*
 * Shows a shipment's tracking screen and lets the user copy its tracking number. start() puts a
 * LogisticsInfo extra in the Intent, and the delegate renders it. This activity reads the same
 * extra lazily, and when llCopy is clicked it places the logistic code on the system clipboard and
 * shows a toast.
 */
package com.norronor.category.ui.order.logistics

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.norronor.app.base.framework.BaseActivity
import com.norronor.category.R
import com.norronor.category.api.responses.LogisticsInfo

class LogisticsActivity : BaseActivity<LogisticsDelegate>() {

    override fun getDelegateClass(): Class<LogisticsDelegate> = LogisticsDelegate::class.java

    /**
     * 物流信息
     */
    private val logisticsInfo: LogisticsInfo by lazy {
        val logisticsInfo = intent.getParcelableExtra<Parcelable>("logisticsInfo") as LogisticsInfo
        return@lazy logisticsInfo
    }

    override fun onCreate() {
        super.onCreate()
        viewDelegate.setOnClickListener({ _ ->
            //获取剪切版管理器
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The shipper company is only the clip's label, and the text actually copied is
            // logisticCode.
            val mClipData = ClipData.newPlainText(logisticsInfo.shipperCompany, logisticsInfo.logisticCode)
            // 把数据集设置（复制）到剪切板
            cmb.setPrimaryClip(mClipData)
            viewDelegate.showToast(getString(R.string.logistics_copy_success))
        }, R.id.llCopy)
    }

    companion object {

        /**
         * JvmStatic lets Java callers use LogisticsActivity.start directly.
         */
        @JvmStatic
        fun start(context: Context, logisticsInfo: LogisticsInfo) {
            val intent = Intent(context, LogisticsActivity::class.java).putExtra("logisticsInfo", logisticsInfo)
            context.startActivity(intent)
        }

    }

}
