/*
 * Runs the short-text publish screen: it binds the layout, holds a title, content text with
 * @-mention spans, a photo or video list, topics and one location, and shows or hides each row
 * from its adapter's item count. Each adapter is created lazily on first access, and that access
 * also wires its horizontal list with a spacing divider. A draft loaded by setDetailInfo goes
 * through the same addPhoto, appendTopic and appendPoint methods that live picks use. Mentions are
 * held in two places, ids and names in atUsersList and names in spans inside the content, and
 * getAtUserIds joins the two. A keyboard listener grows a spacer by the keyboard height minus the
 * spacer's distance to the screen bottom, which measureViewDistance refreshes whenever a
 * hot-suggestion row changes visibility.
 */
package com.norronor.app.ui.note.publish.essay

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.sunhapper.x.spedit.insertSpannableString
import com.xiangshuai.am.R
import com.selneren.app.databinding.ShortTextActivityBinding
import com.norronor.app.api.responses.HomeModuleInfo
import com.norronor.app.api.responses.TravelAtUser
import com.norronor.app.api.responses.TravelDetailResponse
import com.norronor.app.api.responses.TravelTopicResponse
import com.norronor.app.base.api.responses.IdNameBean
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.common.Constants
import com.norronor.app.glide.GlideEngine
import com.norronor.app.model.enums.NotesToolsEnum
import com.norronor.app.ui.note.publish.essay.adapter.PublishHotPointAdapter
import com.norronor.app.ui.note.publish.essay.adapter.PublishHotTopicAdapter
import com.norronor.app.ui.note.publish.essay.adapter.PublishHotUserAdapter
import com.norronor.app.ui.note.publish.essay.adapter.PublishPhotoAdapter
import com.norronor.app.ui.note.publish.essay.adapter.PublishPointAdapter
import com.norronor.app.ui.note.publish.essay.adapter.PublishToolAdapter
import com.norronor.app.ui.note.publish.essay.adapter.PublishTopicAdapter
import com.norronor.app.util.SoftKeyBoardListener
import com.norronor.app.util.topic.ContentTextUtil
import com.norronor.app.util.topic.sunhapper.DataSpan
import com.norronor.app.util.topic.sunhapper.MentionUser
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.setting.Setting
import java.util.Arrays
import me.jessyan.autosize.utils.ScreenUtils
import library.common.util.APKUtils

/**
 * The getters read live view contents, so they return what is on screen now and not a cached copy.
 */
class ShortTextDelegate : NoTitleBarDelegate() {
    /**
     * The type strings are compared against the draft's materialType in setDetailInfo. Empty means
     * no media is chosen, and clearPhotoType returns to it once the photo list is empty.
     */
    sealed class PhotoType(val type: String) {
        object Photo : PhotoType("picture")
        object Video : PhotoType("video")
        object Empty : PhotoType("empty")
    }

    /**
     * Calls the generated static bind(View) by reflection on the first child of content, so the
     * first read must come after the content layout exists. The result is stored in
     * viewBindingObj, so later reads share one binding.
     */
    val viewBinding: ShortTextActivityBinding by lazy {
        // reuse the cached binding, otherwise bind the content root through the generated bind(View)
        var binding = viewBindingObj as ShortTextActivityBinding?
        if (binding == null) {
            binding = ShortTextActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as ShortTextActivityBinding
            viewBindingObj = binding
        }
        binding
    }
    /**
     * Pixels from the spacer's top to the bottom of the raw screen, written asynchronously by
     * measureViewDistance. Until the first measurement it is 0, and the spacer then grows by the
     * whole keyboard height.
     */
    private var spaceYToBottom = 0

    /**
     * Set by addPhoto, and reset to Empty only by clearPhotoType when the photo list has no items.
     */
    var curPhotoType: PhotoType = PhotoType.Empty
    /**
     * Only appended to, by insertAtUser and setContentAndInsertAtInfo. It may hold duplicates and
     * users whose mention was later deleted, and getAtUserIds filters both out.
     */
    val atUsersList = arrayListOf<IdNameBean>()
    /**
     * Set only when a loaded draft has videos, from the draft's cover.
     */
    var draftVideoThumbUrl: String? = null

    /**
     * Every NotesToolsEnum value except the scenic, hotel and goods tools, in declaration order,
     * built once on first read.
     */
    val toolsArrays: ArrayList<HomeModuleInfo> by lazy {
        val list = arrayListOf<HomeModuleInfo>()
        NotesToolsEnum.values().forEach {
            if (it != NotesToolsEnum.NotesPublishToolScenic
                && it != NotesToolsEnum.NotesPublishToolHotel
                && it != NotesToolsEnum.NotesPublishToolGoods
            ) {
                list.add(HomeModuleInfo(it.code, it.desc, it.icon))
            }
        }
        list
    }

    /**
     * Returns null when no map location is cached. Otherwise it builds a point with an empty id
     * and the cached address as both title and snippet, and copies province, city and city code
     * from the location. The latitude and longitude are read with !!, so they are expected to be
     * set whenever curMapLocation is.
     */
    private val currentPoint: PoiItem?
        get() {
            val curMapLocation = Constants.curMapLocation ?: return null
            val latitude = Constants.curLocationLatitude!!
            val longitude = Constants.curLocationLongitude!!
            val longLatLonPoint = LatLonPoint(latitude, longitude)
            val curLocationAddress = Constants.curLocationAddress
            return PoiItem(
                "",
                longLatLonPoint,
                curLocationAddress,
                Constants.curLocationAddress
            ).also {
                it.provinceName = curMapLocation.province
                it.cityName = curMapLocation.city
                it.cityCode = curMapLocation.cityCode
            }
        }

    override fun getContentLayoutId(): Int {
        return R.layout.short_text_activity
    }

    /**
     * Registers the keyboard listener before anything else. An "id" extra marks the screen as
     * editing an existing draft.
     */
    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setSoftBoardHeight()
        val id = intent.getStringExtra("id")
        setDraftVisible(id)
    }

    /**
     * Null or empty id shows the drafts entry. Any id hides it.
     */
    private fun setDraftVisible(draftId: String?) {
        viewBinding.tvDrafts.visibility = if (draftId.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Reapplies the title fit and light status mode every time the screen is shown.
     */
    override fun onShow() {
        super.onShow()
        fitCustomTitle(viewBinding.titleView)
        setLightMode(activity)
    }

    /**
     * Whenever the adapter's check callback fires, the media type drops to Empty if no items
     * remain, and the row's visibility is recomputed.
     */
    val publishPhotoAdapter by lazy {
        val adapter = PublishPhotoAdapter(activity)
        viewBinding.rvPhoto.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        viewBinding.rvPhoto.adapter = adapter
        val dividerBuilder = RecyclerViewDivider.with(activity)
        dividerBuilder.size(resources.getDimensionPixelSize(R.dimen.dp_8))
        dividerBuilder.asSpace()
        dividerBuilder.build().addTo(viewBinding.rvPhoto)
        adapter.setCheckListener {
            clearPhotoType()
            setPhotoViewVisible()
        }
        adapter
    }

    /**
     * Same wiring as the photo list. Its callback only recomputes the row's visibility.
     */
    val publishPointAdapter by lazy {
        val adapter = PublishPointAdapter(activity)
        viewBinding.rvPoint.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        viewBinding.rvPoint.adapter = adapter
        val dividerBuilder = RecyclerViewDivider.with(activity)
        dividerBuilder.size(resources.getDimensionPixelSize(R.dimen.dp_8))
        dividerBuilder.asSpace()
        dividerBuilder.build().addTo(viewBinding.rvPoint)
        adapter.setCheckListener {
            setPointViewVisible()
        }
        adapter
    }

    /**
     * Same wiring as the point list. Its callback only recomputes the topic row's visibility.
     */
    val publishTopicAdapter by lazy {
        val adapter = PublishTopicAdapter(activity)
        viewBinding.rvTopic.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        viewBinding.rvTopic.adapter = adapter
        val dividerBuilder = RecyclerViewDivider.with(activity)
        dividerBuilder.size(resources.getDimensionPixelSize(R.dimen.dp_8))
        dividerBuilder.asSpace()
        dividerBuilder.build().addTo(viewBinding.rvTopic)
        adapter.setCheckListener {
            setTopicViewVisible()
        }
        adapter
    }

    /**
     * Uses 15dp spacing instead of 8dp and registers no callback. Its data is not set anywhere in
     * this class.
     */
    val publishToolAdapter by lazy {
        val adapter = PublishToolAdapter(activity)
        viewBinding.rvTool.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        viewBinding.rvTool.adapter = adapter
        val dividerBuilder = RecyclerViewDivider.with(activity)
        dividerBuilder.size(resources.getDimensionPixelSize(R.dimen.dp_15))
        dividerBuilder.asSpace()
        dividerBuilder.build().addTo(viewBinding.rvTool)
        adapter
    }

    /**
     * The three hot-suggestion adapters are wired alike. Their visibility setters also remeasure
     * the spacer.
     */
    val publishHotTopicAdapter by lazy {
        val adapter = PublishHotTopicAdapter(activity)
        viewBinding.rvHotTopics.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        viewBinding.rvHotTopics.adapter = adapter
        val dividerBuilder = RecyclerViewDivider.with(activity)
        dividerBuilder.size(resources.getDimensionPixelSize(R.dimen.dp_8))
        dividerBuilder.asSpace()
        dividerBuilder.build().addTo(viewBinding.rvHotTopics)
        adapter
    }

    val publishHotUserAdapter by lazy {
        val adapter = PublishHotUserAdapter(activity)
        viewBinding.rvHotUsers.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        viewBinding.rvHotUsers.adapter = adapter
        val dividerBuilder = RecyclerViewDivider.with(activity)
        dividerBuilder.size(resources.getDimensionPixelSize(R.dimen.dp_8))
        dividerBuilder.asSpace()
        dividerBuilder.build().addTo(viewBinding.rvHotUsers)
        adapter
    }

    val publishHotPointAdapter by lazy {
        val adapter = PublishHotPointAdapter(activity)
        viewBinding.rvHotPoints.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        viewBinding.rvHotPoints.adapter = adapter
        val dividerBuilder = RecyclerViewDivider.with(activity)
        dividerBuilder.size(resources.getDimensionPixelSize(R.dimen.dp_8))
        dividerBuilder.asSpace()
        dividerBuilder.build().addTo(viewBinding.rvHotPoints)
        adapter
    }

    fun getTitle(): String {
        return viewBinding.etTitle.text.toString()
    }

    /**
     * Shows the characters left out of 30. A 12-character title shows "18", and a title over 30
     * characters gives a negative number.
     */
    fun setTitleCount(title: String) {
        viewBinding.tvTitleCnt.text = (30 - title.length).toString()
    }

    fun getTitleCount(): Int {
        return viewBinding.etTitle.text.toString().length
    }

    fun getContentText(): String {
        return viewBinding.etContent.text.toString()
    }

    /**
     * Drops the '@' only when it is the last character. "hi @" becomes "hi ", while "a@b" is left
     * unchanged. setText replaces the whole content.
     */
    private fun removeLastAt() {
        val text = viewBinding.etContent.text.toString()
        val index = text.lastIndexOf("@")
        if (index == -1) {
            return
        }
        if (index == text.length - 1) {
            viewBinding.etContent.setText(text.substring(0, index))
        }
    }

    /**
     * The name may be null. It is wrapped as a MentionUser span and inserted through replace.
     */
    private fun insertMention(mentionedUser: String?) {
        replace(MentionUser(mentionedUser).spannableString)
    }

    /**
     * Asserts that the editable is non-null before inserting into it.
     */
    private fun replace(sequence: CharSequence) {
        val text = viewBinding.etContent.text
        text!!.insertSpannableString(sequence)
    }

    /**
     * For example, 120 characters shows "120/3000".
     */
    fun setContentCount(content: String) {
        viewBinding.tvContentCnt.text = "${content.length}/3000"
    }

    /**
     * Remembers the users first, then removes the '@' the user typed, then inserts one span per
     * user. The keyboard is requested 200 ms later through a post on the field.
     */
    fun insertAtUser(users: List<IdNameBean>) {
        atUsersList.addAll(users)
        removeLastAt()
        users.forEach {
            insertMention(it.name)
        }
        viewBinding.etContent.requestFocus()
        viewBinding.etContent.postDelayed({
            APKUtils.showSoftInput(activity, viewBinding.etContent)
        }, 200)
    }

    /**
     * A null draft does nothing. Title and content are set first, then media for the matching
     * materialType only, then each topic, then the location if its name is non-empty. Any other
     * materialType adds no media.
     */
    fun setDetailInfo(data: TravelDetailResponse?) {
        data ?: return
        viewBinding.etTitle.setText(data.title)
        setContentAndInsertAtInfo(data.content, data.atDetails)
        when (data.materialType) {
            PhotoType.Photo.type -> {
                if (!data.pictures.isNullOrEmpty()) {
                    // Each picture URL becomes one Photo entry, and addPhoto then marks the type
                    // as Photo.
                    val photos = data.pictures.map {
                        Photo("", null, it, 0L, 0, 0, 0, 0L, 0L, "")
                    }
                    addPhoto(photos as ArrayList<Photo>, PhotoType.Photo)
                }
            }
            PhotoType.Video.type -> {
                if (!data.videos.isNullOrEmpty()) {
                    draftVideoThumbUrl = data.cover
                    val video = data.videos.map {
                        Photo("", null, it, 0L, 0, 0, 0, 0L, 10L, "")
                    }
                    addPhoto(video as ArrayList<Photo>, PhotoType.Video)
                }
            }
        }
        // Each topic name is wrapped with 0 and "travels" and appended one by one, so each append
        // scrolls and refreshes the row.
        data.topics?.forEach {
            appendTopic(TravelTopicResponse(it, 0, "travels"))
        }
        if (!TextUtils.isEmpty(data.publishLocation)) {
            appendPoint(
                PoiItem(
                    null,
                    LatLonPoint(data.publishLatitude, data.publishLongitude),
                    data.publishLocation,
                    null
                )
            )
        }
    }

    /**
     * Without mentions, the content is set verbatim. With mentions, it goes through
     * ContentTextUtil.getContentAndAtsInfo, and each user's id and nickname is remembered so
     * getAtUserIds can match the resulting spans by name.
     */
    private fun setContentAndInsertAtInfo(content: String?, atUser: List<TravelAtUser>?) {
        if (atUser.isNullOrEmpty()) {
            viewBinding.etContent.setText(content)
        } else {
            viewBinding.etContent.setText(
                ContentTextUtil.getContentAndAtsInfo(content)
            )
            atUsersList.addAll(atUser.map { IdNameBean(it.id, it.nickName) })
        }
    }

    /**
     * Leaves the type unchanged while any item remains.
     */
    fun clearPhotoType() {
        if (publishPhotoAdapter.realItemCount == 0) {
            curPhotoType = PhotoType.Empty
        }
    }

    fun addPhoto(photos: ArrayList<Photo>, type: PhotoType) {
        if (type == PhotoType.Photo) {
            val remotePhotos = arrayListOf<Photo>()
            publishPhotoAdapter.dataSource?.forEach {
                if ((it as Photo).path.startsWith("http")) {
                    remotePhotos.add(it)
                }
            }
            if (remotePhotos.isNotEmpty()) {
                photos.addAll(0, remotePhotos)
            }
        }
        publishPhotoAdapter.dataSource = photos
        publishPhotoAdapter.notifyDataSetChanged()
        curPhotoType = type
        setPhotoViewVisible()
    }

    /**
     * Null when the adapter has no data source. Otherwise it holds each topic's dataContent in
     * list order.
     */
    fun getTopics(): List<String>? {
        return publishTopicAdapter.dataSource?.map { it.dataContent }
    }

    /**
     * The first entry or null. appendPoint keeps at most one entry.
     */
    fun getPoint(): PoiItem? {
        if (!publishPointAdapter.dataSource.isNullOrEmpty()) {
            return publishPointAdapter.dataSource[0]
        }
        return null
    }

    /**
     * Topics are appended without a duplicate check, and the row scrolls to the newest one.
     */
    fun appendTopic(topic: TravelTopicResponse) {
        publishTopicAdapter.appendData(topic)
        publishTopicAdapter.notifyDataSetChanged()
        viewBinding.rvTopic.scrollToPosition(publishTopicAdapter.realItemCount - 1)
        setTopicViewVisible()
    }

    /**
     * Clearing first keeps the list to a single point, so the scroll always targets position 0.
     */
    fun appendPoint(point: PoiItem) {
        publishPointAdapter.clear()
        publishPointAdapter.appendData(point)
        publishPointAdapter.notifyDataSetChanged()
        viewBinding.rvPoint.scrollToPosition(publishPointAdapter.realItemCount - 1)
        setPointViewVisible()
    }

    /**
     * Replaces the hot-point suggestions with only the current location. When no location is
     * cached, nothing changes.
     */
    fun showCurrentPoint() {
        val point = currentPoint
        point?.let {
            publishHotPointAdapter.dataSource = arrayListOf(point)
            publishHotPointAdapter.notifyDataSetChanged()
            setHotPointsViewVisible()
        }
    }

    /**
     * Reading realItemCount creates the lazy adapter and wires its list if that has not happened
     * yet.
     */
    fun setPhotoViewVisible() {
        viewBinding.rvPhoto.visibility =
            if (publishPhotoAdapter.realItemCount == 0) View.GONE else View.VISIBLE
    }

    fun setTopicViewVisible() {
        viewBinding.rvTopic.visibility =
            if (publishTopicAdapter.realItemCount == 0) View.GONE else View.VISIBLE
    }

    fun setPointViewVisible() {
        viewBinding.rvPoint.visibility =
            if (publishPointAdapter.realItemCount == 0) View.GONE else View.VISIBLE
    }

    fun setHotTopicsViewVisible() {
        viewBinding.rvHotTopics.visibility =
            if (publishHotTopicAdapter.realItemCount == 0) View.GONE else View.VISIBLE
        measureViewDistance()
    }

    fun setHotUsersViewVisible() {
        viewBinding.rvHotUsers.visibility =
            if (publishHotUserAdapter.realItemCount == 0) View.GONE else View.VISIBLE
        measureViewDistance()
    }

    fun setHotPointsViewVisible() {
        viewBinding.rvHotPoints.visibility =
            if (publishHotPointAdapter.realItemCount == 0) View.GONE else View.VISIBLE
        measureViewDistance()
    }

    /**
     * Posting defers the read until the view's queue runs, after the pending visibility change.
     * Index 1 of the raw screen size is the height, so a 2340 screen with the spacer top at 1800
     * gives 540.
     */
    private fun measureViewDistance() {
        viewBinding.space.post {
            val location = IntArray(2)
            viewBinding.space.getLocationOnScreen(location)
            spaceYToBottom = ScreenUtils.getRawScreenSize(activity)[1] - location[1]
        }
    }

    /**
     * Video picking limits selection to one item of type "video", up to 60 seconds; photo picking
     * allows up to 9. photoArr, when given, is passed to the album before it starts with request
     * id mId.
     */
    fun startCamera(type: PhotoType, photoArr: ArrayList<Photo>?, mId: Int) {
        val album = EasyPhotos.createAlbum(activity, true, true, GlideEngine.getInstance())
        // These are class-level Setting assignments, not calls on this album. They apply to every
        // album started afterwards until they are reassigned.
        Setting.fileProviderAuthority = String.format("%s.android7.fileprovider", "com.xiangshuai.am")
        Setting.cameraLocation = 0
        Setting.showPuzzleMenu = false
        Setting.showCleanMenu = false
        // Empty sets no count and no filter.
        when (type) {
            PhotoType.Video -> {
                Setting.filterTypes = Arrays.asList("video")
                album.setCount(1)
                Setting.videoMaxSecond = 60
            }
            PhotoType.Photo -> {
                album.setCount(9)
            }
            else -> {
            }
        }
        // Preselects the given photos in the album. Null leaves the album's own initial selection.
        if (photoArr != null) {
            album.setSelectedPhotos(photoArr)
        }
        album.start(mId)
    }

    /**
     * On show, a 900 px keyboard with spacerYToBottom 540 makes the spacer 360 px. A keyboard no
     * taller than that distance leaves it alone. On hide, the spacer goes back to 0.
     */
    private fun setSoftBoardHeight() {
        SoftKeyBoardListener.setListener(
            activity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    if (height > spaceYToBottom) {
                        val params = viewBinding.space.layoutParams
                        params.height = height - spaceYToBottom
                        viewBinding.space.layoutParams = params
                        scrollToBottom()
                    }
                }

                override fun keyBoardHide(height: Int) {
                    val params = viewBinding.space.layoutParams
                    params.height = 0
                    viewBinding.space.layoutParams = params
                    scrollToBottom()
                }
            })
    }

    /**
     * Scrolls only while the content field has focus, 100 ms after the post so the new spacer
     * height is queued first.
     */
    private fun scrollToBottom() {
        if (viewBinding.etContent.hasFocus()) {
            viewBinding.scrollView.postDelayed({
                viewBinding.scrollView.fullScroll(View.FOCUS_DOWN)
            }, 100)
        }
    }

    /**
     * Collects the id of every remembered user whose name is the name of a mention span still
     * present in the content, once each.
     */
    fun getAtUserIds(): List<String> {
        val list = arrayListOf<String>()
        // Matching is by name, so duplicate entries for one user add its id once. Two remembered
        // users who share a name both get their ids added when that name has a span.
        viewBinding.etContent.text?.run {
            getSpans(0, viewBinding.etContent.length(), DataSpan::class.java)?.forEach { span ->
                atUsersList.forEach {
                    if (span is MentionUser && span.name == it.name && it.id !in list) {
                        list.add(it.id)
                    }
                }
            }
        }
        return list
    }
}
