/*
 * Shows one travel note with its paged comment list, sends user actions to TravelModel and
 * PersonCenterModel, and draws each result through the delegate from observed live data. onCreate
 * registers every click listener and observer first, and only then requests the detail and the
 * first comment page, so the first responses already have observers. Comment requests and
 * responses are decoupled: tapping a comment row stores its parent and child positions in fields,
 * and the comment observer reads them when the new comment arrives, then clears them. Global
 * report and blacklist events close the screen when they match this note or its author. The
 * lifecycle overrides pause, resume and release the video player.
 */
package com.norronor.app.ui.note.publish.essay.detail

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.xiangshuai.am.R
import com.norronor.app.api.requests.TravelCommentRequest
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.common.Constants
import com.norronor.app.model.PersonCenterModel
import com.norronor.app.model.TravelModel
import com.norronor.app.model.enums.MaterialTypeEnum
import com.norronor.app.model.enums.NoteShareEnum
import com.norronor.app.model.enums.ReportFromEnum
import com.norronor.app.model.observable.ApplyBlackLiveData
import com.norronor.app.model.observable.ReportLiveData
import com.norronor.app.ui.note.publish.essay.detail.dialog.comment.SendCommentDialog
import com.norronor.app.ui.note.publish.essay.detail.dialog.share.ShortTextShareDialog
import com.norronor.app.ui.note.publish.essay.detail.report.NoteReportActivity
import com.norronor.app.ui.user.page.PersonPageActivity
import com.norronor.app.ui.user.setting.account.ocr.IDCardOcrActivity
import com.norronor.app.util.ActivityHelper

import com.shuyu.gsyvideoplayer.GSYVideoManager

import library.common.framework.logic.ViewModelProviders

/**
 * Screen state lives in the fields below; all network work goes through the two lazily created
 * models, and the delegate owns every view and the video player.
 */
class ShortTextDetailActivity : BaseActivity<ShortTextDetailDelegate>() {

    private val personCenterModel by lazy {
        ViewModelProviders.of(
            this,
            PersonCenterModel::class.java
        )
    }
    private val travelModel by lazy { ViewModelProviders.of(this, TravelModel::class.java) }

    /**
     * Read once from the launch intent under the key used by start(). A missing extra becomes an
     * empty string, so later requests are sent with "" instead of failing here.
     */
    private val id by lazy {
        intent.getStringExtra("id") ?: ""
    }

    /**
     * Set only by a successful detail response; until then it is null, so follow does nothing and
     * blacklisting sends "".
     */
    private var authCustomerId: String? = null
    private var authCustomerName: String? = null
    /**
     * Pagination cursor for comments. Null means the next response answers the first page, which
     * replaces the list instead of appending to it.
     */
    private var lastId: String? = null
    /**
     * Kept so onActivityResult can pass results on to the open comment dialog.
     */
    private var sendCommentDialog: SendCommentDialog? = null
    /**
     * Position of the tapped top-level comment, or -1 when the new comment is itself top-level;
     * read by the comment observer to place the reply.
     */
    private var parentCommentPosition: Int = -1
    /**
     * Position of the tapped reply inside its parent, or -1 when replying to the parent directly.
     */
    private var childCommentPosition: Int = -1

    /**
     * Asks before blacklisting the note's author; the message uses "TA" when the author name is
     * not yet known.
     */
    private fun confirmApplyBlackDialog() {
        ConfirmDialog.show(this)
            .setMessage(getString(R.string.user_person_page_black_auth_desc, authCustomerName ?: "TA"))
            .setCancelText(getString(R.string.common_cancel))
            .setConfirmText(getString(R.string.common_confirm))
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                    // The progress shown here is hidden by the uploadApplyBlackLiveData observer,
                    // on success or failure.
                    viewDelegate.showProgress(null)
                    travelModel.uploadApplyBlack(authCustomerId ?: "")
                }
            })
    }

    private fun delete() {
        // Progress is hidden by the delete observer, which also closes the screen on success.
        viewDelegate.showProgress(null)
        travelModel.travelDelete(id)
    }

    private fun followSwitch(customerId: String?) {
        // A null id, such as before the detail has loaded, sends no request and gives no feedback.
        customerId?.let { personCenterModel.followSwitch(it) }
    }

    private fun observeCommentLiveData() {
        observe(travelModel.travelCommentListLiveData) {
            // Runs for every response, so the load-more spinner stops even when the request
            // failed.
            viewDelegate.viewBinding.smartRefreshLayout.finishLoadMore()
            if (it.isSuccess) {
                if (!it.data?.records.isNullOrEmpty()) {
                    // A null cursor means this is the first page, so it replaces whatever the
                    // adapter held.
                    if (lastId == null) {
                        viewDelegate.shortTextCommendAdapter.setNewData(it.data?.records)
                    } else {
                        viewDelegate.shortTextCommendAdapter.addData(it.data?.records)
                    }
                    // The pagination cursor is the id of the last record in the latest non-empty
                    // page. An empty page leaves the cursor unchanged, so the next load repeats
                    // the same request.
                    lastId = it.data!!.records.last().id
                }
                // fewer than a full page means there is nothing more to load
                if ((it.data?.records?.size ?: 0) < 20) {
                    viewDelegate.viewBinding.smartRefreshLayout.setNoMoreData(true)
                }
            } else {
                // After a failure load-more is switched off for good on this screen; only
                // setNoMoreData is used on success, so a failure is the one case that disables
                // further paging.
                viewDelegate.viewBinding.smartRefreshLayout.setEnableLoadMore(false)
            }
            // Checked after both branches, so it applies whether the request succeeded or not.
            if (viewDelegate.shortTextCommendAdapter.itemCount == 1) {
                viewDelegate.viewBinding.smartRefreshLayout.setEnableLoadMore(false)
            }
        }
    }

    private fun observeDeleteLiveData() {
        observe(travelModel.travelDeleteLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                viewDelegate.showToast(getString(R.string.common_delete_success))
                finish()
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun observeDetailLiveData() {
        // On success the author id and name are cached for the blacklist, follow and profile
        // actions. On failure the error view's retry runs query() again.
        observe(travelModel.travelDetailLiveData) {
            if (it.isSuccess) {
                viewDelegate.hideLoadView()
                authCustomerId = it.data?.customerId
                authCustomerName = it.data?.nickName
                viewDelegate.setDetailInfo(it.data)
            } else {
                viewDelegate.showLoadError(it.msg, false) { query() }
            }
        }
    }

    private fun observeFollowSwitchLiveData() {
        observe(personCenterModel.followSwitchLiveData) {
            if (it.isSuccess) {
                it.data?.let { followed -> viewDelegate.setFollowState(followed) }
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun observeReportLiveData() {
        // ReportLiveData carries a reported note id; the screen closes only when it is this note.
        observe(ReportLiveData) {
            if (it == id) {
                finish()
            }
        }
        // ApplyBlackLiveData carries a blacklisted customer id; the screen closes when it is this
        // note's author.
        observe(ApplyBlackLiveData) {
            if (authCustomerId == it) {
                finish()
            }
        }
    }

    private fun observeTravelCollectLiveData() {
        observe(travelModel.travelCollectSwitchLiveData) {
            if (it.isSuccess) {
                // Missing data is treated as not collected.
                viewDelegate.setCollectState(it.data ?: false)
                viewDelegate.updateCollectCount()
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun observeTravelCommentLiveData() {
        // Inserts the new comment where the stored positions point. Example: replying to the
        // second reply of the third comment stores parent 2 and child 1; a top-level comment keeps
        // both at -1.
        observe(travelModel.travelCommentLiveData) {
            if (it.isSuccess) {
                if (it.data != null) {
                    viewDelegate.shortTextCommendAdapter.addComment(parentCommentPosition, childCommentPosition, it.data!!)
                }
            } else {
                viewDelegate.showToast(it.msg)
            }
            // Cleared after success and after failure alike, so a stale position cannot misplace
            // the next comment.
            parentCommentPosition = -1
            childCommentPosition = -1
        }
    }

    private fun observeTravelPraiseLiveData() {
        observe(travelModel.travelPraiseSwitchLiveData) {
            if (it.isSuccess) {
                viewDelegate.setPraiseState(it.data ?: false)
                viewDelegate.updatePraiseCount()
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun observeUploadTipOffLiveData() {
        // Result of the blacklist request from confirmApplyBlackDialog; success closes the screen.
        observe(travelModel.uploadApplyBlackLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                viewDelegate.showToast(getString(R.string.notes_black_success_tips))
                finish()
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    /**
     * Also used as the retry action of the detail error view.
     */
    private fun query() {
        viewDelegate.loadHelper.showNavBack()
        viewDelegate.showLoadView()
        travelModel.travelDetail(id)
    }

    private fun queryComment() {
        // Page size 20 matches the "fewer than 20" check in the comment observer; lastId is the
        // cursor.
        travelModel.travelDetailComments(id, lastId, 20)
    }

    private fun resetCommentPosition() {
        parentCommentPosition = -1
        childCommentPosition = -1
    }

    private fun setHeaderListener() {
        // The header's comment area starts a top-level comment, so the stored positions are
        // cleared first.
        viewDelegate.headerBinding.commentLayout.setOnClickListener {
            if (ActivityHelper.startActivityByLoggedIn(this)) {
                resetCommentPosition()
                showSendCommendDialog(i = 1)
            }
        }
    }

    private fun setListListener() {
        // Positions are stored before the login check, so they change even when no dialog opens;
        // mode 2 replies to a top-level comment identified by ccpId.
        viewDelegate.shortTextCommendAdapter.setCheckParentListener { view, position ->
            parentCommentPosition = position
            childCommentPosition = -1
            val item = viewDelegate.shortTextCommendAdapter.getItem(position)
            when (view.id) {
                R.id.clComment,
                R.id.tvCommentCnt -> {
                    if (ActivityHelper.startActivityByLoggedIn(this)) {
                        showSendCommendDialog(
                            ccpId = item!!.id,
                            hint = getString(
                                R.string.notes_comment_reply_hint,
                                item.nickName
                            ),
                            i = 2
                        )
                    }
                }

                R.id.ivImage -> {
                    // Opens the comment's cover image in a preview anchored on the tapped image
                    // view.
                    viewDelegate.previewPhoto(item!!.cover, view as ImageView)
                }

                R.id.tvZanCnt -> {
                    if (ActivityHelper.startActivityByLoggedIn(this)) {
                        travelCommentPraiseSwitch(item!!.id)
                    }
                }
            }
        }
        // For a reply row, mode 3 passes both the parent comment id as ccpId and the reply id as
        // rcpId.
        viewDelegate.shortTextCommendAdapter.setCheckChildListener { viewId, parentPosition, childPosition ->
            parentCommentPosition = parentPosition
            childCommentPosition = childPosition
            val pItem =
                viewDelegate.shortTextCommendAdapter.getItem(parentPosition)
            val item = pItem?.commentReplies?.get(childPosition)!!
            when (viewId) {
                R.id.clComment,
                R.id.tvCommentCnt -> {
                    if (ActivityHelper.startActivityByLoggedIn(this)) {
                        showSendCommendDialog(
                            ccpId = pItem.id,
                            rcpId = item.id,
                            hint = getString(
                                R.string.notes_comment_reply_hint,
                                item.nickName
                            ),
                            i = 3
                        )
                    }
                }

                R.id.tvZanCnt -> {
                    if (ActivityHelper.startActivityByLoggedIn(this)) {
                        travelCommentPraiseSwitch(item.id)
                    }
                }
            }
        }
    }

    /**
     * Each action except back proceeds only when startActivityByLoggedIn returns true.
     */
    private fun setListeners() {
        viewDelegate.setOnClickListener(
            {
                if (ActivityHelper.startActivityByLoggedIn(this)) {
                    PersonPageActivity.start(this, authCustomerId)
                }
            },
            R.id.ivCover,
            R.id.tvName,
            R.id.tvDesc
        )
        viewDelegate.setOnClickListener(
            { finish() },
            R.id.ivBack
        )
        viewDelegate.setOnClickListener(
            {
                if (ActivityHelper.startActivityByLoggedIn(this)) {
                    followSwitch(authCustomerId)
                }
            },
            R.id.tvAttention
        )
        viewDelegate.setOnClickListener(
            {
                if (ActivityHelper.startActivityByLoggedIn(this)) {
                    showShareDialog()
                }
            },
            R.id.ivShare
        )
        // The bottom input bar and comment icon behave like the header comment area: a new
        // top-level comment.
        viewDelegate.setOnClickListener(
            {
                if (ActivityHelper.startActivityByLoggedIn(this)) {
                    resetCommentPosition()
                    showSendCommendDialog(i = 1)
                }
            },
            R.id.tvInputComment,
            R.id.tvComment
        )
        viewDelegate.setOnClickListener(
            {
                if (ActivityHelper.startActivityByLoggedIn(this)) {
                    travelCollectSwitch()
                }
            },
            R.id.tvCollect
        )
        viewDelegate.setOnClickListener(
            {
                if (ActivityHelper.startActivityByLoggedIn(this)) {
                    travelPraiseSwitch()
                }
            },
            R.id.tvZan
        )
    }

    private fun setSmartRefreshListener() {
        // Each load-more asks for the next 20 comments after lastId.
        viewDelegate.viewBinding.smartRefreshLayout.setOnLoadMoreListener { queryComment() }
    }

    private fun showConfirmDeleteDialog() {
        ConfirmDialog.show(this)
            .setMessage(getString(R.string.notes_delete_tips))
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                }

                // Dismiss first, then delete, which shows progress until the delete observer
                // fires.
                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                    delete()
                }
            })
    }

    /**
     * Shown when commenting needs real-name verification. Cancelling closes this whole screen;
     * confirming opens ID card OCR and leaves this screen open behind it.
     */
    private fun showRealAuthDialog() {
        ConfirmDialog.show(this)
            .setMessage(getString(R.string.notes_publish_real_auth_tips))
            .setCancelText(getString(R.string.common_cancel))
            .setConfirmText(getString(R.string.common_confirm))
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                    finish()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    IDCardOcrActivity.start(this@ShortTextDetailActivity, false)
                    dialog.dismissAllowingStateLoss()
                }
            })
    }

    /**
     * i is the dialog mode passed from the call sites: 1 for a top-level comment, 2 for a reply to
     * a comment, 3 for a reply to a reply. The send listener captures ccpId and rcpId from this
     * call.
     */
    private fun showSendCommendDialog(
        ccpId: String? = null,
        rcpId: String? = null,
        hint: String? = null,
        i: Int
    ) {
        // Without real-name verification no comment dialog opens; the verification prompt appears
        // instead.
        if (Constants.curRealAuth) {
            sendCommentDialog = SendCommentDialog.show(this, hint, i)
            sendCommentDialog!!.clickListener = { content, uri ->
                travelComment(ccpId, rcpId, content, uri)
            }
        } else {
            showRealAuthDialog()
        }
    }

    private fun showShareDialog() {
        // Which options the share dialog offers depends on whether the viewer is the author;
        // options not handled below only show an in-development toast.
        ShortTextShareDialog.Companion.show(this, viewDelegate.isAuthorSelf).setClickListener {
            when (it) {
                NoteShareEnum.ShareWechat -> {
                    viewDelegate.shareWxMini(id)
                }

                NoteShareEnum.ShareReport -> {
                    NoteReportActivity.start(this, id, ReportFromEnum.TravelNote)
                }

                NoteShareEnum.ShareApplyBlack -> {
                    confirmApplyBlackDialog()
                }

                NoteShareEnum.ShareDelete -> {
                    showConfirmDeleteDialog()
                }

                else -> {
                    viewDelegate.showToast(getString(R.string.common_in_development))
                }
            }
        }
    }

    private fun travelCollectSwitch() {
        travelModel.travelCollectSwitch(id)
    }

    private fun travelComment(
        ccpId: String?,
        rcpId: String?,
        content: String?,
        uri: String?
    ) {
        // The localized "province" word is removed from the stored province name, so a value of a
        // name followed by that word is sent as the name alone.
        val province = Constants.curProvince?.replace(getString(R.string.common_province), "")
        val request = TravelCommentRequest(
            cover = uri,
            publishPlace = province,
            publishLocation = Constants.curLocationAddress,
            publishLongitude = Constants.curLocationLongitude,
            publishLatitude = Constants.curLocationLatitude,
            content = content,
        )
        // A reply id selects the reply-to-reply call, a parent id alone selects the
        // reply-to-comment call, and neither selects a top-level comment. The mode-3 call site
        // always passes ccpId together with rcpId.
        if (!rcpId.isNullOrEmpty()) {
            travelModel.travelCommentChild(id, ccpId!!, rcpId, request)
        } else if (!ccpId.isNullOrEmpty()) {
            travelModel.travelCommentChild(id, ccpId, request)
        } else {
            travelModel.travelComment(id, request)
        }
    }

    private fun travelCommentPraiseSwitch(ccpId: String) {
        travelModel.travelCommentPraiseSwitch(id, ccpId)
    }

    private fun travelPraiseSwitch() {
        travelModel.travelPraiseSwitch(id)
    }

    /**
     * Tells the base activity which delegate type to use for viewDelegate.
     */
    override fun getDelegateClass(): Class<ShortTextDetailDelegate> {
        return ShortTextDetailDelegate::class.java
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on after super so the comment dialog, if one has been shown, can handle the
        // returned data.
        sendCommentDialog?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Returns the video to portrait first; if the player leaves its full-screen window, that
        // consumes the back press and the screen stays open.
        viewDelegate.orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) return
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        if (viewDelegate.isPlay && !viewDelegate.isPause) {
            viewDelegate.headerBinding.videoLayout.videoView.onConfigurationChanged(
                this,
                newConfig,
                viewDelegate.orientationUtils,
                true,
                true
            )
        }
    }

    override fun onCreate() {
        // Listeners and observers are set up before query() and queryComment(), so the first
        // responses are already observed.
        super.onCreate()
        setListeners()
        setHeaderListener()
        setListListener()
        setSmartRefreshListener()
        observeDetailLiveData()
        observeCommentLiveData()
        observeTravelCollectLiveData()
        observeTravelPraiseLiveData()
        observeTravelCommentLiveData()
        observeFollowSwitchLiveData()
        observeDeleteLiveData()
        observeReportLiveData()
        observeUploadTipOffLiveData()
        query()
        queryComment()
    }

    override fun onDestroy() {
        // The player is released before super so it stops before the delegate's views go away.
        if (viewDelegate.isPlay) {
            viewDelegate.getCurPlay().release()
        }
        viewDelegate.orientationUtils?.releaseListener()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Records the paused state, which onConfigurationChanged checks before switching to full
        // screen.
        if (viewDelegate.materialTypeEnum == MaterialTypeEnum.Video) {
            viewDelegate.getCurPlay().onVideoPause()
            viewDelegate.isPause = true
            viewDelegate.orientationUtils?.setIsPause(true)
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewDelegate.materialTypeEnum == MaterialTypeEnum.Video) {
            viewDelegate.getCurPlay().onVideoResume()
            viewDelegate.isPause = false
            viewDelegate.orientationUtils?.setIsPause(false)
        } else {
            // Other note types forward the resume to the delegate itself.
            viewDelegate.onResume()
        }
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            id: String
        ) {
            val intent = Intent(context, ShortTextDetailActivity::class.java)
            // Stored under "id", the key read by the id property.
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
