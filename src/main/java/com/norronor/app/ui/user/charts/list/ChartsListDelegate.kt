/*
 * Renders one ranking list: a podium of the top three, the rows in a recycler view, and the
 * current user's own rank. ChartsListFragment calls initView once. When the list arrives, it feeds
 * the data through chartsAdapter, setAppBarScroll and setTopData. When the personal rank arrives,
 * it calls setMineData. Empty results show a custom empty layout supplied by getLoadViewHelper.
 */
package com.norronor.app.ui.user.charts.list

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.google.android.material.appbar.AppBarLayout
import com.xiangshuai.am.R
import com.selneren.app.databinding.ChartsListFragmentBinding
import com.norronor.app.api.responses.RankResponse
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.framework.load.BaseLoadHelper
import com.norronor.app.base.util.ImageUtils

class ChartsListDelegate : NoTitleBarDelegate() {
    private val viewBinding by lazy { ChartsListFragmentBinding.bind(content.getChildAt(0)) }

    override fun getContentLayoutId() = R.layout.charts_list_fragment

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
    }

    /**
     * The recycler view is set up on first access, with a linear layout, this adapter and a 24dp
     * blank spacer between rows, so the first delivered list does this wiring.
     */
    val chartsAdapter by lazy {
        ChartsAdapter(getActivity()).also {
            viewBinding.rankRecyclerView.apply {
                layoutManager = LinearLayoutManager(getActivity())
                adapter = it
            }

            val dividerBuilder = RecyclerViewDivider.with(getActivity())
            dividerBuilder.size(resources.getDimensionPixelSize(R.dimen.dp_24))
            dividerBuilder.asSpace()
            dividerBuilder.build().addTo(viewBinding.rankRecyclerView)
        }
    }

    /**
     * Replaces the base empty view with the ranking empty layout and ignores the message, image,
     * tip and button arguments, so showLoadEmpty shows that same layout whatever is passed.
     */
    override fun getLoadViewHelper(view: View): BaseLoadHelper? {
        return object : BaseLoadHelper(
            viewBinding.rootView,
            getActivity()
        ) {
            override fun emptyView(
                emptyMsg: String?,
                emptyImg: Int,
                tip: String?,
                btnTxtId: Int,
                clickListener: View.OnClickListener?
            ): View {
                return LayoutInflater.from(this@ChartsListDelegate.getActivity())
                    .inflate(R.layout.layout_rank_empty, null)
            }
        }
    }

    /**
     * Turns off pull-to-refresh and load-more, so reloads only come from the fragment's queries,
     * and makes the three podium avatars draw as circles.
     */
    fun initView() {
        viewBinding.listRefreshLayout.setEnableRefresh(false)
        viewBinding.listRefreshLayout.setEnableLoadMore(false)

        viewBinding.firstAvatarImage.setDrawCircle()
        viewBinding.secondAvatarImage.setDrawCircle()
        viewBinding.thirdAvatarImage.setDrawCircle()
    }

    /**
     * Enabled lets the app bar's first child scroll away and come back on any downward scroll;
     * disabled (flags 0) keeps it pinned. The fragment enables it for more than 8 rows, so 9 rows
     * scroll and 8 stay pinned.
     */
    fun setAppBarScroll(enabled: Boolean) {
        val params =
            viewBinding.appBarLayout.getChildAt(0).layoutParams as AppBarLayout.LayoutParams

        params.scrollFlags = if (enabled)
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        else
            0
    }

    /**
     * A null response leaves the views as they were.
     */
    fun setMineData(data: RankResponse?) {
        if (data != null) {
            viewBinding.mineSortText.text = data.grade.toString()

            viewBinding.avatarImage.setDrawCircle()
            ImageUtils.display(
                getActivity(), data.avatar,
                viewBinding.avatarImage, 0, R.drawable.user_default_avatar
            )
            viewBinding.nameText.text = data.nickName
            viewBinding.rankingValueText.text = data.ranking

            // The block shows only for a grade above 0; with grade 0 it is hidden even though the
            // fields above were filled.
            viewBinding.mineRankLayout.visibility = if (data.grade > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Caps at three entries, so a list of 2 fills and shows only the first and second podium
     * slots; each slot's layout is made visible only when its entry exists.
     */
    fun setTopData(data: List<RankResponse>?) {
        if (data != null) {

            val finalSize = if (data.size > 3) 3 else data.size
            repeat(finalSize) {

                if (it == 0) {
                    viewBinding.topNo1Layout.visibility = View.VISIBLE
                    ImageUtils.display(
                        getActivity(),
                        data[it].avatar,
                        viewBinding.firstAvatarImage,
                        R.drawable.user_default_avatar,
                        R.drawable.user_default_avatar
                    )

                    viewBinding.firstNameText.text = data[it].nickName
                    viewBinding.firstValueText.text = data[it].ranking.toString()
                }

                if (it == 1) {
                    viewBinding.topNo2Layout.visibility = View.VISIBLE
                    ImageUtils.display(
                        getActivity(),
                        data[it].avatar,
                        viewBinding.secondAvatarImage,
                        R.drawable.user_default_avatar,
                        R.drawable.user_default_avatar
                    )

                    viewBinding.secondNameText.text = data[it].nickName
                    viewBinding.secondValueText.text = data[it].ranking.toString()
                }

                if (it == 2) {
                    viewBinding.topNo3Layout.visibility = View.VISIBLE
                    ImageUtils.display(
                        getActivity(),
                        data[it].avatar,
                        viewBinding.thirdAvatarImage,
                        R.drawable.user_default_avatar,
                        R.drawable.user_default_avatar
                    )

                    viewBinding.thirdNameText.text = data[it].nickName
                    viewBinding.thirdValueText.text = data[it].ranking.toString()
                }
            }
        }
    }

}
