/*
 * Shows one action, chosen by the "id" extra, with its details, joined users and a paged comment
 * list. onCreate registers every live-data observer before sending the first queries, so each
 * response reaches an observer that passes it to the view delegate. Comment pages are fetched with
 * lastId, a cursor taken from the last comment already loaded; load-more reuses that cursor. The
 * shared ActionSignUpLiveData makes the screen reload its details and joined users after a
 * sign-up. Sharing loads the cover as a bitmap, draws it on a white background, hands it to
 * WXService and then recycles it.
 */
package com.norronor.app.ui.user.action.detail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.xiangshuai.am.R
import com.norronor.app.base.dialog.CommShareDialog
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.model.bean.ShareWXMiniBean
import com.norronor.app.base.service.WXService
import com.norronor.app.base.util.BitmapUtil
import com.norronor.app.common.Constants
import com.norronor.app.model.ActionModel
import com.norronor.app.model.observable.ActionSignUpLiveData
import com.norronor.app.ui.user.action.detail.dialog.apply.ActionApplicationDialog
import com.norronor.app.ui.user.action.detail.dialog.comment.ActionSendCommentDialog
import com.norronor.app.ui.user.action.detail.users.ActionUsersActivity
import com.norronor.app.ui.user.page.PersonPageActivity
import com.norronor.app.ui.user.setting.account.ocr.IDCardOcrActivity
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener
import library.common.framework.ui.widget.ToastHelper

/**
 * 活动详情
 */
class ActionDetailActivity : BaseActivity<ActionDetailDelegate>() {
    /**
     * A missing extra becomes an empty string, and that empty id is then sent with every model
     * call.
     */
    private val actionId by lazy { intent.getStringExtra("id") ?: "" }

    private val actionModel by lazy {
        ViewModelProviders.of(this, ActionModel::class.java)
    }

    /**
     * Is null for the first comment page. It is reset after each successful page to the id of the
     * adapter's last item.
     */
    private var lastId: String? = null

    override fun getDelegateClass(): Class<ActionDetailDelegate> {
        return ActionDetailDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        // Observers are registered before query, queryJoinUsers and queryComments below, so no
        // result can arrive unobserved.
        observeLiveData()
        observeCommentLiveData()
        observeCommentsLiveData()
        observeJoinUserLiveData()
        observeSignUpLiveData()
        setListeners()
        setListListener()
        setLoadMoreListener()
        query()
        queryJoinUsers()
        queryComments()
    }

    /**
     * 微信分享
     */
    private fun shareWxMini() {
        // Without a cover URL nothing is sent to WXService. By then showShareDialog has already
        // called actionShare.
        val coverUrl = viewDelegate.getCoverUrl() ?: return
        // 此处需要返回一张Bitmap本地图片
        val options = RequestOptions().transform(CenterInside())
        val requestBuilder = Glide.with(this)
            .asBitmap()
            .load(coverUrl)
            .apply(options)
        requestBuilder.into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val bitmap = BitmapUtil.drawableBitmapOnWhiteBg(this@ActionDetailActivity, resource)

                // 转换完成，调用微信分享接口
                WXService.share(
                    this@ActionDetailActivity,
                    ShareWXMiniBean(
                        1,
                        bitmap,
                        actionId,
                        viewDelegate.getTitle()
                    )
                )
                bitmap.recycle()
            }
        })
    }

    private fun collectSwitch() {
        // The result comes back through collectSwitchLiveData in observeLiveData.
        actionModel.collectSwitch(actionId)
    }

    /**
     * 修改活动评论回调
     */
    private fun observeCommentLiveData() {
        observe(actionModel.sendActionCommentLiveData) {
            // Ends the progress shown in showCommentDialog, whether the send succeeded or failed.
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                // The new comment goes in at index 0, the top of the list, and the list scrolls
                // there so the user sees it.
                viewDelegate.actionCommentAdapter.addData(0, it.data)
                viewDelegate.actionCommentAdapter.notifyItemChanged(0)
                viewDelegate.viewBinding.rvComment.scrollToPosition(0)
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    /**
     * 获取活动评论列表回调
     */
    private fun observeCommentsLiveData() {
        observe(actionModel.actionCommentsLiveData) {
            if (it.isSuccess) {
                // Records are appended, not replaced, so each load-more adds below the earlier
                // pages.
                viewDelegate.actionCommentAdapter.appendData(it.data?.records)
                viewDelegate.actionCommentAdapter.notifyDataSetChanged()
                lastId = viewDelegate.actionCommentAdapter.getLastItem()?.id
                viewDelegate.refreshCommentCount()
                viewDelegate.setCommentEmptyVisible()
                viewDelegate.setSmartRefreshLoadMore()
                // A response whose size is below 20 ends paging. For example, 13 calls
                // setSmartRefreshNoMoreData, while 20 just finishes the load-more so another page
                // can be requested.
                if ((it.data?.size ?: 0) < 20) viewDelegate.setSmartRefreshNoMoreData()
                else viewDelegate.viewBinding.smartRefreshLayout.finishLoadMore()
            } else {
                // Finishing the load-more on failure lets the user pull to try again.
                viewDelegate.viewBinding.smartRefreshLayout.finishLoadMore()
                viewDelegate.showToast(it.msg)
            }
        }
    }

    /**
     * 参与活动人列表回调
     */
    private fun observeJoinUserLiveData() {
        observe(actionModel.customerListLiveData) {
            if (it.isSuccess) {
                // The count is updated even when the list is empty. The early return then leaves
                // the adapter showing whatever it held before.
                viewDelegate.setJoinCustomerCnt(it.data?.size ?: 0)
                if (it.data.isNullOrEmpty()) return@observe
                viewDelegate.actionJoinAdapter.setDataSource(it.data!!)
                viewDelegate.actionJoinAdapter.notifyDataSetChanged()
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    /**
     * 获取活动详情回调
     */
    private fun observeLiveData() {
        observe(actionModel.actionDetailLiveData) {
            // Ends the progress started in query.
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                viewDelegate.setDetail(it.data)
            } else {
                ToastHelper.showToast(this, it.msg)
            }
        }
        observe(actionModel.collectSwitchLiveData) {
            if (it.isSuccess) {
                viewDelegate.setCollectSwitch(it.data)
            } else {
                ToastHelper.showToast(this, it.msg)
            }
        }
    }

    /**
     * 活动报名成功回调
     */
    private fun observeSignUpLiveData() {
        // After a sign-up, the details and joined users are reloaded, but the comments are not.
        observe(ActionSignUpLiveData) {
            query()
            queryJoinUsers()
        }
    }


    /**
     * 活动详情
     */
    private fun query() {
        viewDelegate.showProgress(null)
        actionModel.detail(actionId)
    }

    /**
     * 活动评论列表
     */
    private fun queryComments() {
        // With lastId null this asks for the first page. Otherwise it continues after the last
        // comment shown.
        actionModel.actionComments(actionId, lastId)
    }

    /**
     * 参与活动用户列表
     */
    private fun queryJoinUsers() {
        actionModel.actionCustomers(actionId)
    }

    /**
     * 监听列表内推点击
     */
    private fun setListListener() {
        //参与活动用户列表
        viewDelegate.viewBinding.rvJoinUser.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                // The position comes from the touch listener and is used directly as the adapter
                // index.
                val item = viewDelegate.actionJoinAdapter.getItem(position)
                PersonPageActivity.start(this@ActionDetailActivity, item.customerId)
            }
        })
        //评论用户列表
        viewDelegate.viewBinding.rvComment.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
            }
        })
    }

    private fun setListeners() {
        //返回
        viewDelegate.setOnClickListener({ finish() }, R.id.ivBack)
        //分享
        viewDelegate.setOnClickListener({
            showShareDialog()
        }, R.id.ivShare)
        //参与活动用户列表
        viewDelegate.setOnClickListener({
            ActionUsersActivity.start(this@ActionDetailActivity, actionId)
        }, R.id.tvUserAll)
        //写评论
        viewDelegate.setOnClickListener({ showCommentDialog() }, R.id.tvComment)
        //尝试去活动
        viewDelegate.setOnClickListener({
            // When Constants.curRealAuth is false, the user is sent to real-name verification
            // instead of the application dialog.
            if (!Constants.curRealAuth) showRealAuthDialog()
            else ActionApplicationDialog.show(this, actionId)
        }, com.norronor.amap.R.id.btnConfirm)
        //收藏
        viewDelegate.setOnClickListener({ collectSwitch() }, R.id.tvCollect)
    }

    /**
     * 加载更多
     */
    private fun setLoadMoreListener() {
        // Each load-more reuses queryComments, so it depends on lastId having been advanced by the
        // previous successful page.
        viewDelegate.viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            queryComments()
        }
    }

    /**
     * 评论对话框
     */
    private fun showCommentDialog() {
        ActionSendCommentDialog.show(this).setClickListener {
            // The progress is hidden again in observeCommentLiveData.
            viewDelegate.showProgress(null)
            actionModel.sendActionComment(actionId, it)
        }
    }

    /**
     * 提示实名认证的弹框
     */
    private fun showRealAuthDialog() {
        ConfirmDialog.show(this)
            .setTitle(getString(R.string.common_tips))
            .setMessage(getString(R.string.action_apply_real_auth_tips))
            .setCancelText(getString(R.string.common_cancel))
            .setConfirmText(getString(R.string.common_confirm))
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                }

                // 确定之后跳转到实名认证界面
                override fun onConfirm(dialog: DialogFragment) {
                    // The dialog is dismissed after the verification screen has been launched.
                    IDCardOcrActivity.start(this@ActionDetailActivity, false)
                    dialog.dismissAllowingStateLoss()
                }
            })
    }

    /**
     * 分享
     */
    private fun showShareDialog() {
        CommShareDialog.show(this).setClickListener {
            // The share is recorded with the model before the cover image loads, so it is counted
            // even if the bitmap never arrives.
            actionModel.actionShare(actionId)
            shareWxMini()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            // The id is stored under the "id" key that actionId reads.
            val intent = Intent(context, ActionDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
