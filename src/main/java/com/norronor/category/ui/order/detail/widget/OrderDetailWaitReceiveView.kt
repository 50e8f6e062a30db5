/*
 * Fills the "waiting to receive" section of an order detail screen from one OrderDetail: a
 * logistics pager with tabs, a goods list, receiver and order fields, and a status line. Each
 * logistics entry becomes a LogisticsFragment built through newInstance, which stores the entry,
 * its index and the total count in arguments. The fragment passes those values to its delegate and
 * opens LogisticsActivity when tapped. Goods rows come from the nested adapter, which shows each
 * item's delivery state and partial-delivery counts.
 */
package com.norronor.category.ui.order.detail.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.app.base.util.ImageUtils
import com.norronor.category.R
import com.norronor.category.api.responses.LogisticsInfo
import com.norronor.category.api.responses.OrderDetail
import com.norronor.category.api.responses.OrderGoods
import com.norronor.category.databinding.OrderDetailLayoutLogisticsBinding
import com.norronor.category.databinding.OrderDetailLayoutStateWaitReceiveBinding
import com.norronor.category.databinding.OrderGoodsWaitReceiveItemBinding
import com.norronor.category.model.enums.OrderStateEnum
import com.norronor.category.ui.order.common.OrderGoodsInfoView
import com.norronor.category.ui.order.detail.OrderDetailActivity
import com.norronor.category.ui.order.logistics.LogisticsActivity
import library.common.framework.ui.activity.view.AppDelegate
import library.common.framework.ui.activity.view.ViewController
import library.common.framework.ui.adapter.recyclerview.CommonAdapter
import library.common.framework.ui.adapter.recyclerview.ViewHolder

class OrderDetailWaitReceiveView constructor(appDelegate: AppDelegate, viewId: Int) :
    ViewController(appDelegate, viewId) {

    /**
     * Resolved on first access, so the layout must already be bound by then, or the !! throws.
     */
    private val viewBinding: OrderDetailLayoutStateWaitReceiveBinding by lazy {
        getViewBinding<OrderDetailLayoutStateWaitReceiveBinding>()!!
    }

    override fun getView(): Int {
        return R.layout.order_detail_layout_state_wait_receive
    }

    /**
     * Throws if logisticsInfo is null. Each call builds a new OrderGoodsInfoView bound to
     * flOrderGoodsInfo with a fresh adapter.
     */
    fun setOrderDetail(orderDetail: OrderDetail) {
        // 物流信息更新 - 可能有多个物流详情
        setLogisticsInfo(orderDetail.logisticsInfo!!)

        // 订单商品信息更新
        val orderGoodsView = OrderGoodsInfoView(
            appDelegate, R.id.flOrderGoodsInfo,
            OrderGoodsWaitReceiveAdapter(activity)
        )
        orderGoodsView.setOrderGoodsInfo(orderDetail)

        // 基本信息更新
        viewBinding.tvReceiver.text = orderDetail.receiver
        viewBinding.tvPhone.text = orderDetail.receiverPhone
        // The parts are joined with no separator between province, city, region and street.
        viewBinding.tvAddress.text = orderDetail.province + orderDetail.city +
                orderDetail.region + orderDetail.receiverAddress
        viewBinding.tvOrderNo.text = orderDetail.orderNo
        viewBinding.tvOrderTime.text = orderDetail.orderTime

        // 操作设置
        if (orderDetail.deliverAll) {
            // The receive row shows only when the whole order has shipped. Otherwise it is hidden
            // and the status reads as partial delivery.
            viewBinding.llReceive.visibility = View.VISIBLE
            viewBinding.tvState.setText(R.string.order_state_wait_receive)
        } else {
            viewBinding.llReceive.visibility = View.GONE
            viewBinding.tvState.setText(R.string.order_detail_delivery_parts)
        }
    }

    /**
     * Builds one page per logistics entry and passes the index and total so each page can label
     * itself.
     */
    private fun setLogisticsInfo(logisticsInfoList: List<LogisticsInfo>) {
        val fragment: MutableList<LogisticsFragment> = ArrayList()
        for (i in logisticsInfoList.indices) {
            fragment.add(LogisticsFragment.newInstance(logisticsInfoList.get(i), i, logisticsInfoList.size))
        }
        // Casts the host activity and uses its fragment manager, so this throws if the host is any
        // other activity.
        val adapter = TabAdapter((activity as OrderDetailActivity).supportFragmentManager, fragment)
        viewBinding.vpLogistics.adapter = adapter
        // Keeps every page alive. With 3 entries the limit is 2, so from any page the other two
        // stay created.
        viewBinding.vpLogistics.offscreenPageLimit = fragment.size - 1
        viewBinding.vpLogistics.setPageMargin(resource.getDimensionPixelSize(R.dimen.dp_5))
        viewBinding.tabLayout.setupWithViewPager(viewBinding.vpLogistics)
        // setupWithViewPager has just created the tabs from the adapter, so custom views can only
        // be attached after it. getTabAt is null-checked in case an index has no tab.
        for (i in logisticsInfoList.indices) {
            val customTab = LayoutInflater.from(activity).inflate(R.layout.order_detail_logistics_tab, null)
            viewBinding.tabLayout.getTabAt(i)?.customView = customTab
        }
        // A single shipment needs no tab strip. Any other count, including zero, shows it.
        if (logisticsInfoList.size == 1) {
            viewBinding.tabLayout.visibility = View.GONE
        } else {
            viewBinding.tabLayout.visibility = View.VISIBLE
        }
    }

    class OrderGoodsWaitReceiveAdapter(context: Context) :
        CommonAdapter<OrderGoods>(context, R.layout.order_goods_wait_receive_item) {

        override fun getViewBindClass(viewType: Int): Class<OrderGoodsWaitReceiveItemBinding> {
            return OrderGoodsWaitReceiveItemBinding::class.java
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val orderGoods = getItem(position)

            val viewBinding =
                holder.getViewBinding<OrderGoodsWaitReceiveItemBinding>()

            ImageUtils.display(mContext, orderGoods.specPic, viewBinding.ivGoodsCover)
            viewBinding.tvGoodsName.text = orderGoods.goodsName
            viewBinding.tvSpec.text = orderGoods.spec

            // Items still waiting for shipment show no count. Shipped items show a count only when
            // partly delivered, e.g. deliverNum 2 and waitDeliverNum 1 are formatted into
            // order_detail_delivery_number.
            if (OrderStateEnum.of(orderGoods.state) == OrderStateEnum.WaitDelivery) {
                viewBinding.tvDeliveryState.setText(R.string.order_state_wait_delivery)
                viewBinding.tvDeliveryNumber.visibility = View.GONE
            } else {
                viewBinding.tvDeliveryState.setText(R.string.order_state_delivery)
                if (!orderGoods.deliverAll) {
                    viewBinding.tvDeliveryNumber.visibility = View.VISIBLE
                    viewBinding.tvDeliveryNumber.text = mContext.getString(
                        R.string.order_detail_delivery_number,
                        orderGoods.deliverNum,
                        orderGoods.waitDeliverNum
                    )
                } else {
                    viewBinding.tvDeliveryNumber.visibility = View.GONE
                }
            }
            viewBinding.tvNumber.text =
                mContext.getString(R.string.order_submit_total_number, orderGoods.number)
        }
    }

    class LogisticsFragment : BaseFragment<LogisticsFragment.LogisticsDelegate>() {

        companion object {
            /**
             * Values go into the arguments bundle rather than fields, so they are restored when
             * the framework recreates the fragment. The keys must match the lazy readers below.
             */
            fun newInstance(logisticsInfo: LogisticsInfo, index: Int, total: Int): LogisticsFragment {
                val fragment = LogisticsFragment()
                val bundle = Bundle().apply {
                    putParcelable("logisticsInfo", logisticsInfo)
                    putInt("index", index)
                    putInt("total", total)
                }
                fragment.arguments = bundle
                return fragment
            }
        }

        override fun getDelegateClass(): Class<LogisticsDelegate> {
            return LogisticsDelegate::class.java
        }

        private val logisticsInfo: LogisticsInfo by lazy {
            // Reads lazily from the arguments. This throws if the fragment was created without
            // newInstance.
            requireArguments().getParcelable<Parcelable>("logisticsInfo") as LogisticsInfo
        }

        private val index: Int by lazy {
            requireArguments().getInt("index")
        }

        private val total: Int by lazy {
            requireArguments().getInt("total")
        }

        /**
         * Fills the delegate once, then makes the R.id.content area open the logistics screen for
         * this same entry.
         */
        override fun onCreate() {
            super.onCreate()
            viewDelegate.setLogisticsInfo(logisticsInfo, index, total)
            viewDelegate.setOnClickListener({
                LogisticsActivity.start(requireActivity(), logisticsInfo)
            }, R.id.content)
        }

        class LogisticsDelegate : NoTitleBarDelegate() {

            override fun getContentLayoutId(): Int {
                return R.layout.order_detail_layout_logistics
            }

            private val viewBinding: OrderDetailLayoutLogisticsBinding by lazy {
                // The binding is taken from the first child of the delegate's content container.
                getViewBinding<OrderDetailLayoutLogisticsBinding>(content.getChildAt(0))!!
            }

            fun setLogisticsInfo(logisticsInfo: LogisticsInfo, index: Int, total: Int) {
                // Only states 0 to 4 have strings. Any other code yields -1, which the next line
                // replaces with a literal fallback text.
                val state = when (logisticsInfo.state) {
                    0 -> R.string.order_logistics_state_none
                    1 -> R.string.order_logistics_state_collected
                    2 -> R.string.order_logistics_state_way
                    3 -> R.string.order_logistics_state_received
                    4 -> R.string.order_logistics_state_exception
                    else -> -1
                }
                val stateStr = if (state != -1) getString(state) else "未知"
                // With several shipments the label carries a one-based number, e.g. index 0 of 3
                // is shown as 1 in the order_logistics_state format.
                if (total == 1) {
                    viewBinding.tvState.text = stateStr
                } else {
                    viewBinding.tvState.text = getString(R.string.order_logistics_state, index + 1, stateStr)
                }
                val traceList = logisticsInfo.traces
                // Only the first trace entry is shown. A null or empty list leaves both fields as
                // the layout defines them.
                if (!traceList.isNullOrEmpty()) {
                    val logisticsTrace = traceList.get(0)
                    viewBinding.tvAcceptTime.text = logisticsTrace.acceptTime
                    viewBinding.tvAcceptStation.text = logisticsTrace.acceptStation
                }
            }
        }

    }
}
