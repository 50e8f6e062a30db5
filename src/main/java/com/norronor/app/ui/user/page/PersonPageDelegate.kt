/*
 * Drives a user's profile screen. It reads a user id from the launching intent and decides whether
 * the page is the viewer's own. It builds one or two tabbed fragment pages and fades the toolbar
 * and header as the app bar collapses. initWidget must run first, because every later step reads
 * the userId it stores and the lazily bound viewBinding. The app bar listener keeps the latest
 * offset in verticalOffset, which fitTitle turns into an alpha, and callers push profile data,
 * follow state and tab totals through the public setters.
 */
package com.norronor.app.ui.user.page

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.xiangshuai.am.R
import com.selneren.app.databinding.PersonPageActivityBinding
import com.norronor.app.api.responses.PersonalHomePageInfo
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.app.base.util.ColorUtils
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.base.util.ResUtils
import com.norronor.app.base.util.StringUtil
import com.norronor.app.common.Constants
import com.norronor.app.model.enums.ActionTabEnum
import com.norronor.app.model.enums.FollowStateEnum
import com.norronor.app.model.enums.NoteTypeEnum
import com.norronor.app.model.enums.SexTypeEnum
import com.norronor.app.ui.home.notes.HomeNotesFragment
import com.norronor.app.ui.user.action.list.ActionListFragment
import kotlin.math.abs

class PersonPageDelegate : NoTitleBarDelegate() {
    /**
     * Picks which tab's count setTabTopTotalCount writes: Travel targets tab 0 and Action targets
     * tab 1.
     */
    sealed class TabTypeItem {
        object Travel : TabTypeItem()
        object Action : TabTypeItem()
    }

    override fun getContentLayoutId() = R.layout.person_page_activity

    private var userId: String? = null
    /**
     * Last offset reported by the app bar listener, from 0 when fully expanded down to minus
     * totalScrollRange when fully collapsed; onShow and fitTitle reuse it.
     */
    private var verticalOffset = 0
    /**
     * Set only by setPersonHomeInfo, so shareTitle formats with null until profile data has
     * arrived.
     */
    private var nickName: String? = null

    /**
     * 标题渐变实现
     */
    private fun fitTitle() {
        viewBinding.apply {
            val offset = abs(verticalOffset) * 1F
            // The fraction collapsed: an offset of -150 with a range of 300 gives 0.5, and full
            // collapse gives 1F, which also drives the header alpha.
            val alpha = offset / appBar.totalScrollRange
            toolbar.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(activity, com.norronor.amap.R.color.text_color_theme), alpha))
            llHeaderContent.alpha = alpha
            // The plain background is used only at exactly 1F, the fully collapsed state; any
            // partial collapse keeps the corner background.
            tabLayout.setBackgroundResource(if (alpha == 1F) R.drawable.common_white_bg else com.norronor.amap.R.drawable.dialog_common_top_corner_bg)
        }
        setLightMode(activity)
    }

    /**
     * Reuses viewBindingObj when it is already set; otherwise calls the generated static bind
     * method by reflection on the first child of content and stores the result back, so every
     * access shares one binding.
     */
    val viewBinding: PersonPageActivityBinding by lazy {
        viewBindingObj as PersonPageActivityBinding?
            ?: (PersonPageActivityBinding::class.java.getMethod("bind", View::class.java).invoke(null, content.getChildAt(0))
            as PersonPageActivityBinding).also { viewBindingObj = it }
    }

    private fun initTabs() {
        // listStrId and listFrg are parallel lists: index i holds the title and the fragment of
        // tab i.
        val listStrId = arrayListOf<Int>()
        val listFrg = arrayListOf<Fragment>()
        listStrId.add(R.string.user_travel_note)
        listFrg.add(HomeNotesFragment.newInstance(NoteTypeEnum.Personal, userId))
        // The action tab is added only when no id was passed. A page opened with the viewer's own
        // id therefore gets one tab, even though setViewVisibleIsMine treats it as the viewer's
        // own page.
        if (TextUtils.isEmpty(userId)) {
            listStrId.add(R.string.user_action)
            listFrg.add(ActionListFragment.newInstance(ActionTabEnum.MyCareAction))
        }
        val fragmentManager = (activity as PersonPageActivity).supportFragmentManager
        viewBinding.vp.adapter = TabAdapter(fragmentManager, listFrg)
        // Keeps every other page alive: 2 tabs give a limit of 1, and 1 tab gives 0.
        viewBinding.vp.offscreenPageLimit = listFrg.size - 1
        viewBinding.tabLayout.setupWithViewPager(viewBinding.vp)

        // Despite their names, these sizes come from the dp_20 and dp_15 dimension resources in
        // pixels, so they are applied with COMPLEX_UNIT_PX.
        val textSize18 = ResUtils.getDimens(com.norronor.amap.R.dimen.dp_20).toFloat()
        val textSize14 = ResUtils.getDimens(R.dimen.dp_15).toFloat()
        // Runs after setupWithViewPager, which creates the tabs that getTabAt returns. Tab 0
        // starts bold and large because it is the one selected at first.
        for (i in listFrg.indices) {
            val layoutInflater = LayoutInflater.from(activity)
            val view = layoutInflater.inflate(R.layout.person_page_tab_layout_tab, null)
            view.findViewById<TextView>(R.id.tvTab).apply {
                paint.isFakeBoldText = i == 0
                setTextSize(TypedValue.COMPLEX_UNIT_PX, if (i == 0) textSize18 else textSize14)
                setText(listStrId[i])
            }
            viewBinding.tabLayout.getTabAt(i)?.customView = view
        }
        // Selecting and unselecting swap the same two styles, so only the current tab stays bold
        // and large.
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = true
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize18)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = false
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize14)
            }
        })
    }

    private fun setAppBarScrollListener() {
        // The lambda parameter shadows the field, hence the this. qualifier; every offset change
        // recomputes the title fade.
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            this.verticalOffset = verticalOffset
            fitTitle()
        })
    }

    val shareTitle: String
        get() = getString(R.string.user_person_page_share, nickName)
    val shareBitmap: Bitmap
        get() {
            // Decodes the share icon on every read, scales it to a fixed 400 by 300 with
            // filtering, and recycles the decoded original so only the scaled copy is returned.
            val resources = (activity as PersonPageActivity).resources
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.personal_homepage_share_icon)
            val sendBitmap = Bitmap.createScaledBitmap(bitmap, 400, 300, true)
            bitmap.recycle()
            return sendBitmap
        }

    fun setAttentionState(value: Int) {
        // Both attention buttons share the selected state. A drawable id of 0 removes the add icon
        // once the user is followed.
        val isFollowed = FollowStateEnum.isFollowedByState(value)
        viewBinding.tvAttentionTop.text = getString(if (isFollowed) R.string.home_attentioned else R.string.home_add_attention)
        viewBinding.tvAttention.isSelected = isFollowed
        viewBinding.tvAttentionTop.isSelected = isFollowed
        viewBinding.tvAttention.text = getString(if (isFollowed) R.string.user_person_followed else R.string.user_person_unfollow)
        viewBinding.tvAttention.setCompoundDrawablesWithIntrinsicBounds(if (isFollowed) 0 else R.drawable.icon_add_white, 0, 0, 0)
    }

    /**
     * userId is stored before setViewVisibleIsMine and initTabs because both branch on it.
     */
    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        userId = intent.getStringExtra("userId")
        setAppBarScrollListener()
        fitCustomTitle(viewBinding.toolbar)
        setViewVisibleIsMine()
        initTabs()
    }

    /**
     * Reapplies the fade from the stored offset, so returning to the screen restores the header
     * state without a new scroll event.
     */
    override fun onShow() {
        super.onShow()
        fitTitle()
        setLightMode(activity)
    }

    private fun setViewVisibleIsMine() {
        // The page counts as the viewer's own when no id was passed or the id equals the stored
        // user id. On their own page ivPublish, tvEditInfo and ivShare show, while tvAttentionTop,
        // llOtherButton and ivMore show only on other users' pages.
        val isMine = userId == null || userId == LocalStorage.getString("key_user_id")
        viewBinding.tvAttentionTop.run {
            visibility = if (isMine) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        viewBinding.ivPublish.run {
            visibility = if (isMine) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        viewBinding.tvEditInfo.run {
            visibility = if (isMine) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        viewBinding.llOtherButton.run {
            visibility = if (isMine) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        viewBinding.ivShare.run {
            visibility = if (isMine) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        viewBinding.ivMore.run {
            visibility = if (isMine) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    fun setPersonHomeInfo(data: PersonalHomePageInfo?) {
        // A null argument leaves every view unchanged.
        data?.let {
            viewBinding.ivAvatarTop.setDrawCircle()
            viewBinding.ivAvatar.setDrawCircle()
            val isMine = userId == null || userId == LocalStorage.getString("key_user_id")
            ImageUtils.display(activity, data.avatar, viewBinding.ivAvatarTop, R.drawable.user_default_avatar, R.drawable.user_default_avatar)
            ImageUtils.display(activity, data.avatar, viewBinding.ivAvatar, R.drawable.user_default_avatar, R.drawable.user_default_avatar)
            nickName = data.nickName
            viewBinding.tvNameTop.text = StringUtil.emptyOrDefault(nickName)
            viewBinding.tvNickName.text = StringUtil.emptyOrDefault(nickName)
            // Both badges come from global Constants values rather than from data, so they are shown
            // only on the user's own page.
            viewBinding.ivAuthState.visibility = if (isMine && Constants.curRealAuth) View.VISIBLE else View.GONE
            viewBinding.ivVipState.visibility = if (isMine && Constants.isVip) View.VISIBLE else View.GONE
            viewBinding.tvIntroduce.text = StringUtil.emptyOrDefault(data.introduce, getString(R.string.user_person_page_introduce_empty))
            viewBinding.ivSex.setImageResource(if (SexTypeEnum.Woman.state == data.sex) R.drawable.ic_general_woman else R.drawable.ic_general_man)
            // On the viewer's own page the province from Constants replaces the server's value.
            // The common_province text is stripped out, and common_unknow is passed to
            // emptyOrDefault as the default.
            val province = if (isMine) Constants.curProvince else data.province
            viewBinding.tvIpAddress.text = getString(R.string.user_person_page_ip, StringUtil.emptyOrDefault(province?.replace(getString(R.string.common_province), ""), getString(R.string.common_unknow)))
            viewBinding.tvFollowedCnt.text = data.followedCnt.toString()
            viewBinding.tvFollowingCnt.text = data.followingCnt.toString()
            viewBinding.tvPraiseCnt.text = data.praiseCnt.toString()
            viewBinding.tvCollectCnt.text = data.collectCnt.toString()
            setAttentionState(data.followingState)
            // A blacklisted profile hides the buttons, tabs and pager, resets the introduction and
            // shows tvEmpty. This method never makes those views visible again, even if a later
            // call has blackList false.
            if (data.blackList) {
                viewBinding.flRightButton.visibility = View.GONE
                viewBinding.tvIntroduce.text = getString(R.string.user_person_page_introduce_empty)
                viewBinding.llOtherButton.visibility = View.GONE
                viewBinding.tabLayout.visibility = View.GONE
                viewBinding.tvEmpty.visibility = View.VISIBLE
                viewBinding.vp.visibility = View.GONE
            }
        }
    }

    /**
     * Writes the total into the tvNum view of the matching tab's custom view. Action is written
     * only when more than one tab exists, which means only when the action tab was created in
     * initTabs.
     */
    fun setTabTopTotalCount(type: TabTypeItem, total: Int) {
        when (type) {
            is TabTypeItem.Travel -> viewBinding.tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tvNum)?.text = total.toString()
            is TabTypeItem.Action -> {
                if (viewBinding.tabLayout.tabCount > 1) viewBinding.tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tvNum)?.text = total.toString()
            }
        }
    }
}
