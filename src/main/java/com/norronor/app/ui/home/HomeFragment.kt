/*
 * Runs the home tab: it binds tap handlers to views owned by HomeDelegate, observes LiveData from
 * HomeModel, CommonModel and PersonCenterModel, and starts two requests. onCreate registers every
 * listener and observer before it calls homeIndex and queryIntegralMallShow, so the observers are
 * in place when those results are posted. Results return through the observers into viewDelegate
 * setters, and the integral-mall flag is also posted to the shared IntegralMallLiveData. Follow
 * toggles go to PersonCenterModel, while rows are redrawn only from the global
 * FollowStateChangeLiveData. Every tap handler first checks ActivityHelper.startActivityByLoggedIn
 * and does nothing more when it returns false.
 */
package com.norronor.app.ui.home

import android.view.View

import com.xiangshuai.am.R
import com.norronor.amap.ui.team.FormTeamActivity
import com.norronor.amap.ui.team.create.FormTeamCreateActivity
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.model.CommonModel
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.base.util.StringUtil
import com.norronor.app.base.webview.WebViewActivity
import com.norronor.app.common.Constants
import com.norronor.app.model.HomeModel
import com.norronor.app.model.PersonCenterModel
import com.norronor.app.model.enums.ActionTabEnum
import com.norronor.app.model.enums.HomeModuleEnum
import com.norronor.app.model.observable.FollowState
import com.norronor.app.model.observable.FollowStateChangeLiveData
import com.norronor.app.model.observable.IntegralMallLiveData
import com.norronor.app.model.observable.RecommendLiveData
import com.norronor.app.ui.home.search.HomeSearchActivity
import com.norronor.app.ui.message.MessageCenterActivity
import com.norronor.app.ui.serve.action.ActionActivity
import com.norronor.app.ui.serve.maintenance.MaintenanceActivity
import com.norronor.app.ui.serve.testdriver.TestDriverActivity
import com.norronor.app.ui.tab.dialog.DevelopWaitingDialog
import com.norronor.app.ui.user.calendar.CalendarActivity
import com.norronor.app.ui.user.page.PersonPageActivity
import com.norronor.app.util.ActivityHelper
import com.norronor.category.ui.integral.CategoryIntegralActivity
import com.norronor.category.ui.integral.detail.IntegralActivity

import java.io.BufferedReader
import java.io.InputStreamReader

import library.common.App
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

/**
 * The views are reached through viewDelegate, whose type is the HomeDelegate class returned by
 * getDelegateClass.
 */
class HomeFragment : BaseFragment<HomeDelegate>() {

    /**
     * 当前点击的位置
     */
    var curPosition = 0

    /**
     * HomeModel
     */
    private val homeModel: HomeModel by lazy { ViewModelProviders.of(this, HomeModel::class.java) }

    /**
     * CommonModel
     */
    private val commonModel: CommonModel by lazy { ViewModelProviders.of(this, CommonModel::class.java) }

    /**
     * PersonCenterModel
     */
    private val personCenterModel: PersonCenterModel by lazy { ViewModelProviders.of(this, PersonCenterModel::class.java) }

    /**
     * 设置刷新监听器
     */
    private fun setRefreshListener() {
        viewDelegate.viewBinding.refreshLayout.setOnRefreshListener {
        }
    }

    /**
     * Only sends the toggle request; the row itself is not changed here and is redrawn only when
     * FollowStateChangeLiveData emits.
     */
    private fun followSwitch(id: String) {
        personCenterModel.followSwitch(id)
    }

    /**
     * 首页数据
     */
    private fun homeIndex() {
        homeModel.homeIndex()
    }

    /**
     * 观察：轮播图
     */
    private fun observeBannerListLiveData() {
        observe(commonModel.bannerListLiveData) {
            // A failed result is ignored, so the banners already shown stay in place.
            if (it.isSuccess) {
                viewDelegate.setBannerList(it.data)
            }
        }
    }

    /**
     * 监听关注切换LiveData
     */
    private fun observeFollowSwitchLiveData() {
        observe(personCenterModel.followSwitchLiveData) {
            // Successful toggles show nothing here; only a failure surfaces its message as a
            // toast.
            if (!it.isSuccess) {
                viewDelegate.showToast(it.msg)
            }
        }

        // Scans the whole list rather than stopping at the first match, so every row with the
        // emitted id is updated and redrawn; a null dataSource means nothing happens.
        observe(FollowStateChangeLiveData) { followState: FollowState ->
            viewDelegate.moLvDaRenAdapter.dataSource?.forEachIndexed { index, item ->
                if (item.id == followState.id) {
                    item.followState = followState.state
                    viewDelegate.moLvDaRenAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * 首页数据LiveData
     */
    private fun observeHomeIndexLiveData() {
        observe(homeModel.homeIndexLiveData) {
            if (it.isSuccess) {
                viewDelegate.setHomeIndex(it.data)
            }
        }
    }

    /**
     * 积分商城显示LiveData
     */
    private fun observeIntegralMallShowLiveData() {
        // Three cases: success with key integral_mall_show posts the computed flag and rebuilds
        // the modules; success with any other key returns early and leaves the module list
        // untouched; failure posts "false" and rebuilds the modules without the mall.
        observe(commonModel.propertyLiveData) {
            val isShowIntegralMall: Boolean
            if (it.isSuccess) {
                if (it.data?.propertyKey == "integral_mall_show") {
                    isShowIntegralMall = viewDelegate.isShowIntegralMall(it.data?.propertyValue)
                    // The flag is posted as a String, so a true result becomes "true".
                    IntegralMallLiveData.postValue(isShowIntegralMall.toString())
                } else {
                    return@observe
                }
            } else {
                isShowIntegralMall = false
                IntegralMallLiveData.postValue("false")
            }

            viewDelegate.setHomeModuleArrays(isShowIntegralMall)
        }
    }

    /**
     * 更新猜你喜欢LiveData
     */
    private fun observeRecommendLiveData() {
        // The emitted value is not used; any emission only refreshes the recommend text.
        observe(RecommendLiveData) {
            viewDelegate.updateRecommendText()
        }
    }

    /**
     * 积分商城显示
     */
    private fun queryIntegralMallShow() {
        // This key must match the string compared in observeIntegralMallShowLiveData, or the
        // response would be ignored there.
        commonModel.getProperty("integral_mall_show")
    }

    /**
     * 设置列表监听器
     */
    private fun setListListener() {
        // Module grid taps: the row position indexes homeModuleAdapter, and the item's code is
        // mapped to a HomeModuleEnum that picks the screen to open.
        viewDelegate.viewBinding.modelList.addOnItemTouchListener(object : SimpleRecyclerClickListener() {

            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                if (ActivityHelper.startActivityByLoggedIn(requireActivity())) {
                    val item = viewDelegate.homeModuleAdapter.getItem(position)
                    when (HomeModuleEnum.Companion.of(item.code)) {
                        HomeModuleEnum.NearlyCarfriend -> IntegralActivity.start(requireActivity(), Constants.integralCount)
                        HomeModuleEnum.IntegralRaffle -> CalendarActivity.start(requireActivity())
                        HomeModuleEnum.StoreAction -> CategoryIntegralActivity.start(requireActivity())
                        HomeModuleEnum.MoyouAction -> ActionActivity.start(requireActivity(), ActionTabEnum.RecommendAction)
                        HomeModuleEnum.DeviceWB -> MaintenanceActivity.start(requireActivity())
                        HomeModuleEnum.DeviceTb -> TestDriverActivity.start(requireActivity())
                        HomeModuleEnum.JointGuarantee -> {
                            // Reads the whole bundled asset qglb.txt into one string and passes it
                            // as rich data to WebViewActivity, titled with the joint-guarantee
                            // string.
                            val bufferedReader = BufferedReader(InputStreamReader(App.getInstance().applicationContext.assets.open("qglb.txt")))
                            val content = bufferedReader.readText()
                            WebViewActivity.Companion.startRichData(requireActivity(), getString(R.string.home_module_joint_guarantee), content)
                        }
                        HomeModuleEnum.GroupCreate -> {
                            // A saved non-blank team id opens team creation with that id;
                            // otherwise the general team screen opens. The !! below assumes the
                            // check has already excluded null.
                            val tempTeamId = LocalStorage.getString("key_team_id")
                            if (!StringUtil.isNullOrWhiteSpace(tempTeamId)) {
                                FormTeamCreateActivity.start(requireActivity(), tempTeamId!!)
                            } else {
                                FormTeamActivity.start(requireActivity())
                            }
                        }
                        else -> {
                            // Any code that maps to a value not listed above falls back to the
                            // not-yet-available dialog.
                            DevelopWaitingDialog.Companion.show(requireActivity())
                        }
                    }
                }
            }
        })

        // The second list separates child-view taps, which toggle follow, from whole-row taps,
        // which open that person's page.
        viewDelegate.viewBinding.daRenList.addOnItemTouchListener(object : SimpleRecyclerClickListener() {

            override fun onItemChildClick(view: View, position: Int) {
                if (ActivityHelper.startActivityByLoggedIn(requireActivity())) {
                    // Records the tapped row; nothing in this class reads it again.
                    curPosition = position
                    val item = viewDelegate.moLvDaRenAdapter.getItem(position)
                    when (view.id) {
                        // Only the btnState child is handled; taps on other child views are
                        // ignored.
                        R.id.btnState -> { //关注切换
                            followSwitch(item.id)
                        }
                    }
                }
            }

            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                if (ActivityHelper.startActivityByLoggedIn(requireActivity())) {
                    val item = viewDelegate.moLvDaRenAdapter.getItem(position)
                    PersonPageActivity.start(requireActivity(), item.id)
                }
            }
        })
    }


    /**
     * 设置监听器
     */
    private fun setListeners() {
        // Each call binds one lambda to every view id passed after it.
        viewDelegate.setOnClickListener({
            if (ActivityHelper.startActivityByLoggedIn(requireActivity())) {
                MessageCenterActivity.start(requireActivity())
            }
        }, R.id.ivMessage)

        // Both "more" links lead to the same not-yet-available dialog.
        viewDelegate.setOnClickListener({
            if (ActivityHelper.startActivityByLoggedIn(requireActivity())) {
                DevelopWaitingDialog.Companion.show(requireActivity())
            }
        }, R.id.tvMoLvDaRenMore, R.id.tvMoLvChinaMore)
    }

    /**
     * 设置搜索监听器
     */
    private fun setSearchListener() {
        viewDelegate.setOnClickListener({
            if (ActivityHelper.startActivityByLoggedIn(requireActivity())) {
                HomeSearchActivity.start(requireActivity())
            }
        }, R.id.llToobarSearch, R.id.llHeaderSearch)
    }

    /**
     * Names the HomeDelegate class that the BaseFragment type parameter expects.
     */
    override fun getDelegateClass(): Class<HomeDelegate> {
        return HomeDelegate::class.java
    }

    /**
     * Listeners and observers are set up before any request is sent, so no response is posted
     * before its observer exists.
     */
    override fun onCreate() {
        super.onCreate()
        setListeners()
        setListListener()
        setSearchListener()
        setRefreshListener()
        observeFollowSwitchLiveData()
        observeHomeIndexLiveData()
        observeBannerListLiveData()
        observeRecommendLiveData()
        observeIntegralMallShowLiveData()

        homeIndex() //首页数据
        queryIntegralMallShow() //积分商城显示查询
    }

    /**
     * 设置未读消息数
     *
     * @param count 未读消息数
     */
    fun setUnReadMessageCount(count: Int) {
        // Public entry for code outside this fragment to pass an unread count through to the
        // delegate.
        viewDelegate.setUnReadMessageCount(count)
    }

    companion object {

        /**
         * Takes no arguments and sets nothing, so every instance starts with curPosition at 0.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
