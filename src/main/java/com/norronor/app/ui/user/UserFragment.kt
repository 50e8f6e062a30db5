/*
 * Drives the user centre screen: onCreate wires click handlers on UserDelegate's views to open
 * record, order, points, membership and settings screens, and subscribes to live data from
 * AuthModel, OrderModel and two shared observables. Requests are only triggered, from onResume and
 * on follow changes, and their results reach the delegate through those observers rather than as
 * return values. EventBus messages, handled on the main thread, react to an expired token or a
 * login prompt by clearing the session or opening sign-in.
 */
package com.norronor.app.ui.user

import com.norronor.category.utils.ActivityNotifyUtils
import com.norronor.app.base.framework.InfoResult
import android.os.Message

import com.xiangshuai.am.R
import com.norronor.app.base.common.AppConstants
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.model.CommonModel
import com.norronor.app.model.AuthModel
import com.norronor.app.model.enums.ActionTabEnum
import com.norronor.app.model.enums.AttentionStateEnum
import com.norronor.app.model.observable.FollowStateChangeLiveData
import com.norronor.app.model.observable.IntegralMallLiveData
import com.norronor.app.ui.message.MessageCenterActivity
import com.norronor.app.ui.serve.maintenance.record.MaintenanceRecordActivity
import com.norronor.app.ui.serve.rescue.record.RescueRecordActivity
import com.norronor.app.ui.serve.testdriver.record.TestDriverRecordActivity
import com.norronor.app.ui.tab.dialog.DevelopWaitingDialog
import com.norronor.app.ui.user.action.MyActionActivity
import com.norronor.app.ui.user.attention.AttentionActivity
import com.norronor.app.ui.user.calendar.CalendarActivity
import com.norronor.app.ui.user.car.CarListActivity
import com.norronor.app.ui.user.charts.ChartsActivity
import com.norronor.app.ui.user.collect.MyCollectActivity
import com.norronor.app.ui.user.login.SignInActivity
import com.norronor.app.ui.user.notes.MyNotesActivity
import com.norronor.app.ui.user.page.PersonPageActivity
import com.norronor.app.ui.user.setting.SettingActivity
import com.norronor.app.ui.vip.VipActivity
import com.norronor.category.model.OrderModel
import com.norronor.category.model.enums.OrderStateEnum
import com.norronor.category.ui.integral.CategoryIntegralActivity
import com.norronor.category.ui.integral.detail.IntegralActivity
import com.norronor.category.ui.order.OrderActivity

import library.common.framework.logic.ViewModelProviders

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserFragment : BaseFragment<UserDelegate>() {

    companion object {
        fun newInstance(): UserFragment {
            return UserFragment()
        }
    }

    /**
     * Each model is fetched from ViewModelProviders on first access, scoped to this fragment, so
     * no model exists until a method touches it.
     */
    private val authModel by lazy { ViewModelProviders.of(this, AuthModel::class.java) }
    private val orderModel by lazy { ViewModelProviders.of(this, OrderModel::class.java) }
    private val commonModel by lazy { ViewModelProviders.of(this, CommonModel::class.java) }

    override fun getDelegateClass(): Class<UserDelegate>? {
        return UserDelegate::class.java
    }

    /**
     * Only wires listeners and observers; the first data requests are issued later from onResume,
     * so observers registered here are what deliver those results to the view.
     */
    override fun onCreate() {
        super.onCreate()
        setListeners()
        observePersonInfoLiveData()
        observeFollowSwitch()
        observeOrderStateCountLiveData()
        observeIntegralMallShowLiveData()

        // Registers this fragment with EventBus.getDefault(); it is removed again in onDestroy, so the two calls
        // must stay paired or the instance outlives its view.
        EventBus.getDefault().register(this)
    }

    /**
     * 监听关注、取关
     */
    private fun observeFollowSwitch() {
        // Any follow or unfollow change reloads the profile without checking login state; the new
        // data reaches the view through observePersonInfoLiveData, not this block.
        observe(FollowStateChangeLiveData) {
            queryPersonInfo()
        }
    }

    private fun observeIntegralMallShowLiveData() {
        observe(IntegralMallLiveData) {
            // The emitted value is handed to the delegate unchanged; no success check applies
            // here, unlike the model-backed observers.
            viewDelegate.setIntegralMallShow(it)
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the register call in onCreate, so onResponse stops receiving messages after
        // this point.
        EventBus.getDefault().unregister(this)
    }


    //监听订单计数
    private fun observeOrderStateCountLiveData() {
        observe(orderModel.orderStateCountLiveData) {
            // Failed results are dropped, so the counts already on screen stay as they were.
            if (it.isSuccess) {
                viewDelegate.setOrderStateCount(it.data)
            }
        }
    }

    private fun observePersonInfoLiveData() {
        observe(authModel.personInfoLiveData) {
            // As with order counts, only a successful response updates the profile view; errors
            // leave the old data shown.
            if (it.isSuccess) {
                viewDelegate.setPersonInfo(it.data)
            }
        }
    }

    /**
     * Every handler calls requireActivity(), which throws if the fragment is no longer attached
     * when the click runs; one handler may bind several view ids.
     */
    private fun setListeners() {
        viewDelegate.setOnClickListener({
            MessageCenterActivity.start(requireActivity())
        }, R.id.ivMessage)
        viewDelegate.setOnClickListener({
            SettingActivity.start(requireActivity())
        }, R.id.ivSetting)

        //个人资料
        viewDelegate.setOnClickListener({
            //个人主页
            PersonPageActivity.start(requireActivity())
        }, R.id.tvPersonPage)

        //保养记录
        viewDelegate.setOnClickListener({
            MaintenanceRecordActivity.start(requireActivity())
        }, R.id.tvWBRecord)

        //试驾记录
        viewDelegate.setOnClickListener({
            TestDriverRecordActivity.start(requireActivity())
        }, R.id.tvDriverRecord)

        //救援记录
        viewDelegate.setOnClickListener({
            RescueRecordActivity.start(requireActivity())
        }, R.id.tvRouteHelp)


        //日历
        viewDelegate.setOnClickListener({
            CalendarActivity.start(requireActivity())
        }, R.id.tvSignDay)

        viewDelegate.setOnClickListener({
            // Passes the points value the delegate currently holds, so the detail screen opens
            // with whatever count was last displayed.
            IntegralActivity.start(requireActivity(), viewDelegate.getIntegralCount())
        }, R.id.tvInteralDetail)

        //排行榜
        viewDelegate.setOnClickListener({
            ChartsActivity.start(requireActivity())
        }, R.id.trRank)

        //路书新功能，暂时不开放
        viewDelegate.setOnClickListener({
            // This entry, like trJyRecord below, only shows DevelopWaitingDialog instead of
            // opening a screen.
            DevelopWaitingDialog.show(requireActivity())
        }, R.id.llRoadBook)
        viewDelegate.setOnClickListener({
            MyNotesActivity.start(requireActivity())
        }, R.id.llNotes)
        viewDelegate.setOnClickListener({
            AttentionActivity.start(requireActivity(), AttentionStateEnum.MyConcern)
        }, R.id.llAttention)

        //我的车辆
        viewDelegate.setOnClickListener({
            CarListActivity.start(requireActivity())
        }, R.id.trMyCar)

        //我的活动
        viewDelegate.setOnClickListener({
            MyActionActivity.start(requireActivity(), ActionTabEnum.MyJoinAction)
        }, R.id.tvMyAction)

        //我的收藏
        viewDelegate.setOnClickListener({
            MyCollectActivity.start(requireActivity())
        }, R.id.llCollect)


        viewDelegate.setOnClickListener({
            // Both the container and its text view open the unfiltered order list, so either tap
            // target behaves the same.
            OrderActivity.start(requireActivity(), OrderStateEnum.All)
        }, R.id.llOrderAll, R.id.tvOrderAll)

        viewDelegate.setOnClickListener({
            // Each order state shortcut opens the same OrderActivity with a different
            // OrderStateEnum, which selects the filter shown.
            OrderActivity.start(requireActivity(), OrderStateEnum.WaitDelivery)
        }, R.id.llWaitDelivery)

        viewDelegate.setOnClickListener({
            OrderActivity.start(requireActivity(), OrderStateEnum.WaitPay)
        }, R.id.llWaitPay)

        viewDelegate.setOnClickListener({
            OrderActivity.start(requireActivity(), OrderStateEnum.WaitReceive)
        }, R.id.llWaitReceive)

        //积分商城
        viewDelegate.setOnClickListener({
            CategoryIntegralActivity.start(requireActivity())
        }, R.id.tvIntegralStore)

        //购买会员
        viewDelegate.setOnClickListener({
            VipActivity.start(requireActivity())
        }, R.id.ivBuyVip)

        viewDelegate.setOnClickListener({
            DevelopWaitingDialog.show(requireActivity())
        }, R.id.trJyRecord)

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(message: Message?) {
        // Dispatches on arg1 only; a null message or an unmatched code does nothing.
        when (message?.arg1) {
            // Clears the session in AuthModel first, then sends the user to sign-in through
            // SignInActivity.logout.
            InfoResult.ERROR_CODE_TOKEN_EXPIRED.toInt() -> {
                authModel.logout()
                SignInActivity.logout(requireActivity())
            }
            // NEED_LOGIN opens sign-in without clearing the session, unlike 401.
            ActivityNotifyUtils.NEED_LOGIN -> {
                //提示登录
                SignInActivity.start(requireActivity(), true)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Nothing is fetched while logged out, so the profile and order counts keep their previous
        // display; both requests are repeated on every resume while logged in.
        if (AppConstants.isLoggedIn()) {
            queryPersonInfo()
            queryOrderStateCount()
        }
    }

    private fun queryPersonInfo() {
        authModel.personCenterInfo()
    }

    private fun queryOrderStateCount() {
        orderModel.orderStateCount()
    }

    /**
     * Entry point for the hosting screen to push an unread count; the value goes straight to the
     * delegate and is not derived from any data this fragment loads.
     */
    fun setUnReadMessageCount(count: Int) {
        viewDelegate.setUnReadMessageCount(count)
    }
}
