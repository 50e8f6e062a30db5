/*
 * Drives the detail screen of a short text post. An outer binding shows author info, follow state
 * and the bottom counters. A header view sits at the top of the comment list and holds either a
 * picture banner or a video player, plus labels, title, rich content and topics. The lazy
 * properties chain: reading the banner, labels or goods list creates headerBinding, which creates
 * the comment adapter, which creates viewBinding, so the content layout must already be attached
 * before any of them is read. setDetailInfo is the main entry and must run before the count
 * updaters, which parse the numbers it writes and use the collect and praise flags to decide
 * whether to add or subtract one.
 */
package com.norronor.app.ui.note.publish.essay.detail

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.xiangshuai.am.R
import com.youth.banner.config.IndicatorConfig
import com.selneren.app.databinding.HeaderShortTextDetailBinding
import com.selneren.app.databinding.ShortTextDetailActivityBinding
import com.norronor.app.api.responses.TravelDetailResponse
import com.norronor.app.base.api.responses.Banner
import com.norronor.app.base.banner.BannerAdapter
import com.norronor.app.base.banner.BannerFacade
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.model.bean.ShareWXMiniBean
import com.norronor.app.base.model.enums.BannerFromEnum
import com.norronor.app.base.service.WXService
import com.norronor.app.base.util.BitmapUtil
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.base.util.StringUtil
import com.norronor.app.model.enums.FollowStateEnum
import com.norronor.app.model.enums.MaterialTypeEnum
import com.norronor.app.ui.note.publish.essay.choose.goods.list.ChooseGoodsListAdapter
import com.norronor.app.ui.note.publish.essay.detail.adapter.ShortTextCommentAdapter
import com.norronor.app.ui.note.publish.essay.detail.adapter.ShortTextDetailLabelAdapter
import com.norronor.app.ui.user.page.PersonPageActivity
import com.norronor.app.util.ActivityHelper
import com.norronor.app.util.FileUtils
import com.norronor.app.util.topic.ContentTextUtil
import com.wanglu.photoviewerlibrary.PhotoViewer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.io.File

/**
 * Holds state shared across calls: the material type, the rotation helper created for video, the
 * play flag set once the video is prepared, and the cover URL kept for sharing.
 */
class ShortTextDetailDelegate : NoTitleBarDelegate() {

    val viewBinding: ShortTextDetailActivityBinding by lazy {
        // reuse the cached binding, otherwise bind the content view via reflection
        var binding = getViewBindingObj() as ShortTextDetailActivityBinding?
        if (binding == null) {
            // Precondition: the first child of content is the root inflated from
            // short_text_detail_activity, because the static bind is called through reflection
            // with a null receiver on exactly that view.
            binding = ShortTextDetailActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as ShortTextDetailActivityBinding
            viewBindingObj = binding
        }
        binding
    }
    var orientationUtils: OrientationUtils? = null

    override fun getContentLayoutId(): Int = R.layout.short_text_detail_activity

    var isPause = false
    var isPlay = false

    /**
     * Creating the adapter also attaches it to rvComment with a vertical layout manager, so the
     * list is wired the first time this property or headerBinding is read; header and empty view
     * are allowed to show together.
     */
    val shortTextCommendAdapter by lazy {
        val adapter = ShortTextCommentAdapter(activity)
        adapter.setHeaderAndEmpty(true)
        viewBinding.rvComment.layoutManager = LinearLayoutManager(activity)
        viewBinding.rvComment.adapter = adapter
        return@lazy adapter
    }

    /**
     * Inflated without a parent and then added as the comment adapter's header, so it scrolls with
     * the comments; reading it forces shortTextCommendAdapter to be created first.
     */
    val headerBinding: HeaderShortTextDetailBinding by lazy {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.header_short_text_detail, null, false)
        val binding = HeaderShortTextDetailBinding.bind(view)
        shortTextCommendAdapter.addHeaderView(binding.root)
        return@lazy binding
    }

    private val bannerFacade: BannerFacade by lazy {

        // The banner uses the image layout's own indicator, placed dp_8 above the bottom edge.
        headerBinding.imageLayout.roundBanner.setIndicator(headerBinding.imageLayout.indicator, false)
        headerBinding.imageLayout.roundBanner.indicatorConfig.margins =
            IndicatorConfig.Margins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dp_8))

        return@lazy BannerFacade(
            headerBinding.imageLayout.roundBanner,
            BannerAdapter(activity)
        ).apply {
            setAutoLooper(false)
            // Auto looping is off, and each page change writes a one-based index over realCount,
            // so the first of three pictures shows 1/3.
            setPageListener { position, _ ->
                headerBinding.imageLayout.tvBannerIndex.text =
                    "${position + 1}/${headerBinding.imageLayout.roundBanner.realCount}"
            }
        }
    }

    /**
     * One adapter instance backs both the image and the video label rows, so a label added once
     * shows in whichever layout is visible; both rows scroll horizontally with dp_6 spacing.
     */
    val shortDetailLabelAdapter by lazy {
        val shortTextDetailLabelAdapter = ShortTextDetailLabelAdapter(activity)
        headerBinding.imageLayout.rvLabel.layoutManager = LinearLayoutManager(activity).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        headerBinding.imageLayout.rvLabel.adapter = shortTextDetailLabelAdapter

        RecyclerViewDivider.with(activity)
            .size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_6))
            .apply { asSpace() }
            .build().addTo(headerBinding.imageLayout.rvLabel)

        headerBinding.videoLayout.rvLabel.layoutManager = LinearLayoutManager(activity).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        headerBinding.videoLayout.rvLabel.adapter = shortTextDetailLabelAdapter
        RecyclerViewDivider.with(activity)
            .size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_6))
            .apply { asSpace() }
            .build().addTo(headerBinding.videoLayout.rvLabel)
        return@lazy shortTextDetailLabelAdapter

    }

    /**
     * Goods rows are separated by thin dividers inset dp_87 from the start, with none under the
     * last item.
     */
    val goodsListAdapter by lazy {
        val noteGoodsListAdapter = ChooseGoodsListAdapter(activity)
        headerBinding.goodsList.layoutManager = LinearLayoutManager(activity)
        headerBinding.goodsList.adapter = noteGoodsListAdapter

        RecyclerViewDivider.with(activity)
            .size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5))
            .color(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_E9ECF0))
            .inset(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_87), 0)
            .hideLastDivider()
            .build()
            .addTo(headerBinding.goodsList)
        return@lazy noteGoodsListAdapter
    }

    /**
     * Defaults to Picture until setDetailInfo replaces it with the response's type.
     */
    var materialTypeEnum: MaterialTypeEnum? = MaterialTypeEnum.Picture

    override fun onShow() {
        super.onShow()
        fitCustomTitle(viewBinding.clTitle)
        setLightMode(activity)
    }

    /**
     * Keeps the banner from auto scrolling whenever the host resumes.
     */
    fun onResume() {
        bannerFacade.setAutoLooper(false)
    }

    /**
     * Returns the fullscreen player while one exists, otherwise the inline view, so state queries
     * follow whichever player is showing.
     */
    fun getCurPlay(): GSYVideoPlayer {
        return headerBinding.videoLayout.videoView.fullWindowPlayer ?: headerBinding.videoLayout.videoView
    }

    fun getCurPlayState(): Int {
        return getCurPlay().currentState
    }

    /**
     * Read from the inline player only, even while the fullscreen copy is showing.
     */
    val currentPositionWhenPlaying: Long
        get() = headerBinding.videoLayout.videoView.currentPositionWhenPlaying

    fun startPlayLogic() {
        headerBinding.videoLayout.videoView.startPlayLogic()
    }

    fun previewPhoto(url: String, imageView: ImageView) {
        PhotoViewer.setClickSingleImg(url, imageView)
        // The viewer calls back for each image: a value starting with http is loaded as a remote
        // URL, anything else is treated as a local path and loaded only if that file exists,
        // leaving the view empty otherwise.
        PhotoViewer.setShowImageViewInterface(object : PhotoViewer.ShowImageViewInterface {
            override fun show(iv: ImageView, url: String) {
                if (url.startsWith("http")) {
                    ImageUtils.display(iv.context, url, iv)
                } else {
                    if (FileUtils.fileExists(url)) {
                        ImageUtils.displayLocal(iv.context, File(url), iv)
                    }
                }
            }
        })
        PhotoViewer.start(activity as AppCompatActivity?)
    }

    //设置轮播
    fun setBannerList(bannerList: List<Banner>) {
        bannerFacade.setBannerList(bannerList)
    }

    /**
     * Remembered so updateCollectCount knows the direction of the change.
     */
    private var isCollected = false
    fun setCollectState(collected: Boolean) {
        isCollected = collected
        val top =
            if (collected) R.drawable.action_detail_collected else R.drawable.action_detail_uncollect
        viewBinding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, top, 0, 0)

    }

    /**
     * Remembered so updatePraiseCount knows the direction of the change.
     */
    private var isPraised = false
    fun setPraiseState(praised: Boolean) {
        isPraised = praised
        val top =
            if (praised) R.drawable.action_detail_zaned else R.drawable.action_detail_unzan
        viewBinding.tvZan.setCompoundDrawablesWithIntrinsicBounds(0, top, 0, 0)
    }

    var isAuthorSelf = false
    private var cover: String? = null
    /**
     * Returns at once on a null response. The author check compares customerId with the stored
     * user id; on one's own post the follow button is hidden, otherwise its selected state and
     * text follow response.followed.
     */
    fun setDetailInfo(response: TravelDetailResponse?) {
        response ?: return

        cover = response.cover
        isAuthorSelf =
            response.customerId == LocalStorage.getString("key_user_id")
        viewBinding.ivCover.setDrawCircle()
        ImageUtils.display(
            activity,
            response.avatar,
            viewBinding.ivCover,
            R.drawable.user_default_avatar,
            R.drawable.user_default_avatar
        )
        viewBinding.tvName.text = response.nickName
        viewBinding.tvDesc.text =
            StringUtil.emptyOrDefault(response.introduce, getString(R.string.user_person_page_introduce_empty))
        if (isAuthorSelf) {
            viewBinding.tvAttention.visibility = View.GONE
        } else {
            viewBinding.tvAttention.isSelected = response.followed
            viewBinding.tvAttention.text =
                getString(if (response.followed) R.string.user_person_followed else R.string.user_person_unfollow)
            viewBinding.tvAttention.visibility = View.VISIBLE
        }

        // Video posts hide the image layout and play only the first video; with no videos the
        // player is left unconfigured. Any other type shows the banner.
        materialTypeEnum = MaterialTypeEnum.Companion.of(response.materialType)
        if (materialTypeEnum == MaterialTypeEnum.Video) {
            headerBinding.imageLayout.root.visibility = View.GONE
            headerBinding.videoLayout.root.visibility = View.VISIBLE
            response.videos?.let {
                if (it.isNotEmpty()) {
                    setVideoConfig(response.cover, it.elementAt(0), response.title)
                }
            }
        } else {
            (activity as ShortTextDetailActivity).lifecycle.addObserver(bannerFacade)
            headerBinding.imageLayout.root.visibility = View.VISIBLE
            headerBinding.videoLayout.root.visibility = View.GONE
            response.pictures?.map {
                Banner(url = it, fromId = BannerFromEnum.ShortTextDetail.getState())
            }?.let {
                setBannerList(it)
            }
        }

        // The publish location becomes a label only when it is non-empty.
        if (!TextUtils.isEmpty(response.publishLocation)) {
            shortDetailLabelAdapter.appendData(response.publishLocation)
        }

        headerBinding.title.text = response.title
        // The callback receives the clicked text. Each mentioned user whose nickname appears in it
        // opens that user's page, and the login check runs only for such matches, so it may prompt
        // a login instead of navigating.
        headerBinding.contentText.text = ContentTextUtil.getWeiBoContent(
            response.content, activity, headerBinding.contentText
        ) {
            response.atDetails?.forEach { user ->
                val nickName = user.nickName
                if (nickName != null && it.contains(nickName) && ActivityHelper.startActivityByLoggedIn(
                        activity
                    )
                ) {
                    PersonPageActivity.start(activity, user.id)
                }
            }
        }

        // The header avatar shows the signed-in user's stored avatar, not the author's.
        headerBinding.cover.setDrawCircle()
        ImageUtils.display(
            activity,
            LocalStorage.getString("key_avatar"),
            headerBinding.cover,
            R.drawable.user_default_avatar,
            R.drawable.user_default_avatar
        )


        setTopicViews(response.topics)

        headerBinding.time.text = response.publishTimeFormat
        headerBinding.city.text = response.publishPlace

        // The counters are written as plain integers because updateCollectCount and
        // updatePraiseCount parse them back.
        headerBinding.commentCount.text =
            getString(R.string.notes_comment_counts, response.commentCnt)
        viewBinding.tvComment.text = response.commentCnt.toString()
        viewBinding.tvCollect.text = response.collectCnt.toString()
        viewBinding.tvZan.text = response.praiseCnt.toString()

        // Runs after the counts so the flags read by the updaters match this response.
        setCollectState(response.collected)
        setPraiseState(response.praise)
    }

    /**
     * Each topic becomes a TextView prefixed with #, so travel shows as #travel, appended to
     * labelFlow; a null list adds nothing and existing children are not removed.
     */
    fun setTopicViews(topics: List<String>?) {

        if (null != topics) {
            for (i in topics.indices) {
                val textView =
                    LayoutInflater.from(activity)
                        .inflate(R.layout.short_text_detail_topic_item, null) as TextView
                textView.text = "#" + topics[i]
                textView.setOnClickListener {
                }

                headerBinding.labelFlow.addView(textView)
            }
        }
    }

    /**
     * Moves the shown count by one in the direction of isCollected, which must already hold the
     * new state: with text 12, a newly collected post shows 13 and an uncollected one 11. The text
     * must parse as an integer or toInt throws.
     */
    fun updateCollectCount() {
        var zNum = viewBinding.tvCollect.text.toString().toInt()
        if (isCollected) zNum += 1 else zNum -= 1
        viewBinding.tvCollect.text = zNum.toString()
    }

    /**
     * Same as updateCollectCount, driven by isPraised and the text of tvZan.
     */
    fun updatePraiseCount() {
        var zNum = viewBinding.tvZan.text.toString().toInt()
        if (isPraised) zNum += 1 else zNum -= 1
        viewBinding.tvZan.text = zNum.toString()
    }


    /**
     * Both the selected state and the text come from FollowStateEnum for the given state code.
     */
    fun setFollowState(followState: Int) {
        viewBinding.tvAttention.isSelected = FollowStateEnum.Companion.isFollowedByState(followState)
        viewBinding.tvAttention.text = FollowStateEnum.Companion.getFollowTxtByState(followState)
    }


    /**
     * Sets up the inline player and starts it. The global video manager gets this activity's
     * context first, the cover becomes the thumbnail, title and back button are hidden, and
     * rotation stays disabled until playback is prepared.
     */
    private fun setVideoConfig(imgPath: String?, videoPath: String, title: String?) {

        val videoPlayer = headerBinding.videoLayout.videoView

        GSYVideoManager.instance().initContext(activity)


        //增加封面
        val imageView = ImageView(activity)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        //load封面图片
        ImageUtils.display(activity, imgPath, imageView)
        videoPlayer.titleTextView.visibility = View.GONE //隐藏title

        videoPlayer.backButton.visibility = View.GONE //隐藏返回键

        //设置旋转
        orientationUtils = OrientationUtils(activity, videoPlayer)
        orientationUtils?.isEnable = false


        // Playback loops, streams without caching and picks the fullscreen orientation from the
        // video size; locking the player turns rotation off until it is unlocked.
        GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setLooping(true)
            .setSeekRatio(1f)
            .setUrl(videoPath)
            .setCacheWithPlay(false)
            .setVideoTitle(title)
            .setVideoAllCallBack(object : GSYSampleCallBack() {

                override fun onAutoComplete(url: String?, vararg objects: Any) {
                    super.onAutoComplete(url, *objects)
                }

                override fun onPrepared(url: String?, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    orientationUtils?.isEnable = videoPlayer.isRotateWithSystem
                    // Also marks isPlay so callers know playback has begun.
                    isPlay = true
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)

                    // Leaving fullscreen returns the rotation helper to portrait.
                    orientationUtils?.backToProtVideo()

                }
            }).setLockClickListener { _, lock ->
                orientationUtils?.isEnable = !lock
            }.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->

            }.build(videoPlayer)


        // Opening fullscreen creates a separate player window, which getCurPlay then returns in
        // place of the inline view.
        videoPlayer.fullscreenButton.setOnClickListener {

            //直接横屏
            orientationUtils?.resolveByClick()

            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            videoPlayer.startWindowFullscreen(activity, true, true)

        }

        // Starts playback as soon as setDetailInfo configures a video post.
        videoPlayer.startPlayLogic()
    }

    /**
     * Shares the saved cover as a mini program card: Glide loads it as a bitmap scaled to fit
     * inside the target, and only once it is ready is it drawn onto a white background and sent
     * with the given id and the header title.
     */
    fun shareWxMini(id: String) {
        val source = RequestOptions().transform(CenterInside())
        val requestBuilder = Glide.with(activity as FragmentActivity).asBitmap().load(cover).apply(source)

        requestBuilder.into(object : SimpleTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val bitmapNew = BitmapUtil.drawableBitmapOnWhiteBg(activity, resource)
                WXService.share(
                    activity,
                    ShareWXMiniBean(
                        type = 3,
                        bitmap = bitmapNew,
                        id = id,
                        title = headerBinding.title.text.toString()
                    )
                )
                bitmapNew.recycle()
            }

        })
    }
}
