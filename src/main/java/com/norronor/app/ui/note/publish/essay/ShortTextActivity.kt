/*
 * Screen for writing a short travel note with photos or one video, then saving it as a draft or
 * publishing it. Media moves through staged steps. publish checks the input, and
 * startUploadMediaFileByType splits already-uploaded http paths from local files. Local photos are
 * compressed and then uploaded one at a time, while a video is uploaded only after its thumbnail.
 * save then sends one request built from photoUrls and videoUrls. Those two lists are shared
 * state: the upload callbacks fill them, and they are cleared when an upload or the request fails.
 * Results arrive through LiveData observers registered in onCreate before the queries are sent.
 */
package com.norronor.app.ui.note.publish.essay

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.fragment.app.DialogFragment

import com.amap.api.services.core.PoiItem
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.xiangshuai.am.R
import com.norronor.app.api.requests.ShortTextRequest
import com.norronor.app.api.responses.AttentionResponse
import com.norronor.app.api.responses.TravelTopicResponse
import com.norronor.app.base.api.responses.IdNameBean
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.common.Constants
import com.norronor.app.model.PersonCenterModel
import com.norronor.app.model.TravelModel
import com.norronor.app.model.enums.NotesToolsEnum
import com.norronor.app.model.enums.TravelTypeEnum
import com.norronor.app.ui.note.draft.DraftActivity
import com.norronor.app.ui.note.publish.essay.ShortTextDelegate.PhotoType
import com.norronor.app.ui.note.publish.essay.choose.friend.ChooseFriendActivity
import com.norronor.app.ui.note.publish.essay.choose.goods.ChooseGoodsActivity
import com.norronor.app.ui.note.publish.essay.choose.hotel.ChooseHotelActivity
import com.norronor.app.ui.note.publish.essay.choose.point.ChoosePointActivity
import com.norronor.app.ui.note.publish.essay.choose.scenic.ChooseScenicActivity
import com.norronor.app.ui.note.publish.essay.choose.topic.ChooseTopicActivity
import com.norronor.app.ui.user.setting.account.ocr.IDCardOcrActivity
import com.norronor.app.util.FileUtils
import com.norronor.app.util.ImageHelper
import com.norronor.app.util.OSSHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList

import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ShortTextActivity : BaseActivity<ShortTextDelegate>() {
    /**
     * Set by publish and read both in save and in the publish observer, where it picks the success
     * message.
     */
    private var isPublish = false //默认为保存草稿
    /**
     * Cursor end position, recorded by the second content watcher when the text changes.
     */
    private var selPos = 0

    /**
     * Request codes 1 to 5 for the picker screens, matched against requestCode in
     * onActivityResult.
     */
    private val CHOOSE_TOPIC_REQUEST_CODE = 1
    private val CHOOSE_USER_REQUEST_CODE = CHOOSE_TOPIC_REQUEST_CODE + 1
    private val CHOOSE_IMAGE_REQUEST_CODE = CHOOSE_USER_REQUEST_CODE + 1
    private val CHOOSE_VIDEO_REQUEST_CODE = CHOOSE_IMAGE_REQUEST_CODE + 1
    private val CHOOSE_POINT_REQUEST_CODE = CHOOSE_VIDEO_REQUEST_CODE + 1

    private var recentStr: String = ""
    /**
     * Compressed local photos in the order compression reports them; uploadPhotos uses
     * photoUrls.size as the index into this list.
     */
    private val photoFiles = ArrayList<File>()

    /**
     * Uploaded image URLs; index 0 becomes the cover in save. Not private because
     * SaveVideoThumbUploadListener appends the video thumbnail URL here.
     */
    val photoUrls = ArrayList<String>()
    private val videoUrls = ArrayList<String>()
    /**
     * Image paths from a loaded draft that start with http and so are already uploaded; they are
     * put ahead of the new URLs just before saving.
     */
    private val draftPhotoUrls = ArrayList<String>()

    /**
     * Id of the note being edited; null for a new note, which skips the detail query and is passed
     * as is to travelPublish.
     */
    private val id by lazy { intent.getStringExtra("id") }
    private var realAuthDialog: ConfirmDialog? = null

    private val travelModel by lazy {
        ViewModelProviders.of(this, TravelModel::class.java)
    }

    private val personCenterModel by lazy {
        ViewModelProviders.of(this, PersonCenterModel::class.java)
    }

    /**
     * Compresses every local path and collects each result in photoFiles. The upload starts only
     * when photoFiles.size reaches the adapter's fileCount, so the sequential uploadPhotos runs
     * once, after all compressions are in.
     */
    private fun compressImages(list: List<String>) {
        (Luban.with(this@ShortTextActivity).also {
            it.mPaths.addAll(list)
            it.mLeastCompressSize = 1000
            it.mTargetDir = FileUtils.getDiskCacheDir(this, "album").path
            it.mCompressListener = object : OnCompressListener {
                override fun onStart() {
                    viewDelegate.showProgress(getString(R.string.common_upload_ing))
                }

                override fun onError(error: Throwable?) {
                    viewDelegate.hideProgress()
                    viewDelegate.showToast(error?.message)
                }

                override fun onSuccess(file: File?) {
                    if (FileUtils.fileExists(file?.path)) photoFiles.add(file!!)
                    // Example: with three local photos and a fileCount of 3, the third successful
                    // compression brings the size to 3 and starts uploadPhotos.
                    if (photoFiles.size == viewDelegate.publishPhotoAdapter.fileCount) uploadPhotos()
                }
            }
        }).launch()
    }

    /**
     * Extracts the thumbnail on the io scheduler. Then, on the main thread, it writes the
     * thumbnail to video_thumb.jpg and uploads it. The listener continues the chain by calling
     * uploadVideo again once photoUrls holds the thumbnail URL.
     */
    private fun saveVideoThumb(path: String) {
        Observable.just(path)
                .subscribeOn(Schedulers.io()).map(Function<String, Bitmap> {
                    ImageHelper.getVideoThumbnail(it)
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<Bitmap>() {
                    override fun onComplete() {}

                    override fun onNext(bitmap: Bitmap) {
                        val videoThumbPath = ImageHelper.saveBitmap(this@ShortTextActivity, bitmap, "video_thumb.jpg")
                        OSSHelper.uploadAsync(videoThumbPath, SaveVideoThumbUploadListener(this@ShortTextActivity, videoThumbPath, bitmap, path))
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
    }

    /**
     * Draft URLs go in front of the freshly uploaded ones. With two draft URLs and one new upload,
     * photoUrls becomes draft1, draft2, new1, and draft1 becomes the cover.
     */
    private fun addDraftUrlAndSave() {
        if (draftPhotoUrls.isNotEmpty()) {
            photoUrls.addAll(0, draftPhotoUrls)
        }
        save()
    }

    private fun initView() {
        viewDelegate.run {
            publishToolAdapter.setDataSource(toolsArrays)
            showCurrentPoint()
        }
    }

    /**
     * Fills the form from a loaded note and hides the progress that query showed.
     */
    private fun observeDetailLiveData() {
        observe(travelModel.travelDetailLiveData) { result ->
            viewDelegate.hideProgress()
            if (result.isSuccess) {
                viewDelegate.setDetailInfo(result.data)
            } else {
                viewDelegate.showToast(result.msg)
            }
        }
    }

    /**
     * The hot topic strip is made visible whether or not the query returned items; only a
     * successful, non-empty result replaces the adapter data.
     */
    private fun observeHotTopicsLiveData() {
        observe(travelModel.searchTopicListLiveData) { result ->
            if (result.isSuccess && !result.data.isNullOrEmpty()) {
                viewDelegate.publishHotTopicAdapter.setDataSource(result.data)
                viewDelegate.publishHotTopicAdapter.notifyDataSetChanged()
            }
            viewDelegate.setHotTopicsViewVisible()
        }
    }

    /**
     * Same pattern as hot topics: the followed-users strip is shown in every case, and its data is
     * replaced only when records are non-empty.
     */
    private fun observeHotUsersLiveData() {
        observe(personCenterModel.followingListLiveData) { result ->
            if (result.isSuccess && !result.data?.records.isNullOrEmpty()) {
                viewDelegate.publishHotUserAdapter.setDataSource(result.data?.records)
                viewDelegate.publishHotUserAdapter.notifyDataSetChanged()
            }
            viewDelegate.setHotUsersViewVisible()
        }
    }

    /**
     * On failure both URL lists are cleared so that a retry rebuilds them from scratch.
     * uploadPhotos uses photoUrls.size as its index, and uploadVideo checks whether photoUrls is
     * empty, so leftover entries would skip uploads on the next attempt.
     */
    private fun observePublishLiveData() {
        observe(travelModel.shortTextPublishLiveData) { r->
            viewDelegate.hideProgress()
            if (r.isSuccess) {
                viewDelegate.showToast(if (isPublish) getString(R.string.common_publish_success) else getString(R.string.common_save_success))
                finish()
            } else {
                photoUrls.clear()
                videoUrls.clear()
                viewDelegate.showToast(r.msg)
            }
        }
    }

    /**
     * Checks input only when publishing. The title count must be at least 6, the content must not
     * be empty, and there must be at least one media item; for example, a title count of 5 shows
     * the limit toast and stops. A draft with no media is saved straight away, since there is
     * nothing to upload.
     */
    private fun publish(publish: Boolean) {
        isPublish = publish
        if (publish) {
            if (viewDelegate.getTitleCount() < 6) {
                viewDelegate.showToast(getString(R.string.common_publish_title_limit_six))
                return
            } else if (TextUtils.isEmpty(viewDelegate.getContentText())) {
                viewDelegate.showToast(getString(R.string.common_publish_content_tip))
                return
            } else if (viewDelegate.publishPhotoAdapter.dataSource == null
                    || viewDelegate.publishPhotoAdapter.dataSource!!.size == 0) {
                viewDelegate.showToast(getString(R.string.common_choose_photo_limit_one))
                return
            }
        } else if (viewDelegate.publishPhotoAdapter.itemCount <= 0) {
            viewDelegate.showProgress(getString(R.string.common_upload_ing))
            save()
            return
        }
        startUploadMediaFileByType()
    }

    /**
     * Runs only when editing an existing note; the progress shown here is hidden by the detail
     * observer.
     */
    private fun query() {
        if (id != null) {
            viewDelegate.showProgress(null)
            travelModel.travelDetail(id!!)
        }
    }

    private fun queryHotFriends() {
        // Loads at most five followed users for the quick-mention strip.
        personCenterModel.myFollowing(limit = 5)
    }

    private fun queryHotTopic() {
        travelModel.searchTopicList()
    }

    /**
     * Builds the request from the form and the shared URL lists. The cover is photoUrls[0], or an
     * empty string when there are none. The place, longitude and latitude are null when no point
     * is chosen. The localized province word is removed from Constants.curProvince.
     */
    private fun save() {
        val response = ShortTextRequest(
                TravelTypeEnum.Short.state, //游记类型
                viewDelegate.curPhotoType.type, //发布类型
                viewDelegate.getTitle(), //标题
                viewDelegate.getContentText(),  //内容
                if (photoUrls.isNotEmpty()) photoUrls[0] else "",  //内容图片
                true,
                isPublish,  //发布还是草稿
                viewDelegate.getPoint()?.title,  //发布地点
                viewDelegate.getPoint()?.latLonPoint?.longitude,  //经度
                viewDelegate.getPoint()?.latLonPoint?.latitude,  //纬度
                Constants.curProvince?.replace(getString(R.string.common_province), ""),  //省份
                viewDelegate.getTopics(),
                viewDelegate.getAtUserIds(),
                null,
                photoUrls,
                videoUrls
        )//视频发布传入此值
        // id is null for a new note, so the same call covers creating and updating.
        travelModel.travelPublish(id, response)
    }

    /**
     * Keeps the title and content counters in step with every edit; a second watcher on the
     * content tracks the cursor position.
     */
    private fun setEditListeners() {
        viewDelegate.viewBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewDelegate.setTitleCount(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        viewDelegate.viewBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewDelegate.setContentCount(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        viewDelegate.viewBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //文本有变化且非空时记录光标位置，否则更新 recentStr
                if (s.toString() != recentStr && !s.isNullOrEmpty()) {
                    selPos = viewDelegate.viewBinding.etContent.selectionEnd
                } else {
                    recentStr = s.toString()
                }
            }

        })
    }

    /**
     * Tapping a hot topic, user or point inserts it into the note. A user is wrapped in a
     * one-element IdNameBean list, so it goes through the same insertAtUser as the friend picker
     * result.
     */
    private fun setListListeners() {
        viewDelegate.viewBinding.rvHotTopics.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                viewDelegate.appendTopic(viewDelegate.publishHotTopicAdapter.getItem(position))
            }
        })

        viewDelegate.viewBinding.rvHotUsers.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                val item = viewDelegate.publishHotUserAdapter.getItem(position)
                viewDelegate.insertAtUser(arrayListOf(IdNameBean(item.customerId, item.nickName)))
            }
        })

        viewDelegate.viewBinding.rvHotPoints.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                viewDelegate.appendPoint(viewDelegate.publishHotPointAdapter.getItem(position))
            }
        })
    }

    private fun setListeners() {
        // Close goes through onBackPressed, so the save-draft prompt applies there too.
        viewDelegate.setOnClickListener(View.OnClickListener { onBackPressed() }, R.id.ivClose)
        viewDelegate.setOnClickListener(View.OnClickListener {
            DraftActivity.start(this)
        }, R.id.tvDrafts)
        viewDelegate.setOnClickListener(View.OnClickListener { publish(true) }, R.id.tvPublish)
    }

    /**
     * Maps each tool item to its action by code. Photos and videos exclude each other: the image
     * tool is refused once the note holds a video, and the video tool once it holds photos. The
     * camera gets a copy of the current items.
     */
    private fun setToolsListeners() {
        viewDelegate.viewBinding.rvTool.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                viewDelegate.publishToolAdapter.getItem(position).also {
                    val notesTool = NotesToolsEnum.of(it.code)
                    when (notesTool) {
                        NotesToolsEnum.NotesPublishToolTopic -> {
                            ChooseTopicActivity.start(this@ShortTextActivity, CHOOSE_TOPIC_REQUEST_CODE)
                        }

                        NotesToolsEnum.NotesPublishToolAt -> {
                            ChooseFriendActivity.start(this@ShortTextActivity, CHOOSE_USER_REQUEST_CODE)
                        }

                        NotesToolsEnum.NotesPublishToolImg -> {
                            if (viewDelegate.curPhotoType == PhotoType.Video) {
                                viewDelegate.showToast(getString(R.string.notes_choose_image_error_tips))
                                // also is inline, so this return leaves onItemClick itself.
                                return
                            }
                            viewDelegate.startCamera(PhotoType.Photo, viewDelegate.publishPhotoAdapter.dataSource?.let { java.util.ArrayList(it) }, CHOOSE_IMAGE_REQUEST_CODE)
                        }

                        NotesToolsEnum.NotesPublishToolVideo -> {
                            if (viewDelegate.curPhotoType == PhotoType.Photo) {
                                viewDelegate.showToast(getString(R.string.notes_choose_video_error_tips))
                                return
                            }
                            viewDelegate.startCamera(PhotoType.Video, viewDelegate.publishPhotoAdapter.dataSource?.let { java.util.ArrayList(it) }, CHOOSE_VIDEO_REQUEST_CODE)
                        }

                        NotesToolsEnum.NotesPublishToolAddress -> {
                            ChoosePointActivity.start(this@ShortTextActivity, CHOOSE_POINT_REQUEST_CODE)
                        }

                        NotesToolsEnum.NotesPublishToolHotel -> {
                            ChooseHotelActivity.start(this@ShortTextActivity)
                        }

                        NotesToolsEnum.NotesPublishToolScenic -> {
                            ChooseScenicActivity.start(this@ShortTextActivity)
                        }

                        NotesToolsEnum.NotesPublishToolGoods -> {
                            ChooseGoodsActivity.start(this@ShortTextActivity)
                        }

                        else -> {}
                    }
                }
            }
        })
    }

    /**
     * 提示退出是否保存草稿
     */
    private fun showExitTipsDialog() {
        // Cancel discards the note and closes the screen. Confirm saves a draft through
        // publish(false), which skips the input checks.
        ConfirmDialog.show(this)
                .setCanceledOnTouchOutside(true)
                .setTitle(getString(R.string.notes_save_draft_title))
                .setMessage(getString(R.string.notes_save_draft_message))
                .setCancelText(getString(R.string.notes_save_draft_cancel))
                .setConfirmText(getString(R.string.notes_save_draft_confirm))
                .setFakeBoldCancel(true)
                .setFakeBoldConfirm(true)
                .setConfirmBackground(com.norronor.amap.R.drawable.common_confirm_bg)
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                        finish()
                    }

                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                        publish(false)
                    }

                })
    }

    //实名认证弹窗
    private fun showRealAuthDialog() {
        // The dialog is kept in realAuthDialog. Declining closes the screen; confirming opens ID
        // card verification and leaves this screen open.
        realAuthDialog = ConfirmDialog.show(this)
                .setMessage(getString(R.string.notes_publish_real_auth_tips))
                .setCancelText(getString(R.string.common_cancel))
                .setConfirmText(getString(R.string.common_confirm))
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                        finish()
                    }

                    override fun onConfirm(dialog: DialogFragment) {//实名认证
                        IDCardOcrActivity.start(this@ShortTextActivity,false)
                        dialog.dismissAllowingStateLoss()
                    }

                })
    }

    /**
     * Photo mode sends existing local files through compression and upload. When there are no
     * local files, it saves the draft URLs directly.
     */
    private fun startUploadMediaFileByType() {
        if (viewDelegate.curPhotoType == PhotoType.Photo) {//图片
            val draftImages = viewDelegate.publishPhotoAdapter.dataSource!!.filter {
                it.path.startsWith("http")
            }
            // Cleared on every call so that a repeated publish does not add the same draft URLs
            // twice.
            draftPhotoUrls.clear()
            if (draftImages.isNotEmpty()) {
                draftPhotoUrls.addAll(draftImages.map {
                    it.path
                })
            }
            val paths = viewDelegate.publishPhotoAdapter.dataSource!!.filter {
                FileUtils.fileExists(it.path)
            }.map {
                it.path
            }
            if (paths.isNotEmpty()) {
                // Reset before compressing, because compressImages compares its size with the
                // adapter's fileCount to decide when to upload.
                photoFiles.clear()
                compressImages(paths)
            } else {
                addDraftUrlAndSave()
            }
        } else {//视频
            // Video mode uses only the first item. An http path reuses the draft thumbnail URL and
            // the video URL without uploading; otherwise uploadVideo starts the
            // thumbnail-then-video chain.
            val photo = viewDelegate.publishPhotoAdapter.getItem(0)
            if (photo.path.startsWith("http")) {
                viewDelegate.draftVideoThumbUrl?.let {
                    photoUrls.add(it)
                }
                videoUrls.add(photo.path)
                save()
            } else {
                uploadVideo(photo.path)
            }
        }
    }

    /**
     * Uploads photoFiles one at a time, with photoUrls.size as the index of the next file; each
     * success adds a URL and calls this again. For three files, sizes 0, 1 and 2 upload files 0, 1
     * and 2. At size 3 the counts match and the request is sent.
     */
    private fun uploadPhotos() {
        if (photoFiles.size == photoUrls.size) {
            addDraftUrlAndSave()
        } else {
            val curPath = photoFiles[photoUrls.size].path
            val curPhoto = viewDelegate.publishPhotoAdapter.dataSource!!.filter {
                FileUtils.fileExists(it.path)
            }[photoUrls.size]
            OSSHelper.uploadAsync(curPath, object : OSSHelper.UploadListener {
                override fun onSuccess(urls: Map<String, String>) {
                    runOnUiThread {
                        // The same photoUrls.size indexes the local adapter item whose width and
                        // height are added to the URL as a resize suffix. This means the local
                        // items' order must match photoFiles order.
                        photoUrls.add(urls[curPath] + "?resize=w_" + curPhoto.width + ",h_" + curPhoto.height)
                        uploadPhotos()
                    }
                }

                override fun onFailure() {
                    runOnUiThread {
                        // A failure drops all URLs gathered so far, so the next attempt starts
                        // again from the first file.
                        photoUrls.clear()
                        viewDelegate.hideProgress()
                        viewDelegate.showToast(getString(R.string.common_upload_error))
                    }
                }

                override fun onProgress(progress: Double) {}
            })
        }
    }

    /**
     * Called twice for a local video. The first call, with photoUrls empty, shows progress and
     * uploads the thumbnail. SaveVideoThumbUploadListener then adds the thumbnail URL and calls
     * back here. The second call uploads the video itself and saves once its URL is known. A null
     * path does nothing.
     */
    fun uploadVideo(path: String?) {
        path?.let {
            if (photoUrls.size == 0) {
                viewDelegate.showProgress(getString(R.string.common_upload_ing))
                saveVideoThumb(it)
            } else {
                OSSHelper.uploadAsync(path, object : OSSHelper.UploadListener {
                    override fun onSuccess(urls: Map<String, String>) {
                        runOnUiThread {
                            // save runs only when the result map holds a URL for this video path.
                            urls[it]?.let {
                                videoUrls.add(it)
                                save()
                            }
                        }
                    }

                    override fun onFailure() {
                        runOnUiThread {
                            photoUrls.clear()
                            videoUrls.clear()
                            viewDelegate.hideProgress()
                        }
                    }

                    override fun onProgress(progress: Double) {
                        runOnUiThread {
                            // progress is treated as a fraction: 0.42 becomes 42 in the progress
                            // text.
                            viewDelegate.showProgress(getString(R.string.common_upload_progress_ing, (progress * 100).toInt().toString()))
                        }
                    }
                })
            }

        }
    }

    override fun getDelegateClass() = ShortTextDelegate::class.java

    /**
     * Only RESULT_OK results are handled, and a missing extra is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                CHOOSE_TOPIC_REQUEST_CODE -> {//选择话题
                    data?.getParcelableExtra<TravelTopicResponse>("topic")?.also {
                        viewDelegate.appendTopic(it)
                    }
                }

                CHOOSE_USER_REQUEST_CODE -> {//@对象
                    data?.getParcelableArrayListExtra<AttentionResponse>("users")?.let {bs->
                        bs.map {
                            IdNameBean(it.customerId,it.nickName)
                        }.also {
                            viewDelegate.insertAtUser(it)
                        }
                    }
                }

                CHOOSE_IMAGE_REQUEST_CODE -> {//图片
                    // The picker's list is read under the key keyOfEasyPhotosResult; a missing
                    // list returns early without changing the photos.
                    val list = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult") ?: return
                    viewDelegate.addPhoto(list, PhotoType.Photo)
                }

                CHOOSE_VIDEO_REQUEST_CODE -> {//视频
                    val list = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult") ?: return
                    viewDelegate.addPhoto(list, PhotoType.Video)
                }

                CHOOSE_POINT_REQUEST_CODE -> {
                    data?.getParcelableExtra<PoiItem>("point")?.let {
                        viewDelegate.appendPoint(it)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Leaves at once when either the title or the content is empty; the save-draft prompt
        // appears only when both are filled.
        if (TextUtils.isEmpty(viewDelegate.getTitle()) || TextUtils.isEmpty(viewDelegate.getContentText())) {
            super.onBackPressed()
        } else {
            showExitTipsDialog()
        }
    }

    /**
     * Listeners and observers are set up before the detail, hot topic and followed-users queries
     * start.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        setListeners()
        setEditListeners()
        setToolsListeners()
        setListListeners()
        observeHotTopicsLiveData()
        observeHotUsersLiveData()
        observePublishLiveData()
        observeDetailLiveData()
        // Users who are not verified get the verification dialog on top of the form.
        if (!Constants.curRealAuth) {
            showRealAuthDialog()
        }

        query()
        queryHotTopic()
        queryHotFriends()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String? = null) {
            context.startActivity(
                    Intent(context, ShortTextActivity::class.java)
                            .putExtra("id", id)
            )
        }
    }
}
