/*
 * Binds a list of TravelListResponse items as two kinds of rows: banner ad rows and note cards.
 * Each item's isAdv flag picks the view type, and that type then picks both the layout and the
 * binding class. A note card sizes its cover from the w_/h_ values in the cover URL and shows its
 * audit state through four views. It also rebuilds its topic chips, which call checkListener when
 * tapped. The delete and reject-reason views are registered as child clicks, which the hosting
 * fragment handles by view id.
 */
package com.norronor.app.ui.user.notes.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.xiangshuai.am.R
import com.youth.banner.indicator.RectangleIndicator
import com.selneren.app.databinding.AdItemLayoutBinding
import com.selneren.app.databinding.MyNotesItemLayoutBinding
import com.norronor.app.api.responses.TravelListResponse
import com.norronor.app.base.banner.BannerAdapter
import com.norronor.app.base.banner.BannerFacade
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.ResUtils
import com.norronor.app.base.util.height
import com.norronor.app.model.enums.MaterialTypeEnum
import com.norronor.app.model.enums.NoteStateEnum
import com.norronor.app.ui.user.notes.MyNotesActivity

import java.text.DecimalFormat

import library.common.framework.ui.adapter.recyclerview.MultiTypeAdapter
import library.common.framework.ui.adapter.recyclerview.MultiTypeSupport
import library.common.framework.ui.adapter.recyclerview.ViewHolder

import me.jessyan.autosize.utils.ScreenUtils

class MyNotesAdapter(val context: Context) :
    MultiTypeAdapter<TravelListResponse>(
        context, object : MultiTypeSupport<TravelListResponse> {
            override fun getLayoutId(viewType: Int): Int {
                return if (ItemTypeEnum.ADItem.type == viewType) R.layout.ad_item_layout
                else R.layout.my_notes_item_layout
            }

            override fun getItemViewType(t: TravelListResponse, position: Int): Int {
                return if (t.isAdv) ItemTypeEnum.ADItem.type
                else ItemTypeEnum.NotesItem.type
            }
        }
    ) {
    // Called when any topic chip is tapped, with no argument saying which one; while it is null,
    // chip taps do nothing.
    var checkListener: (() -> Unit)? = null
    // Width of one card: the screen width minus the dp_30 dimension, halved, to match the
    // two-column grid that MyNotesDelegate sets up. It is computed once, when the adapter is
    // built.
    private val itemLayoutWidth =
        (ScreenUtils.getScreenSize(mContext)[0] - ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_30)) / 2
    private val decimalFormat = DecimalFormat("#.#")
    private val layoutInflater = LayoutInflater.from(mContext)

    // Must agree with getLayoutId for every view type, because onBindViewHolder casts
    // holder.viewBinding to the class returned here.
    override fun getViewBindClass(viewType: Int): Class<out ViewBinding>? {
        return if (ItemTypeEnum.ADItem.type == viewType) AdItemLayoutBinding::class.java
        else MyNotesItemLayoutBinding::class.java
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Ad rows only build and attach a banner; none of the item's fields are read for them.
        if (getItemViewType(position) == ItemTypeEnum.ADItem.type) {
            val binding = holder.viewBinding as AdItemLayoutBinding
            binding.roundBanner.setIndicator(RectangleIndicator(mContext))
            // A new facade replaces the one from the previous bind of this row as lifecycle
            // observer. The cast requires the adapter's context to be a MyNotesActivity.
            val mBannerFacade =
                BannerFacade(binding.roundBanner, BannerAdapter(mContext))
            (binding.roundBanner.tag as? BannerFacade)?.let { (mContext as MyNotesActivity).lifecycle.removeObserver(it) }
            binding.roundBanner.tag = mBannerFacade
            (mContext as MyNotesActivity).lifecycle.addObserver(mBannerFacade)
            // The banner is given a new, empty list on every bind.
            mBannerFacade.setBannerList(ArrayList()) //更新数据
        } else {
            val binding = holder.viewBinding as MyNotesItemLayoutBinding
            binding.coverView.height(
                //计算封面展示宽高
                if ("^http.*resize=w_[1-9][0-9]*,h_[1-9][0-9]*".toRegex().matches(item.cover!!)) {
                    val wh = item.cover.split("resize=w_")[1]
                        .split(",h_")
                    val width = wh[0].toInt()
                    val height = wh[1].toInt()
                    val newHeight =
                        (1.0 * itemLayoutWidth / width * height).toInt()
                    // The height-to-width ratio is clamped to between 0.6 and 1.3. In the example
                    // above, 200 < 500 gives max(0.6, 0.4) = 0.6, so the height is 300. With
                    // w_400,h_1000, the raw height is 1250, which gives min(1.3, 2.5) = 1.3, so
                    // the height is 650.
                    val times =
                        if (itemLayoutWidth > newHeight) Math.max(
                            0.6,
                            newHeight * 1.0 / itemLayoutWidth
                        ) //阈值0.6
                        else Math.min(1.3, newHeight * 1.0 / itemLayoutWidth) //阈值1.3
                    (times * itemLayoutWidth).toInt()
                } else ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_170)
            )

            ImageUtils.display(
                mContext,
                item.cover,
                binding.coverView,
                com.norronor.amap.R.drawable.photo_default,
                com.norronor.amap.R.drawable.photo_default
            ) //展示封面图片
            binding.videoView.isVisible =
                MaterialTypeEnum.of(item.materialType) == MaterialTypeEnum.Video //是否视频
            binding.titleView.text = item.title //标题
            binding.timeView.text = item.publishTimeFormat //时间
            val stateEnum =
                NoteStateEnum.of(item.auditState) //审核状态
            // Each listed state sets all four views because rows are recycled. Any other state
            // leaves them as the previous bind of this row left them.
            when (stateEnum) { //根据审核状态，展示不同提示
                NoteStateEnum.PendingApproval -> {
                    binding.deleteView.isVisible = true
                    binding.pendingApprovalView.isVisible = true
                    binding.rejectView.isGone = true
                    binding.rejectReasonView.isGone = true
                }
                NoteStateEnum.Approved -> {
                    binding.deleteView.isVisible = true
                    binding.pendingApprovalView.isGone = true
                    binding.rejectView.isGone = true
                    binding.rejectReasonView.isGone = true
                }
                NoteStateEnum.Failed -> {
                    binding.deleteView.isGone = true
                    binding.pendingApprovalView.isGone = true
                    binding.rejectView.isVisible = true
                    binding.rejectReasonView.isVisible = true
                }
                else -> {
                }
            }

            // Chips are added on every bind, so this clearing step stops a recycled row from
            // piling up topics from earlier items.
            binding.flowLayout.removeAllViews()
            item.topics?.forEach { //话题
                val topic =
                    layoutInflater.inflate(R.layout.home_notes_topic_item, null) as TextView
                topic.text = "#$it"
                topic.setOnClickListener { _ ->
                    checkListener?.invoke()
                }
                binding.flowLayout.addView(topic)
            }

            // These ids are the ones MyNotesFragment.onItemChildClick switches on: the first opens
            // the delete confirmation, the second opens the reject-reason dialog.
            holder.addOnClickListener(com.norronor.amap.R.id.ivDelete) //点击删除事件
            holder.addOnClickListener(R.id.tvRejectReason) //点击编辑事件
        }
    }

    // The type values returned by getItemViewType and compared in getLayoutId, getViewBindClass
    // and onBindViewHolder.
    enum class ItemTypeEnum(val type: Int) {
        ADItem(0),
        NotesItem(1)
    }
}
