/*
 * Renders an activity detail screen from one ActionDetailResponse. setDetail fills the banner,
 * texts, state, sign-up button, web content and collect flag, and keeps the response for
 * getCoverUrl and getTitle. The comment and participant lists are separate adapters, attached to
 * their RecyclerViews the first time each is read. The paging helpers only switch the refresh
 * layout's load-more state.
 */
package com.norronor.app.ui.user.action.detail

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xiangshuai.am.R
import com.selneren.app.databinding.ActionDetailActivityBinding
import com.norronor.app.api.responses.ActionDetailResponse
import com.norronor.app.base.api.responses.Banner
import com.norronor.app.base.banner.BannerAdapter
import com.norronor.app.base.banner.BannerFacade
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.DateUtil
import com.norronor.app.base.webview.WebViewUtils
import com.norronor.app.model.enums.ActionStateEnum

/**
 * 活动详情界面UI操作类: cover banner, title, time, place, state, the HTML introduction, the
 * participants' avatars and the paged comments; the sign-up button is enabled only while the
 * activity has not ended.
 */
class ActionDetailDelegate : NoTitleBarDelegate() {

    /**
     * Reuses the binding stored in viewBindingObj. Otherwise it binds the content's first child
     * and stores the result.
     */
    val viewBinding: ActionDetailActivityBinding by lazy {
        viewBindingObj as ActionDetailActivityBinding?
            ?: ActionDetailActivityBinding.bind(content.getChildAt(0)).also { viewBindingObj = it }
    }

    /**
     * Stays null until setDetail receives data, so both getters return null before then.
     */
    private var detail: ActionDetailResponse? = null

    /**
     * Holds one cover image with auto-looping off. The index reads position+1 over realCount, for
     * example "1/1".
     */
    private val bannerFacade: BannerFacade by lazy {
        BannerFacade(viewBinding.roundBanner, BannerAdapter(activity)).apply {
            setAutoLooper(false)
            setPageListener { position, _ ->
                viewBinding.tvBannerIndex.text = "${position + 1}/${viewBinding.roundBanner.realCount}"
            }
        }
    }

    /**
     * The first read attaches the comment list.
     */
    val actionCommentAdapter: ActionCommentAdapter by lazy {
        // The adapter is attached to a vertical list on first access.
        ActionCommentAdapter(activity).also {
            viewBinding.rvComment.layoutManager = LinearLayoutManager(activity)
            viewBinding.rvComment.adapter = it
        }
    }

    /**
     * The first read attaches the horizontal row of participant avatars.
     */
    val actionJoinAdapter: ActionJoinAdapter by lazy {
        ActionJoinAdapter(activity).also {
            // The participant row scrolls sideways.
            viewBinding.rvJoinUser.layoutManager =
                LinearLayoutManager(activity).apply { orientation = RecyclerView.HORIZONTAL }
            viewBinding.rvJoinUser.adapter = it
        }
    }

    /**
     * The base delegate inflates this layout; viewBinding later binds its first child.
     */
    override fun getContentLayoutId(): Int = R.layout.action_detail_activity

    /**
     * Sets up the title padding, the light status bar and the WebView.
     */
    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        fitCustomTitle(viewBinding.toolbar)
        setLightMode(activity)
        WebViewUtils.init(viewBinding.webView)
        // Comments load more only; there is no pull-to-refresh.
        viewBinding.smartRefreshLayout.setEnableRefresh(false)
    }

    /**
     * Returns the cover of the last detail passed in, or null before any.
     */
    fun getCoverUrl(): String? = detail?.cover

    fun getTitle(): String? = detail?.title

    /**
     * Fills the screen from one detail response and stores it for the getters.
     */
    fun setDetail(data: ActionDetailResponse?) {
        // Null data leaves the screen and the stored detail unchanged.
        data ?: return
        detail = data
        bannerFacade.setBannerList(listOf(Banner(data.cover)))
        viewBinding.tvTopTitle.text = data.title
        // The official label text appears only when type is exactly "official"; otherwise it is
        // empty.
        viewBinding.labelTitle.setLabelText(if ("official" == data.type) getString(R.string.action_official) else "")
            .setLabelBg(R.drawable.action_list_official_bg).setMainText(data.title)
        // Start and end days are joined with " ~ ". The !! calls throw if either time is null.
        viewBinding.tvActionTime.text =
            DateUtil.format(data.beginTime!!, "yyyy-MM-dd") + " ~ " + DateUtil.format(data.endTime!!, "yyyy-MM-dd")
        viewBinding.tvActionAddress.text = data.location
        // An unknown state gives null, which shows no state text and disables the button.
        val stateEnum = ActionStateEnum.of(data.state)
        viewBinding.tvState.text = stateEnum?.desc
        viewBinding.btnConfirm.isEnabled =
            stateEnum == ActionStateEnum.WaitingStart || stateEnum == ActionStateEnum.InProgress
        // Without content the WebView keeps whatever it showed before.
        data.content?.let {
            viewBinding.webView.loadDataWithBaseURL(null, WebViewUtils.buildHtml(data.title, it), "text/html", "utf-8", null)
        }
        setCollectSwitch(data.collected)
    }

    fun setCollectSwitch(collected: Boolean?) {
        // Null is treated as not collected.
        viewBinding.tvCollect.isSelected = collected == true
    }

    fun setJoinCustomerCnt(count: Int) {
        viewBinding.tvJoinCnt.text = count.toString()
    }

    fun refreshCommentCount() {
        // Counts only the comments loaded into the adapter so far.
        viewBinding.tvCommentCnt.text = actionCommentAdapter.itemCount.toString()
    }

    fun setCommentEmptyVisible() {
        // The empty view shows while no comments are loaded.
        viewBinding.llCommentEmpty.visibility = if (actionCommentAdapter.itemCount > 0) View.GONE else View.VISIBLE
    }

    fun setSmartRefreshLoadMore() {
        // Switches on the loading of more comments.
        viewBinding.smartRefreshLayout.setEnableLoadMore(true)
    }

    fun setSmartRefreshNoMoreData() {
        // Tells the refresh layout that no more comment pages remain.
        viewBinding.smartRefreshLayout.setNoMoreData(true)
    }
}
