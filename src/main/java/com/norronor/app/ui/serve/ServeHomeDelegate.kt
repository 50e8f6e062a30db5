package com.norronor.app.ui.serve

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.xiangshuai.am.R
import com.selneren.app.databinding.ServeHomeFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.app.ui.serve.home.device.ServeDeviceFragment
import com.norronor.app.ui.serve.home.vehicle.ServeVehicleFragment
import com.norronor.comunication.wifi.CommunicationService

class ServeHomeDelegate : NoTitleBarDelegate() {

    // 优先复用已缓存的绑定，否则绑定内容视图的第一个子视图
    val viewBinding: ServeHomeFragmentBinding by lazy {
        var binding = viewBindingObj as ServeHomeFragmentBinding?
        if (binding == null) {
            binding = ServeHomeFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as ServeHomeFragmentBinding
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int = R.layout.serve_home_fragment


    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The toolbar is fitted before the tabs are built, and getFragment must not be null here
        // because of the !!.
        fitCustomTitle(getFragment<Fragment>()!!, viewBinding.toolbar)
        initTabs()
    }

    override fun onShow() {
        super.onShow()
        setLightMode(activity)
    }

    fun getSelectedIndex():Int{
        return viewBinding.tabLayout.selectedTabPosition
    }

    private fun initTabs(){
        val fragments = listOf(ServeVehicleFragment.newInstance(), ServeDeviceFragment.newInstance())


        val tabAdapter = TabAdapter(getFragment<ServeHomeFragment>()!!.childFragmentManager, fragments)
        viewBinding.viewPager.adapter = tabAdapter
        // With two pages, a limit of 1 keeps the other page in memory at all times.
        viewBinding.viewPager.offscreenPageLimit = fragments.size - 1
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        // 设置标题，使用自定义布局
        val titles = arrayOf(
            R.string.serve_tab_vehicle,
            R.string.serve_tab_device
        )
        // Only the weight changes on select here, so the text size set in the tab layout stays the
        // same for both states.
        for (i in fragments.indices) {
            val tabView = LayoutInflater.from(activity).inflate(R.layout.serve_home_tab_layout_tab, null)
            val tvTab = tabView.findViewById<TextView>(R.id.tvTab)
            tvTab.paint.isFakeBoldText = i == 0// 默认第一个tab是粗体
            tvTab.setText(titles[i])

            viewBinding.tabLayout.getTabAt(i)?.customView = tabView
        }
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // 选中状态，字体粗体
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab) { // 未选中状态，字体正常粗细
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = false
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // 设置默认选中第一个Tab
        viewBinding.viewPager.setCurrentItem(0, false)
    }

    fun setUnReadMessageCount(count: Int) {
        // Counts above 99 show as 99+. The text is set even when the count is zero or negative,
        // but the badge is then hidden.
        viewBinding.messageCountText.text = if (count > 99) "99+" else count.toString()
        viewBinding.messageCountText.setVisibility(if (count > 0) View.VISIBLE else View.GONE)
    }

    fun getCommunicationIntent(): Intent {
        val intent = Intent(activity, CommunicationService::class.java)
        //启动服务需要的参数
        intent.putExtra("AppIcon", com.norronor.amap.R.mipmap.ic_launcher)
        intent.putExtra("AppName", getString(com.norronor.amap.R.string.app_name))
        intent.putExtra("ActivityName", activity?.javaClass?.name)
        return intent
    }

}
