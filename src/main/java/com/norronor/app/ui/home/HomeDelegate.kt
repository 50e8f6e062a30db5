package com.norronor.app.ui.home

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.xiangshuai.am.R
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.selneren.app.databinding.HomeFragmentBinding
import com.norronor.app.api.responses.CustomerResponse
import com.norronor.app.api.responses.HomeDataResponse
import com.norronor.app.api.responses.HomeGroups
import com.norronor.app.api.responses.HomeModuleInfo
import com.norronor.app.api.responses.HomeMoods
import com.norronor.app.banner.LinkBannerAdapter
import com.norronor.app.banner.LinkBannerFacade
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.responses.Banner
import com.norronor.app.base.banner.BannerAdapter
import com.norronor.app.base.banner.BannerFacade
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.app.base.util.ColorUtils
import com.norronor.app.base.util.ResUtils
import com.norronor.app.model.enums.HomeModuleEnum
import com.norronor.app.model.enums.NoteTypeEnum
import com.norronor.app.model.observable.MoLvDaRensLiveData
import com.norronor.app.model.observable.RecommendLiveData
import com.norronor.app.ui.home.notes.HomeNotesFragment
import kotlin.math.abs

class HomeDelegate : NoTitleBarDelegate() {
    private val headBannerFacade by lazy {
        val adapter = BannerAdapter(activity)
        BannerFacade(viewBinding.headBanner, adapter).apply {
            // Each page change copies that banner's title and description into the header text.
            setPageListener { position, banner -> setMoodInfo(banner) }
        }.also {
            // The facade observes the fragment lifecycle, so paging follows the fragment's start
            // and stop. If the fragment is absent, no observer is added.
            getFragment<HomeFragment>()?.lifecycle?.run { addObserver(it) }
        }
    }
    private val bannerFacade by lazy {
        with(viewBinding) {
            roundBanner.setIndicator(RectangleIndicator(activity))
            roundBanner.indicatorConfig
                .setMargins(IndicatorConfig.Margins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dp_8)))
            val adapter = LinkBannerAdapter(activity)
            LinkBannerFacade(roundBanner, adapter).apply {
                setPageListener { _, _ ->
                }
            }
        }.also {
            getFragment<HomeFragment>()?.lifecycle?.run { addObserver(it) }
        }
    }

    val viewBinding by lazy {
        // The inflated layout is the first child of the content container, so this must not be
        // read before the content is inflated.
        binding<HomeFragmentBinding>(content.getChildAt(0))
    }
    val homeModuleArrays by lazy {
        ArrayList<HomeModuleInfo>().apply {
            // Every module except the four skipped here, in enum order.
            for (value in HomeModuleEnum.values()) {
                when (value) {
                    HomeModuleEnum.MolvRouteBook,
                    HomeModuleEnum.MolvMap,
                    HomeModuleEnum.GroupCreate,
                    HomeModuleEnum.JointGuarantee -> continue
                    else -> {}
                }
                val info = HomeModuleInfo(value.state, getString(value.descRes), value.icon)
                add(info)
            }
        }
    }
    val homeModuleAdapter by lazy {
        HomeModuleAdapter(activity).also {
            with(viewBinding) {
                modelList.layoutManager = GridLayoutManager(activity, 4)
                modelList.adapter = it
                RecyclerViewDivider.with(activity).also { builder ->
                    builder.size(resources.getDimensionPixelSize(R.dimen.dp_15))
                    builder.asSpace()
                }
                    .build()
                    .addTo(modelList)
            }
        }
    }
    val moLvDaRenAdapter by lazy {
        MoLvDaRenAdapter(activity).also {
            with(viewBinding) {
                daRenList.layoutManager = LinearLayoutManager(activity).also { lm ->
                    lm.orientation = LinearLayoutManager.HORIZONTAL
                }
                daRenList.adapter = it
                RecyclerViewDivider.with(activity).also { builder ->
                    builder.size(resources.getDimensionPixelSize(R.dimen.dp_8))
                    builder.asSpace()
                }
                    .build()
                    .addTo(daRenList)
            }
        }
    }
    val moLvChinaAdapter by lazy {
        MoLvChinaAdapter(activity).also {
            with(viewBinding) {
                chinaList.layoutManager = LinearLayoutManager(activity).also { lm ->
                    lm.orientation = LinearLayoutManager.HORIZONTAL
                }
                chinaList.adapter = it
                RecyclerViewDivider.with(activity).also { builder ->
                    builder.size(resources.getDimensionPixelSize(R.dimen.dp_8))
                    builder.asSpace()
                }
                    .build()
                    .addTo(chinaList)
            }
        }
    }

    override fun getContentLayoutId() = R.layout.home_fragment

    override fun initWidget() {
        super.initWidget()
        setToolbarSpaceHeight()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        // Throws if the delegate is not attached to a fragment.
        val fragment = getFragment<Fragment>()!!
        fitCustomTitle(fragment, viewBinding.toolbar)

        setAppBarScrollListener()

        initTabs()
    }

    fun setBannerList(bannerList: List<Banner>?) {
        bannerFacade.setBannerList(bannerList)
        // The round banner is hidden when the list is null or empty.
        viewBinding.roundBanner.visibility =
            if (bannerList.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setHeadBannerList(moods: List<HomeMoods>?) {
        val banners = mutableListOf<Banner>()
        if (moods?.isNotEmpty() == true) {
            banners.addAll(moods.map {
                Banner(
                    url = it.background,
                    title = it.mode,
                    desc = it.discourse,
                    resIcon = R.drawable.home_header_top_bg
                )
            })
        } else banners.add(
            Banner(
                url = null,
                title = getString(R.string.home_title),
                desc = getString(R.string.home_title_second),
                resIcon = R.drawable.home_header_top_bg
            )
        )
        headBannerFacade.setBannerList(banners)
        // Safe to index here, because the list always holds at least the fallback banner when
        // there are no moods. Showing it fills the title before the first page callback fires.
        setMoodInfo(banners[0])
    }

    private fun setMoLvDaRenData(travelStars: List<CustomerResponse>?) {
        if (travelStars.isNullOrEmpty()) {
            viewBinding.daRenLayout.visibility = View.GONE
        } else {
            viewBinding.daRenLayout.visibility = View.VISIBLE
            moLvDaRenAdapter.dataSource = travelStars!!
            moLvDaRenAdapter.notifyDataSetChanged()
        }
        // The value is posted even when null or empty, so observers also learn that the list was
        // cleared.
        MoLvDaRensLiveData.postValue(travelStars)
    }

    private fun setMoLvChinaData(groups: List<HomeGroups>?) {
        if (groups.isNullOrEmpty()) {
            viewBinding.chinaLayout.visibility = View.GONE
        } else {
            viewBinding.chinaLayout.visibility = View.VISIBLE
            moLvChinaAdapter.dataSource = groups!!
            moLvChinaAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only the three fixed modules always appear. The store, nearby and raffle entries need
     * isOiInformed, and every other enum value is left out.
     */
    fun setHomeModuleArrays(isOiInformed: Boolean) {
        val list = ArrayList<HomeModuleInfo>().apply {
            for (value in HomeModuleEnum.values()) {
                when (value) {
                    HomeModuleEnum.MoyouAction,
                    HomeModuleEnum.DeviceWB,
                    HomeModuleEnum.DeviceTb -> add(
                        HomeModuleInfo(
                            value.state,
                            getString(value.descRes),
                            value.icon
                        )
                    )
                    HomeModuleEnum.StoreAction,
                    HomeModuleEnum.NearlyCarfriend,
                    HomeModuleEnum.IntegralRaffle -> if (isOiInformed) {
                        add(
                            HomeModuleInfo(
                                value.state,
                                getString(value.descRes),
                                value.icon
                            )
                        )
                    }
                    else -> continue
                }
            }
        }
        homeModuleAdapter.dataSource = list
        homeModuleAdapter.notifyDataSetChanged()
    }

    /*** 是否允许积商*/
    fun isShowIntegralMall(controllerName: String?): Boolean {
        // The controller name must be exactly two characters. Each position is a flag for a
        // different host.
        if (controllerName == null || controllerName.length != 2) return false
        // 开发环境取第一位，其余环境取第二位
        return if (AppModel.HOST == "https://dev-gateway.example") {
            controllerName[0] == '1'
        } else {
            controllerName[1] == '1'
        }
    }

    fun setHomeIndex(homeIndex: HomeDataResponse?) {
        if (homeIndex == null) return
        setHeadBannerList(homeIndex.moods)
        setMoLvDaRenData(homeIndex.travelStars)
        setMoLvChinaData(homeIndex.groups)
        setBannerList(homeIndex.banners?.filterNotNull())
    }

    fun setUnReadMessageCount(count: Int) {
        // The badge text is capped at "99+". A count of zero or less hides the badge.
        viewBinding.messageCount.text = if (count > 99) "99+" else "$count"
        viewBinding.messageCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private var verticalOffset = 0
    private var _scrollPercent = 0f
    private fun fitTitle() {
        // Scroll fraction for the toolbar fade, from 0 (expanded) to 1 (search collapsed). The
        // offset is capped at the search range, so the value never passes 1 even when the app bar
        // scrolls further.
        val scrollAnchorPercent = abs(
            getMaxVerticalOffset(
                verticalOffset
            )
        ) * 1.0f / getSearchTotalScrollRange()
        // Unlike the toolbar fraction, this one uses the whole app bar range, so the tab strip
        // turns opaque only when the bar is fully collapsed, after the toolbar has.
        val tabLayoutAnchorPercent = abs(verticalOffset) * 1.0f / viewBinding.appBar.totalScrollRange
        val toolbarColor =
            ColorUtils.changeAlpha(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_white), scrollAnchorPercent)
        val tabColor =
            ColorUtils.changeAlpha(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_white), tabLayoutAnchorPercent)
        // The title fades out as the toolbar fades in, so the two alphas always add up to 1.
        val titleColor =
            ColorUtils.changeAlpha(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_white), 1 - scrollAnchorPercent)
        val iconColor =
            ColorUtils.changeAlpha(
                ContextCompat.getColor(activity, com.norronor.amap.R.color.c_000000),
                scrollAnchorPercent
            )
        viewBinding.toolbar.setBackgroundColor(toolbarColor)
        viewBinding.messageIcon.setColorFilter(iconColor)
        viewBinding.title.setTextColor(titleColor)
        viewBinding.titleSecond.setTextColor(titleColor)
        viewBinding.tabLayout.setBackgroundColor(tabColor)
        updateHeaderSearchMarginRight(scrollAnchorPercent)
    }

    private fun setMoodInfo(banner: Banner?) {
        viewBinding.title.text = banner?.title
        viewBinding.titleSecond.text = banner?.desc
    }

    override fun onShow() {
        super.onShow()
        // Reapplies the colours for the current offset when the page is shown again, since the
        // status bar mode may have been changed elsewhere.
        fitTitle()
    }

    private fun setToolbarSpaceHeight() {
        val statuespaceParams = CollapsingToolbarLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // The spacer covers a 44dp bar plus the status bar, so toolbar content sits below the
            // status bar.
            height = ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_44) + loadHelper.statusBarHeight
        }
        viewBinding.toolbarSpace.layoutParams = statuespaceParams
    }

    private fun getMaxVerticalOffset(verticalOffset: Int): Int {
        val offset = abs(verticalOffset)
        val totalScrollRange = getSearchTotalScrollRange()
        return if (offset > totalScrollRange) totalScrollRange else offset
    }

    private fun setAppBarScrollListener() {
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            this.verticalOffset = verticalOffset
            fitTitle()
        })
    }

    private fun updateHeaderSearchMarginRight(scrollPercent: Float) {
        // This runs on every offset callback; skipping an unchanged fraction avoids layout passes
        // and repeated status bar mode switches while idle.
        if (this._scrollPercent == scrollPercent) return

        // The right margin grows linearly with scroll. For example, with 40px for
        // collapsed_search_margin_right and 16px for collapsed_search_margin_left2right, a
        // fraction of 0.5 gives 36px.
        val realRight =
            resources
                .getDimensionPixelOffset(R.dimen.collapsed_search_margin_right) * scrollPercent +
                    resources
                        .getDimensionPixelOffset(R.dimen.collapsed_search_margin_left2right)
        (viewBinding.searchLayout.layoutParams as ConstraintLayout.LayoutParams).rightMargin =
            realRight.toInt()
        // Assigning the layout params back to the view makes it apply the changed margin and
        // request a new layout.
        viewBinding.searchLayout.layoutParams = viewBinding.searchLayout.layoutParams
        // The toolbar search and the light status bar only switch at exactly 1f, so they appear
        // only once the header search range is fully scrolled past.
        viewBinding.toolbarSearchLayout.visibility = if (scrollPercent == 1f) View.VISIBLE else View.INVISIBLE

        if (scrollPercent == 1f) setLightMode(activity)
        else setDarkMode(activity)

        this._scrollPercent = scrollPercent
    }

    /**
     * The header search collapses over 230dp minus the status bar height. If this comes out at
     * zero or below, the fractions in fitTitle are not finite.
     */
    private fun getSearchTotalScrollRange(): Int {
        val dimens = resources.getDimensionPixelOffset(com.norronor.amap.R.dimen.dp_230)
        return dimens - loadHelper.statusBarHeight
    }

    private fun initTabs() {
        val fragments: List<Fragment> = listOf(
            HomeNotesFragment.newInstance(NoteTypeEnum.Recommend),
            HomeNotesFragment.newInstance(NoteTypeEnum.Nearby),
            HomeNotesFragment.newInstance(NoteTypeEnum.Hot),
            HomeNotesFragment.newInstance(NoteTypeEnum.Latest)
        )
        val ids = arrayOf(
            R.string.home_tab_recommend,
            R.string.home_tab_nearby,
            R.string.home_tab_hot,
            R.string.home_tab_new
        )
        // Both sizes are raw pixels, so they are applied with COMPLEX_UNIT_PX.
        val selectTextSize = ResUtils.getDimens(com.norronor.amap.R.dimen.dp_18).toFloat()
        val noSelectTextSize = ResUtils.getDimens(R.dimen.dp_15).toFloat()

        viewBinding.viewPager.adapter =
            TabAdapter(getFragment<HomeFragment>()!!.childFragmentManager, fragments)
        // Keeps all tab fragments alive. With four tabs, three stay off screen.
        viewBinding.viewPager.offscreenPageLimit = fragments.size - 1
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        // setupWithViewPager has just created one tab per adapter page, so each position here has
        // a tab to take the custom view. The first tab starts bold and large to match its initial
        // selection.
        for (position in fragments.indices) {
            val tab = LayoutInflater.from(activity).inflate(R.layout.home_tab_layout_tab, null)
            with(tab.findViewById<TextView>(R.id.tvTab)) {
                paint.isFakeBoldText = position == 0
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    if (position == 0) selectTextSize else noSelectTextSize
                )
                setText(ids[position])
            }
            viewBinding.tabLayout.getTabAt(position)?.customView = tab
        }
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = true
                tab.customView?.findViewById<TextView>(R.id.tvTab)
                    ?.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = false
                tab.customView?.findViewById<TextView>(R.id.tvTab)
                    ?.setTextSize(TypedValue.COMPLEX_UNIT_PX, noSelectTextSize)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    fun updateRecommendText() {
        // Only the first tab's label changes: "recommend" while RecommendLiveData is true,
        // otherwise the winnow label.
        viewBinding.tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tvTab)?.text =
            getString(
                if (RecommendLiveData.value == true) R.string.home_tab_recommend else R.string.home_tab_winnow
            )
    }
}
