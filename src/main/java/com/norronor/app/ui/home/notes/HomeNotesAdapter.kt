/*
 * Shows TravelListResponse items as either a banner ad cell or a note card, choosing by each
 * item's isAdv flag. The MultiTypeSupport maps that flag to a type and a layout, getViewBindClass
 * maps the same type to a binding class, and onBindViewHolder casts the holder's binding on that
 * same type, so all three mappings must stay in step. Card sizing uses itemLayoutWidth, computed
 * once per adapter. A banner cell's BannerFacade is kept in the banner view's tag, so a rebind can
 * unregister the old facade from the activity lifecycle before registering the new one.
 */
package com.norronor.app.ui.home.notes

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.xiangshuai.am.R
import com.youth.banner.indicator.RectangleIndicator
import com.selneren.app.databinding.AdItemLayoutBinding
import com.selneren.app.databinding.NotesItemLayoutBinding
import com.norronor.app.api.responses.TravelListResponse
import com.norronor.app.base.banner.BannerAdapter
import com.norronor.app.base.banner.BannerFacade
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.ResUtils
import com.norronor.app.base.util.height
import com.norronor.app.model.enums.MaterialTypeEnum
import com.norronor.app.ui.tab.MainTabActivity
import com.norronor.app.ui.user.page.PersonPageActivity
import java.text.DecimalFormat
import library.common.framework.ui.adapter.recyclerview.MultiTypeAdapter
import library.common.framework.ui.adapter.recyclerview.MultiTypeSupport
import library.common.framework.ui.adapter.recyclerview.ViewHolder
import me.jessyan.autosize.utils.ScreenUtils

class HomeNotesAdapter(val context: Context) : MultiTypeAdapter<TravelListResponse>(context,
    object : MultiTypeSupport<TravelListResponse> {

        /**
         * Ad items get type 0 and every other item gets type 1, following ItemTypeEnum.
         */
        override fun getItemViewType(item: TravelListResponse, position: Int): Int {
            return if (item.isAdv) {
                ItemTypeEnum.ADItem.type
            } else {
                ItemTypeEnum.NotesItem.type
            }
        }

        /**
         * Any type other than the ad type falls back to the note layout.
         */
        override fun getLayoutId(viewType: Int): Int {
            return if (ItemTypeEnum.ADItem.type == viewType) {
                R.layout.ad_item_layout
            } else {
                R.layout.notes_item_layout
            }
        }

    }) {

    // Half of the screen width after taking away dp_30, with integer division. For example, a 1080
    // px screen and 90 px for dp_30 give (1080 - 90) / 2 = 495.
    val itemLayoutWidth = (ScreenUtils.getScreenSize(mContext)[0] - ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_30)) / 2

    // Keeps at most one decimal and drops a trailing zero, so 3.46 gives "3.5" and 2.0 gives "2".
    val decimalFormat = DecimalFormat("#.#")

    // Called with no arguments when any topic tag is tapped, so it cannot tell which topic was
    // tapped; while null, taps do nothing.
    var checkListener: (() -> Unit)? = null

    val layoutInflater = LayoutInflater.from(mContext)

    // Must return the binding class that onBindViewHolder casts to for the same type, or the cast
    // there throws.
    override fun getViewBindClass(viewType: Int): Class<out ViewBinding> {
        return if (ItemTypeEnum.ADItem.type == viewType) {
            AdItemLayoutBinding::class.java
        } else {
            NotesItemLayoutBinding::class.java
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        when (getItemViewType(position)) {
            ItemTypeEnum.ADItem.type -> {
                val viewBinding = holder.viewBinding as AdItemLayoutBinding
                viewBinding.roundBanner.run {
                    // A new indicator is set on every bind.
                    setIndicator(RectangleIndicator(mContext))
                }

                val bannerAdapter = BannerAdapter(mContext)
                val bannerFacade = BannerFacade(viewBinding.roundBanner, bannerAdapter)
                // A recycled view still holds the previous bind's facade in its tag; removing it
                // keeps old facades from getting lifecycle events.
                val oldFacade = viewBinding.roundBanner.tag as? BannerFacade
                viewBinding.roundBanner.tag = bannerFacade

                (mContext as? MainTabActivity)?.run {
                    // The facade observes the lifecycle only in these two activities; in any other
                    // context nothing registers it.
                    oldFacade?.let { lifecycle.removeObserver(it) }
                    lifecycle.addObserver(bannerFacade)
                }
                (mContext as? PersonPageActivity)?.run {
                    oldFacade?.let { lifecycle.removeObserver(it) }
                    lifecycle.addObserver(bannerFacade)
                }
                // The banner always gets an empty list here.
                bannerFacade.setBannerList(arrayListOf())
            }
            else -> {
                (holder.viewBinding as NotesItemLayoutBinding).run {
                    if (item.cover!!.matches("^http.*resize=w_[1-9][0-9]*,h_[1-9][0-9]*".toRegex())) {
                        // The cover URL carries its size; keep the shown ratio between 0.6 and 1.3
                        val imageWidth =
                            item.cover.split("resize=w_")[1].split(",h_")[0].toInt()
                        // Both sizes come from the text after the first "resize=w_", split at
                        // ",h_".
                        val imageHeight = item.cover.split("resize=w_")[1].split(",h_")[1].toInt()

                        // With width 495 and an 800x1200 image: 495 / 800 * 1200 = 742.5,
                        // truncated to 742.
                        val calculateHeight =
                            (itemLayoutWidth * 1.0 / imageWidth * imageHeight).toInt()

                        // Continuing, 742 / 495 ≈ 1.5 is above 1.3, so the height becomes 495 *
                        // 1.3 = 643. A 1200x600 image gives 247 / 495 ≈ 0.5, raised to 0.6, for a
                        // height of 297.
                        var scaleValues = calculateHeight * 1.0 / itemLayoutWidth
                        if (itemLayoutWidth > calculateHeight && scaleValues < 0.6) {
                            scaleValues = 0.6
                        } else if (calculateHeight > itemLayoutWidth && scaleValues > 1.3) {
                            scaleValues = 1.3
                        }
                        coverView.height(
                            (itemLayoutWidth * scaleValues).toInt()
                        )
                    } else {
                        // A cover without size hints gets a fixed dp_170 height.
                        coverView.height(
                            ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_170)
                        )
                    }
                    ImageUtils.display(this@HomeNotesAdapter.mContext, item.cover, coverView)
                    // The video badge shows only when materialType maps to Video.
                    videoView.visibility = if (MaterialTypeEnum.Companion.of(item.materialType) == MaterialTypeEnum.Video) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    addressView.text = item.publishLocation

                    // An empty or null location hides the whole address row.
                    addressLayout.visibility = if (TextUtils.isEmpty(item.publishLocation)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    // The distance is divided by 1000 and labelled km, so 1530 becomes "1.5km".
                    // The text is set even when the view is hidden below.
                    distanceView.text = decimalFormat.format(item.distance / 1000) + "km"

                    distanceView.visibility = if (item.distance > 0.0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // The divider follows the same rule as the distance, so it disappears together
                    // with it.
                    lineView.visibility = if (item.distance > 0.0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    titleView.text = item.title

                    userCoverView.setDrawCircle()
                    ImageUtils.display(this@HomeNotesAdapter.mContext, item.avatar, userCoverView, R.drawable.user_default_avatar, R.drawable.user_default_avatar)
                    userNameView.text = item.nickName

                    zanCountView.text = item.praiseCnt.toString()
                    // The praise flag picks the left-hand icon; the other sides get no drawable.
                    zanCountView.setCompoundDrawablesWithIntrinsicBounds(
                        if (item.praise) {
                            R.drawable.icon_list_zaned
                        } else {
                            R.drawable.icon_list_unzan
                        }, 0, 0, 0
                    )

                    // Recycled cards still hold tags from an earlier item, so they are cleared
                    // before new ones are added.
                    flowLayout.removeAllViews()
                    item.topics?.forEach {
                        // Inflating with a null parent returns the unattached root, which must be
                        // a TextView or the cast below throws.
                        layoutInflater.inflate(R.layout.home_notes_topic_item, null).run {
                            (this as TextView).run {
                                text = "#$it"
                                setOnClickListener {
                                    checkListener?.run { invoke() }
                                }
                            }
                            flowLayout.addView(this)
                        }
                    }
                }
            }
        }
    }

    // The type values here are what getItemViewType returns and what the other mappings compare
    // against.
    enum class ItemTypeEnum(val type: Int) {
        ADItem(0), NotesItem(1)
    }
}
