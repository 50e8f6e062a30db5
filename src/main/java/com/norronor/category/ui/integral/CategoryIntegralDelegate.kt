/*
 * Shows a points category page with a user header in a collapsing app bar, a left category list
 * and a right three-column grouped grid. The two lists follow each other: tapping a left row
 * scrolls the grid to that group, and scrolling the grid selects and reveals the matching left row
 * while updating the parent category name. The app bar's offset drives the colours of the toolbar,
 * back icon and title through fitTitle. Callers feed data through setCategoryList and
 * setPersonInfo. Each adapter sets up its RecyclerView on first access, so the content view must
 * already be inflated by then.
 */
package com.norronor.category.ui.integral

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
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.framework.load.BaseLoadHelper
import com.norronor.app.base.util.ColorUtils
import com.norronor.app.base.util.ImageUtils
import com.norronor.category.R
import com.norronor.category.api.responses.Category
import com.norronor.category.api.responses.IntegralAuthInfo
import com.norronor.category.databinding.CategoryIntegralFragmentBinding
import com.norronor.category.ui.home.LeftCategoryAdapter
import com.norronor.category.ui.home.RightCategoryAdapter
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener
import kotlin.math.abs

class CategoryIntegralDelegate : NoTitleBarDelegate() {

    val viewBinding: CategoryIntegralFragmentBinding by lazy {
        // Bind the inflated content view once and cache the binding on the delegate
        var bindingObj = viewBindingObj as CategoryIntegralFragmentBinding?
        if (bindingObj == null) {
            // Calls the binding class's static bind(View) by reflection on the first child of
            // content, so the inflated category_integral_fragment root must be child 0.
            bindingObj = CategoryIntegralFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as CategoryIntegralFragmentBinding
            viewBindingObj = bindingObj
        }
        bindingObj
    }

    override fun getContentLayoutId() = R.layout.category_integral_fragment

    /**
     * First access attaches this adapter, its layout manager, animator settings and click listener
     * to rvLeft. The listener reads rightCategoryAdapter, so that adapter is also created at the
     * latest on the first tap.
     */
    private val leftCategoryAdapter: LeftCategoryAdapter by lazy {
        LeftCategoryAdapter(activity).apply {
            viewBinding.rvLeft.layoutManager = LinearLayoutManager(activity)
            viewBinding.rvLeft.adapter = this
            // All animator durations are set to zero and change animations are turned off, so
            // selection updates redraw at once instead of animating. The cast assumes the
            // RecyclerView's animator is a SimpleItemAnimator.
            viewBinding.rvLeft.itemAnimator?.apply {
                moveDuration = 0
                addDuration = moveDuration
                removeDuration = moveDuration
                changeDuration = moveDuration
                (this as SimpleItemAnimator).supportsChangeAnimations = false
            }
            viewBinding.rvLeft.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
                override fun onItemClick(v: View, position: Int) {
                    super.onItemClick(v, position)
                    setSelectedCategoryIndex(position)
                    // The left row position is used as the right group index, so both adapters
                    // must hold the same list in the same order. A result of -1 means there is no
                    // matching group, and the header and scroll are then left unchanged.
                    val index: Int = rightCategoryAdapter.getPositionForGroup(position)
                    if (index != -1) {
                        viewBinding.tvParentCategoryName.text =
                            rightCategoryAdapter.categoryList?.get(position)?.name
                        val rightLayoutManager =
                            viewBinding.rvRight.layoutManager as GroupedGridLayoutManager
                        rightLayoutManager.scrollToPositionWithOffset(index, 0)
                    }
                }
            })
        }
    }

    val rightCategoryAdapter: RightCategoryAdapter by lazy {
        RightCategoryAdapter(activity).apply {
            // The grid has three columns, and its layout manager is given this adapter.
            viewBinding.rvRight.layoutManager = GroupedGridLayoutManager(activity, 3, this)
            viewBinding.rvRight.adapter = this
            val divider = RecyclerViewDivider.with(activity).apply {
                size(
                    resources.getDimensionPixelSize(R.dimen.dp_12)
                )
                asSpace()
            }.build()
            divider.addTo(viewBinding.rvRight)
            viewBinding.rvRight.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val rightLayoutManager =
                        recyclerView.layoutManager as GroupedGridLayoutManager
                    // The first visible grid item is mapped back to its group. For example, if the
                    // first visible item belongs to group 2, left row 2 is scrolled to the top and
                    // selected.
                    val position = rightLayoutManager.findFirstVisibleItemPosition()
                    val groupIndex = getGroupPositionForPosition(position)
                    if (groupIndex != -1) {
                        viewBinding.tvParentCategoryName.text =
                            rightCategoryAdapter.categoryList?.get(groupIndex)?.name
                        val leftLayoutManager =
                            viewBinding.rvLeft.layoutManager as LinearLayoutManager
                        leftLayoutManager.scrollToPositionWithOffset(groupIndex, 0)
                    }
                    // This call runs outside the -1 check, so the left selection is updated on
                    // every scroll event.
                    leftCategoryAdapter.setSelectedCategoryIndex(groupIndex)
                }

            })
        }
    }

    /**
     * Holds the last app bar offset. It is 0 when the bar is fully expanded and grows more
     * negative as the bar collapses.
     */
    private var verticalOffset: Int = 0

    private fun fitTitle() {
        // Gives a collapse fraction from 0 (expanded) to 1 (collapsed). For example, an offset of
        // -150 with a scroll range of 300 gives 0.5.
        val progress = abs(verticalOffset) * 1f / viewBinding.appBar.totalScrollRange
        val backgroundColor = ContextCompat.getColor(
            activity,
            R.color.page_main_background_color
        )
        val barColor = ColorUtils.changeAlpha(backgroundColor, progress)
        viewBinding.toolbar.setBackgroundColor(barColor)
        // The back icon is plain white while fully expanded. Otherwise it is black with alpha
        // equal to the progress.
        val color = if (progress > 0) ColorUtils.changeAlpha(
            ContextCompat.getColor(
                activity,
                R.color.c_000000
            ), progress
        ) else ContextCompat.getColor(
            activity, R.color.c_white
        )
        viewBinding.ivBack.setColorFilter(color)
        // Title texts are opaque white when expanded, then black fading in with progress, so at
        // 0.5 they are half-transparent black.
        val textColor = if (progress == 0f) R.color.c_white else R.color.c_000000
        val textColorAlpha = if (progress == 0f) 1f else progress
        viewBinding.tvTitle.setTextColor(
            ColorUtils.changeAlpha(
                ContextCompat.getColor(
                    activity,
                    textColor
                ), textColorAlpha
            )
        )
        viewBinding.tvIntegralRule.setTextColor(
            ColorUtils.changeAlpha(
                ContextCompat.getColor(
                    activity,
                    textColor
                ), textColorAlpha
            )
        )
        // The header title row appears only when the bar is completely collapsed, that is, when
        // progress is exactly 1.
        viewBinding.llRightHeaderTitle.visibility = if (progress == 1f) View.VISIBLE else View.INVISIBLE
        setLightMode(activity)
    }


    private fun setAppBarScrollListener() {
        // Runs on every app bar offset change, storing the offset before fitTitle reads it.
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            this.verticalOffset = verticalOffset
            fitTitle()
        })
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Load-more is turned off on the refresh layout.
        viewBinding.smartRefreshLayout.setEnableLoadMore(false)
        setAppBarScrollListener()
    }

    override fun onShow() {
        super.onShow()
        fitCustomTitle(viewBinding.toolbar)
    }

    override fun getLoadViewHelper(view: View): BaseLoadHelper {
        // Loading and empty states are attached to llCategoryList. The empty view ignores its
        // text, image and listener arguments and always inflates the same fixed layout, with no
        // parent.
        return object : BaseLoadHelper(viewBinding.llCategoryList, activity) {
            override fun emptyView(
                text: String?,
                imageRes: Int,
                subText: String?,
                subRes: Int,
                listener: View.OnClickListener?
            ): View {
                return LayoutInflater.from(activity)
                    .inflate(R.layout.layout_category_integral_empty, null)
            }
        }
    }

    /**
     * Only the left adapter is notified here. Passing the same list to both adapters keeps group
     * indices aligned for the scroll sync.
     */
    fun setCategoryList(categoryList: List<Category>?) {
        leftCategoryAdapter.setDataSource(categoryList)
        leftCategoryAdapter.notifyDataSetChanged()
        rightCategoryAdapter.setCategoryList(categoryList)
    }

    fun setPersonInfo(authInfo: IntegralAuthInfo?) {
        // A null authInfo is ignored, so the previously shown user details stay on screen.
        if (authInfo != null) {
            viewBinding.tvName.text = authInfo.nickName
            viewBinding.tvPhone.text = authInfo.phone
            viewBinding.tvIntegralCount.text = authInfo.integral.toString()
            viewBinding.ivAvatar.setDrawCircle()
            ImageUtils.display(
                activity,
                authInfo.avatar,
                viewBinding.ivAvatar,
                R.drawable.user_default_avatar,
                R.drawable.user_default_avatar
            )
        }
    }

    /**
     * Reads the value back from the TextView. It returns whatever setPersonInfo last displayed, or
     * the layout's initial text if setPersonInfo has not set it yet.
     */
    fun getIntegralCount(): String {
        return viewBinding.tvIntegralCount.text.toString()
    }

}
