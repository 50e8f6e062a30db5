/*
 * Fills the logistics screen from the Intent when the widget is initialized. It sets the title,
 * shipper company and tracking number, and passes the trace list to TraceListAdapter.
 */
package com.norronor.category.ui.order.logistics

import android.annotation.SuppressLint
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.category.R
import com.norronor.category.api.responses.LogisticsInfo
import com.norronor.category.databinding.LogisticsActivityBinding

@SuppressLint("NonConstantResourceId")
class LogisticsDelegate : CommonTitleBarDelegate() {

    private val viewBinding by lazyBind<LogisticsActivityBinding>()

    override fun getContentLayoutId(): Int = R.layout.logistics_activity

    /**
     * 轨迹适配器
     */
    private val traceListAdapter: TraceListAdapter by lazy {
        // The RecyclerView gets its layout manager and adapter only on the first read of
        // traceListAdapter, which happens in initWidget through setDataSource.
        viewBinding.rvTraceList.layoutManager = LinearLayoutManager(activity)
        //轨迹适配器
        val adapter = TraceListAdapter(activity)
        viewBinding.rvTraceList.adapter = adapter
        return@lazy adapter
    }

    /**
     * The "logisticsInfo" key must match the one used in LogisticsActivity.start, and the !! makes
     * a missing extra throw a NullPointerException here.
     */
    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.logistics_title)

        //物流信息
        val logisticsInfo = intent.getParcelableExtra<LogisticsInfo>("logisticsInfo")!!
        //物流公司
        viewBinding.tvShipperCompany.text = getString(R.string.logistics_shipper_company, logisticsInfo.shipperCompany)
        //物流单号
        viewBinding.tvLogisticCode.text = logisticsInfo.logisticCode
        //设置数据源
        traceListAdapter.setDataSource(logisticsInfo.traces)
    }

}
