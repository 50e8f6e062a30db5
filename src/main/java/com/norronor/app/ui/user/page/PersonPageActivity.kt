/*
 * Shows a user's home page for the userId passed in the launching intent. Clicks and
 * pull-to-refresh call into the auth, person-center and travel view models. Results come back
 * through LiveData observers registered in onCreate, which push data into the delegate or show a
 * toast on failure. Follow toggles, confirmed blocks, profile edits and reports all end by
 * re-requesting home-page info, so the page reflects the change. onResume loads with a progress
 * indicator the first time and silently afterwards.
 */
package com.norronor.app.ui.user.page

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.xiangshuai.am.R
import com.norronor.app.base.dialog.CommShareDialog
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.model.bean.ShareWXMiniBean
import com.norronor.app.base.service.WXService
import com.norronor.app.base.util.BitmapUtil
import com.norronor.app.model.AuthModel
import com.norronor.app.model.PersonCenterModel
import com.norronor.app.model.TravelModel
import com.norronor.app.model.enums.ReportFromEnum
import com.norronor.app.model.observable.PersonInfoLiveData
import com.norronor.app.model.observable.ReportLiveData
import com.norronor.app.ui.message.chat.MessageChatActivity
import com.norronor.app.ui.note.publish.essay.ShortTextActivity
import com.norronor.app.ui.note.publish.essay.detail.report.NoteReportActivity
import com.norronor.app.ui.user.info.PersonInfoActivity
import com.norronor.app.ui.user.page.dialog.HomePageMoreDialog
import library.common.framework.logic.ViewModelProviders

/**
 * 个人或他人主页
 */
class PersonPageActivity : BaseActivity<PersonPageDelegate>() {
    /**
     * Read lazily from the "userId" extra and may be null; request calls then receive null or an
     * empty string.
     */
    private val userId by lazy { intent.getStringExtra("userId") }

    private val authModel by lazy { ViewModelProviders.of(this, AuthModel::class.java) }

    private val personCenterModel by lazy { ViewModelProviders.of(this, PersonCenterModel::class.java) }

    private val travelModel by lazy { ViewModelProviders.of(this, TravelModel::class.java) }

    /**
     * Stays false until the first onResume, which decides whether a load shows the progress
     * indicator.
     */
    private var isFirstVisible = false
    /**
     * Filled from the nickName of each successful home-info response and used in the block
     * confirmation text, which falls back to "TA" while it is null.
     */
    private var userName : String? = null

    //下拉刷新回调
    private fun setSmartRefreshListener() {
        viewDelegate.viewBinding.smartRefreshLayout.setOnRefreshListener {
            refreshPageInfo()
        }
    }

    //拉黑
    private fun confirmApplyBlackDialog() {
        // Confirming dismisses the dialog, shows progress and sends the block request;
        // observeApplyBlackLiveData hides the progress again.
        ConfirmDialog.show(this)
            .setMessage(getString(R.string.user_person_page_black_auth_desc, userName.let { it?:"TA" }))
            .setCancelText(getString(R.string.common_cancel))
            .setConfirmText(getString(R.string.common_confirm))
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                    viewDelegate.showProgress(null)
                    travelModel.uploadApplyBlack(userId?:"")
                }
            })
    }

    //关注开关
    private fun followSwitch() {
        // No request is sent when userId is null.
        userId?.let {
            personCenterModel.followSwitch(it)
        }
    }

    //拉黑结果回调
    private fun observeApplyBlackLiveData() {
        observe(travelModel.uploadApplyBlackLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                // A successful block reloads home info with progress so the page shows the new
                // relation.
                queryPersonHomeInfo()
            }else{
                viewDelegate.showToast(it.msg)
            }
        }
    }

    //观察和处理关注
    private fun observeFollowSwitch() {
        observe(personCenterModel.followSwitchLiveData) {
            if (it.isSuccess) {
                // Home info is re-fetched without progress, while the attention state is set at
                // once from the response. The response data must be a Number here, or the cast
                // throws.
                authModel.personCenterHomePageInfo(userId)
                viewDelegate.setAttentionState((it.data as Number).toInt())
            }else{
                viewDelegate.showToast(it.msg)
            }
        }
    }

    //获取主页信息回调
    private fun observeHomePageLiveData() {
        // This observer receives responses to both progress loads and silent refreshes, so it
        // hides progress and ends the refresh animation in every case, even when neither was
        // showing.
        observe(authModel.personHomeInfoLiveData) {
            viewDelegate.hideProgress()
            viewDelegate.viewBinding.smartRefreshLayout.finishRefresh()
            if (it.isSuccess) {
                userName = it.data?.nickName
                viewDelegate.setPersonHomeInfo(it.data)
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    //观察数据更新liveData
    private fun observePersonInfoLiveData() {
        // Any emission of this shared observable, such as one sent after profile info is edited,
        // reloads the page.
        observe(PersonInfoLiveData) {
            queryPersonHomeInfo()
        }
    }

    //观察举报
    private fun observeReportLiveData(){
        // An emission of the shared report observable also reloads the page.
        observe(ReportLiveData) {
            queryPersonHomeInfo()
        }
    }

    //获取主页信息
    private fun queryPersonHomeInfo() {
        // Used for loads the user did not trigger by pulling; the observer hides the progress
        // again.
        viewDelegate.showProgress(null)
        authModel.personCenterHomePageInfo(userId)
    }

    //刷新获取主页信息
    private fun refreshPageInfo() {
        // Shows no progress, because pull-to-refresh already shows its own animation and on later
        // resumes the page already has content.
        authModel.personCenterHomePageInfo(userId)
    }

    //设置点击
    private fun setListeners() {
        // 返回
        viewDelegate.setOnClickListener({
            // The back button id comes from the amap module's R class, not the app's.
            finish()
        }, com.norronor.amap.R.id.v_left)

        // 显示更多弹窗
        viewDelegate.setOnClickListener({
            showMoreDialog()
        }, R.id.ivMore)

        //显示分享
        viewDelegate.setOnClickListener({
            showShareDialog()
        }, R.id.ivShare)

        //编辑个人信息
        viewDelegate.setOnClickListener({
            PersonInfoActivity.start(this)
        }, R.id.tvEditInfo)

        viewDelegate.setOnClickListener({
            ShortTextActivity.start(this)
        }, R.id.ivPublish)

        // 聊天
        viewDelegate.setOnClickListener({
            MessageChatActivity.startByCustomerId(this,userId?:"")
        }, R.id.tvChat)

        //关注开关
        viewDelegate.setOnClickListener({
            // Both attention views trigger the same follow toggle.
            followSwitch()
        }, R.id.tvAttentionTop,R.id.tvAttention)
    }

    //分享小程序
    private fun shareWxMini() {
        // The drawable is drawn onto a white background and shared with userId and the delegate's
        // title. The bitmap is recycled as soon as share returns, so it must not be used
        // afterwards.
        val bitmap = BitmapUtil.drawableBitmapOnWhiteBg(this,viewDelegate.shareBitmap)
        WXService.share(this,ShareWXMiniBean(4,bitmap,userId,viewDelegate.shareTitle))
        bitmap.recycle()
    }

    //显示更多弹窗
    private fun showMoreDialog() {
        HomePageMoreDialog.show(this)
            .setDialogListener(object : HomePageMoreDialog.CallBackListener {

                //拉黑
                override fun onApplyBlack() {
                    confirmApplyBlackDialog()
                }

                //举报
                override fun onReport() {
                    // Reports are filed with the Personal source and an empty id when userId is
                    // null.
                    NoteReportActivity.start(this@PersonPageActivity,userId?:"", ReportFromEnum.Personal)
                }

                //分享推荐
                override fun onRecommend() {
                    shareWxMini()
                }
            })
    }

    //显示分享弹窗
    private fun showShareDialog() {
        CommShareDialog.show(this).setClickListener{
            shareWxMini()
        }
    }
    override fun getDelegateClass(): Class<PersonPageDelegate>?  = PersonPageDelegate::class.java

    override fun onCreate() {
        // Listeners and observers are registered here, before the first onResume starts the
        // initial load, so its response already has an observer.
        super.onCreate()

        //设置点击
        setListeners()

        //设置下拉刷新结果回调
        setSmartRefreshListener()

        //编辑个人信息成功回调
        observePersonInfoLiveData()

        //主页信息回调
        observeHomePageLiveData()

        //观察关注
        observeFollowSwitch()

        // 观察举报
        observeReportLiveData()

        // 拉黑
        observeApplyBlackLiveData()
    }

    //设置tabLayout标题数量
    fun setTabTopTotalCount(type: PersonPageDelegate.TabTypeItem,count: Int) {
        // Forwards a tab's total count to the delegate, which updates the tab title.
        viewDelegate.setTabTopTotalCount(type,count)
    }

    override fun onResume() {
        super.onResume()
        // The first resume shows progress. Later resumes, such as returning from the chat, edit or
        // report screens, refresh silently.
        if (!isFirstVisible) {
            isFirstVisible = true
            queryPersonHomeInfo()
        }else{
            //刷新获取主页信息
            refreshPageInfo()
        }
    }

    companion object{
        @JvmStatic
        fun start(context: Context, userId: String? = null) {
            val intent = Intent(context, PersonPageActivity::class.java)
            // A null userId is still stored; getStringExtra then returns null.
            intent.putExtra("userId",userId)
            context.startActivity(intent)
        }
    }
}
