/*
 * Drives a two-pane category screen: a list of top-level categories on the left and a three-column
 * grouped grid on the right, kept in sync both ways, beneath a collapsing app bar with a banner.
 * Data comes in through setCategoryList, setTitleBannerList and setTitleBannerVisible. The
 * adapters and banner facade are created lazily, and first access also wires up their views. A tap
 * on the left scrolls the grid to that group, and scrolling the grid selects and scrolls the
 * matching left item. App bar offsets are stored and turned by fitTitle into toolbar opacity.
 */
package com.norronor.category.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.google.android.material.appbar.AppBarLayout
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.norronor.app.base.api.responses.Banner
import com.norronor.app.base.banner.BannerAdapter
import com.norronor.app.base.banner.BannerFacade
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.framework.load.BaseLoadHelper
import com.norronor.category.R
import com.norronor.category.api.responses.Category
import com.norronor.category.databinding.CategoryFragmentBinding
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener
import kotlin.math.abs

/**
 * 首页
 */
class CategoryDelegate : NoTitleBarDelegate() {

    /**
     * Latest AppBarLayout offset: zero when fully expanded and negative as it collapses. fitTitle
     * uses only its magnitude.
     */
    var verticalOffset = 0

    val viewBinding by lazy { bindingViewBinding<CategoryFragmentBinding>() }
    /**
     * The lazy block sets up the indicator with a bottom margin and makes the facade observe the
     * lifecycle of the hosting CategoryFragment. If getFragment returns null, no observer is
     * added.
     */
    private val titleBannerFacade by lazy {
        viewBinding.roundBanner.setIndicator(RectangleIndicator(activity))
        viewBinding.roundBanner.indicatorConfig.setMargins(
            IndicatorConfig.Margins(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.dp_8)
            )
        )
        BannerFacade(viewBinding.roundBanner, BannerAdapter(activity)).apply {
            setPageListener { position, banner ->
            }
            getFragment<CategoryFragment>()?.lifecycle?.addObserver(this)
        }
    }
    /**
     * First access attaches this adapter to rvLeft and installs the tap handler. That handler
     * reads rightCategoryAdapter, which also forces the right list's lazy setup.
     */
    val leftCategoryAdapter: LeftCategoryAdapter by lazy {
        LeftCategoryAdapter(activity).apply leftAdapter@{
            with(viewBinding) {
                rvLeft.apply {
                    layoutManager = LinearLayoutManager(activity)
                    adapter = this@leftAdapter
                    // All durations are set to zero and change animations are turned off, so
                    // selection updates redraw at once without animated transitions.
                    itemAnimator?.apply {
                        moveDuration = 0
                        addDuration = 0
                        removeDuration = 0
                        changeDuration = 0
                        (this as SimpleItemAnimator).supportsChangeAnimations = false
                    }
                    addOnItemTouchListener(object : SimpleRecyclerClickListener() {
                        override fun onItemClick(v: View?, position: Int) {
                            super.onItemClick(v, position)
                            // The selection changes before the -1 check, so a tap always
                            // highlights the item even when the grid has no matching group.
                            setSelectedCategoryIndex(position)
                            // Converts a group index into the grid's adapter position for that
                            // group. A result of -1 leaves both the header text and the scroll
                            // untouched.
                            val scrollPosition =
                                rightCategoryAdapter.getPositionForGroup(position)
                            if (scrollPosition != -1) {
                                tvParentCategoryName.text =
                                    rightCategoryAdapter.categoryList?.get(position)?.name
                                ((this@with.rvRight.layoutManager as GroupedGridLayoutManager))
                                    .scrollToPositionWithOffset(scrollPosition, 0)
                            }
                        }
                    })
                }
            }
        }
    }
    val rightCategoryAdapter: RightCategoryAdapter by lazy {
        RightCategoryAdapter(activity).apply rightAdapter@{
            with(viewBinding) {
                rvRight.apply {
                    // Three columns per row, with the grouped adapter passed to the grouped layout
                    // manager.
                    layoutManager = GroupedGridLayoutManager(activity, 3, this@rightAdapter)
                    adapter = this@rightAdapter
                    // Inserts 12dp of empty space between items instead of a drawn line.
                    RecyclerViewDivider.with(activity).apply {
                        size(this@CategoryDelegate.resources.getDimensionPixelSize(R.dimen.dp_12))
                        asSpace()
                    }.build().addTo(this)
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // Maps the top visible item to its group. For example, if it belongs
                            // to group 2, the header shows categoryList[2].name and left item 2
                            // scrolls to the top.
                            val firstPosition =
                                (recyclerView.layoutManager as GroupedGridLayoutManager).findFirstVisibleItemPosition()
                            val groupPosition = getGroupPositionForPosition(firstPosition)
                            if (groupPosition != -1) {
                                tvParentCategoryName.text =
                                    rightCategoryAdapter.categoryList?.get(groupPosition)?.name
                                (this@with.rvLeft.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                    groupPosition,
                                    0
                                )
                            }
                            // This runs outside the check, so a groupPosition of -1 is also passed
                            // to the left adapter.
                            leftCategoryAdapter.setSelectedCategoryIndex(groupPosition)
                        }
                    })
                }
            }
        }
    }

    override fun getContentLayoutId(): Int = R.layout.category_fragment

    override fun getLoadViewHelper(view: View): BaseLoadHelper {
        // Loading and empty states cover llCategoryList. The empty view is always this fixed
        // layout, and the message, icon and button arguments are ignored.
        return object : BaseLoadHelper(viewBinding.llCategoryList, activity) {
            override fun emptyView(
                msg: String?, res: Int, btnText: String?, btnResId: Int,
                onClickListener: View.OnClickListener?
            ): View {
                return LayoutInflater.from(this@CategoryDelegate.activity)
                    .inflate(R.layout.layout_category_empty, null)
            }
        }
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // From now on, fitTitle runs on every app bar offset change.
        setAppBarScrollListener()
        // Only pull-to-refresh stays enabled; load-more is switched off.
        viewBinding.smartRefreshLayout.setEnableLoadMore(false)

    }

    override fun onShow() {
        super.onShow()
        // Runs each time the screen is shown, so the toolbar fit and light status bar mode are
        // applied again.
        fitCustomTitle(viewBinding.toolbar)
        setLightMode(activity)
    }

    private fun fitTitle() {
        // Fraction of collapse. For example, an offset of -150 with totalScrollRange 300 gives
        // 0.5, which halves the background colour's alpha.
        val ratio = abs(verticalOffset) * 1.0f / viewBinding.appBar.totalScrollRange
        viewBinding.toolbar.setBackgroundColor(
            changeAlpha(
                ContextCompat.getColor(
                    activity,
                    R.color.page_main_background_color
                ), ratio
            )
        )
        // Exact float equality, so the header appears only at full collapse.
        viewBinding.llRightHeaderTitle.visibility = if (ratio == 1f) View.VISIBLE else View.INVISIBLE
    }

    fun setCartNum(num: Int) {
        // Zero or negative counts hide the badge, but its text is still updated.
        viewBinding.tvCartNum.visibility = if ((num) > 0) View.VISIBLE else View.GONE
        viewBinding.tvCartNum.text = "$num"
    }

    /**
     * The left adapter receives the data and a full redraw here. The right adapter gets the same
     * list, which both sync handlers index by group position.
     */
    fun setCategoryList(categoryList: List<Category>?) {
        leftCategoryAdapter.apply {
            setDataSource(categoryList)
            notifyDataSetChanged()
        }
        rightCategoryAdapter.apply {
            setCategoryList(categoryList)
        }
    }

    private fun setAppBarScrollListener() {
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            this.verticalOffset = verticalOffset
            fitTitle()
        })
    }

    /**
     * Only alpha is scaled, and RGB stays unchanged. For example, alpha 255 with fraction 0.5
     * gives 127, because toInt truncates 127.5.
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * The first call triggers the lazy banner setup, including the lifecycle registration.
     */
    fun setTitleBannerList(bannerList: List<Banner>?) {
        titleBannerFacade.setBannerList(bannerList)
    }

    /**
     * A null or empty list uses GONE, so the banner also gives up its layout space.
     */
    fun setTitleBannerVisible(bannerList: List<Banner>?) {
        viewBinding.roundBanner.visibility =
            if (bannerList == null || bannerList.isEmpty()) View.GONE else View.VISIBLE
    }

}
