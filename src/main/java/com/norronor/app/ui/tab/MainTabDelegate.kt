/*
 * Builds the main screen's five-tab pager, shows an extra service frame on one tab, and sends
 * sign-in when logged out. Fragments go into a ViewPager through TabAdapter, and the TabLayout is
 * linked to that pager. Each tab then gets a custom icon-and-title view. Each time the screen is
 * shown, the login state decides whether positions 2 and 4 get a listener that opens sign-in.
 * Activity results and unread counts go to the fragments held by the host activity's fragment
 * manager. The cart badge lives in tab 3's custom view, so initTabs must run before setCartNum.
 */
package com.norronor.app.ui.tab

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.location.AMapLocationClientOption
import com.google.android.material.tabs.TabLayout
import com.xiangshuai.am.R
import com.selneren.app.databinding.MainTabActivityBinding
import com.norronor.app.base.common.AppConstants
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.app.ui.home.HomeFragment
import com.norronor.app.ui.note.NoteTabFragment
import com.norronor.app.ui.serve.ServeFragment
import com.norronor.app.ui.serve.ServeHomeFragment
import com.norronor.app.ui.user.UserFragment
import com.norronor.app.ui.user.login.SignInActivity
import com.norronor.category.ui.home.CategoryFragment

class MainTabDelegate : NoTitleBarDelegate() {

  override fun getContentLayoutId(): Int {
    return R.layout.main_tab_activity
  }

  private val viewBinding by lazy {
    ViewDataBinding<MainTabActivityBinding>()
  }

  override fun initWidget(intent: Intent) {
    super.initWidget(intent)
    initTabs()
  }

  /**
   * Builds a new option object on every read: continuous locating with address lookup, Wi-Fi scan
   * and mock locations allowed. setLocationProtocol is called on the class, so it sets the
   * protocol for every option object, not just this one.
   */
  val defaultOption: AMapLocationClientOption
    get() {
      val mOption = AMapLocationClientOption()
      mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
      mOption.setGpsFirst(false)
      mOption.setHttpTimeOut(30000L)
      mOption.setInterval(2000L)
      mOption.setNeedAddress(true)
      mOption.setOnceLocation(false)
      mOption.setOnceLocationLatest(false)
      AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
      mOption.setSensorEnable(false)
      mOption.setWifiScan(true)
      mOption.setMockEnable(true)
      return mOption
    }

  /**
   * Returns a new array on each access holding the fine and coarse location permissions.
   */
  val permission: Array<String>
    get() = arrayOf(
      "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
    )

  private fun initTabs() {
    // This order fixes each tab's index: tabTitles, tabIcons, the service-tab check (2), the
    // login-gated positions (2, 4) and cartTabIndex (3) all depend on it.
    val fragments = arrayOf<BaseFragment<*>>(
      HomeFragment.newInstance(),
      NoteTabFragment.newInstance(),
        ServeFragment.newInstance(),
      CategoryFragment.newInstance(),
      UserFragment.newInstance()
    )

    val list = fragments.asList()
    val fragmentManager = (activity as MainTabActivity).supportFragmentManager
    viewBinding.vp.adapter = TabAdapter(fragmentManager, list)
    // With five pages the limit is 4, so every page stays alive and switching tabs never recreates
    // a fragment.
    viewBinding.vp.offscreenPageLimit = list.size - 1
    // This creates one tab per adapter page, so it must come before the getTabAt loop below.
    // Otherwise getTabAt returns null and the custom views are skipped.
    viewBinding.tabLayout.setupWithViewPager(viewBinding.vp)
    val tabTitles = arrayOf(
        R.string.main_tab_home,
        R.string.main_tab_note,
        R.string.main_tab_serve,
        R.string.main_tab_store,
        R.string.main_tab_user
    )
    val tabIcons = arrayOf(
        R.drawable.main_tab_home,
        R.drawable.main_tab_note,
        R.drawable.main_tab_service,
        R.drawable.main_tab_store,
        R.drawable.main_tab_user
    )
    for (i in list.indices) {
      val view = LayoutInflater.from(activity).inflate(R.layout.main_tab_layout_tab, null)
      (view.findViewById<View>(R.id.ivTab) as ImageView).setImageResource(tabIcons[i])
      (view.findViewById<View>(R.id.tvTab) as TextView).setText(tabTitles[i])
      viewBinding.tabLayout.getTabAt(i)?.customView = view
    }

    viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        // Position 2 is the ServeFragment tab. A null tab gives false, so the frame is hidden.
        val isServiceTab = tab?.position == 2
        viewBinding.flTabService.visibility = if (isServiceTab) View.VISIBLE else View.GONE
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
      }

      override fun onTabReselected(tab: TabLayout.Tab?) {
      }

    })
  }

  private fun setTabDisableClickListener() {
    // 如果未登录
    if (!AppConstants.isLoggedIn()) {
      // Positions 2 and 4 are the serve and user tabs, both passed to the listener that opens
      // SignInActivity.
      viewBinding.tabLayout.setDisableClickPositions(listOf(2, 4))
      viewBinding.tabLayout.setDisableClickPositionListener {
        SignInActivity.start(activity, true)
      }
    } else {
      viewBinding.tabLayout.resetDisableClickPosition()
    }
  }

  override fun onShow() {
    super.onShow()
    // Runs on every show, so signing in or out elsewhere updates the gated tabs when this screen
    // returns.
    setTabDisableClickListener()
  }

  fun selectTabByIndex(index: Int) {
    // The false argument switches pages without the smooth-scroll animation.
    viewBinding.vp.setCurrentItem(index, false)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    val fragmentManager = (activity as MainTabActivity).supportFragmentManager
    // Only fragments in this manager's own list get the result, not the children they host.
    for (fragment in fragmentManager.fragments) {
      fragment.onActivityResult(requestCode, resultCode, data)
    }
  }

  companion object {
    const val homeTabIndex = 0
    /**
     * Index 3 is the store tab backed by CategoryFragment.
     */
    const val cartTabIndex = 3
  }

  fun setCartNum(cartNum: Int) {
    // The view is null if initTabs has not run yet, and every call below then does nothing.
    val tabView = viewBinding.tabLayout.getTabAt(cartTabIndex)?.customView
    val tvCartNum: TextView? = tabView?.findViewById<TextView>(R.id.tvCartNum)
    // A count of 0 hides the badge but still sets its text to "0"; 5 shows it with "5".
    tvCartNum?.visibility = if (cartNum > 0) View.VISIBLE else View.GONE
    tvCartNum?.text = cartNum.toString()
  }

  fun setMessageCount(cnt: Int) {
    val fragmentManager = (activity as MainTabActivity).supportFragmentManager
    for (fragment in fragmentManager.fragments) {
      // There is no else branch, so fragments of any other type get no count.
      when (fragment) {
        is HomeFragment -> fragment.setUnReadMessageCount(cnt)
        is NoteTabFragment -> fragment.setUnReadMessageCount(cnt)
        is ServeFragment -> fragment.setUnReadMessageCount(cnt)
        is ServeHomeFragment -> fragment.setUnReadMessageCount(cnt)
        is UserFragment -> fragment.setUnReadMessageCount(cnt)
      }
    }
  }

}
